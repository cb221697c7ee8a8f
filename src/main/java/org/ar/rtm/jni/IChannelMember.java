/*
 * Wraps a native member address, and each getter asks ARRtmServiceJNI for the value again rather
 * than caching it. Read the ids before release(), because getters use the same address afterwards.
 */
package org.ar.rtm.jni;

/**
 * Java handle over a native channel member, as onGetMembers hands them.
 */
public class IChannelMember {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    public IChannelMember(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Null maps to address 0, as in the other handles.
     */
    protected static long getCPtr(IChannelMember obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public String getUserId() {
        return ARRtmServiceJNI.nativeChannelMemberGetUserId(swigCPtr);
    }

    public String getChannelId() {
        return ARRtmServiceJNI.nativeChannelMemberGetChannelId(swigCPtr);
    }

    public void release() {
        ARRtmServiceJNI.nativeChannelMemberRelease(swigCPtr);
    }
}
