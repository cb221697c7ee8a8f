/*
 * Wraps a native channel address held in swigCPtr and forwards each call to ARRtmServiceJNI with
 * that address. The int a method returns is only the native call's immediate result; outcomes such
 * as join success and the member list arrive later through IChannelEventHandler.
 */
package org.ar.rtm.jni;

/**
 * Java handle over a native channel; results arrive at its IChannelEventHandler.
 */
public class IChannel {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    public IChannel(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * A null handle yields address 0, so native code gets a zero address instead of Java throwing.
     */
    protected static long getCPtr(IChannel obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public int join() {
        return ARRtmServiceJNI.nativeChannelJoin(swigCPtr);
    }

    public int leave() {
        return ARRtmServiceJNI.nativeChannelLeave(swigCPtr);
    }

    public int sendMessage(IMessage message) {
        // A null message reaches native code as address 0 through IMessage.getCPtr.
        return ARRtmServiceJNI.nativeChannelSendMessageSWIG0(swigCPtr, IMessage.getCPtr(message));
    }

    public int sendMessage(IMessage message, ISendMessageOptions sendMessageOptions) {
        // sendMessageOptions is dereferenced here, so null options throw NullPointerException
        // before any native call; its two flags cross as separate booleans.
        return ARRtmServiceJNI.nativeChannelSendMessageSWIG1(swigCPtr, IMessage.getCPtr(message), sendMessageOptions.enableOfflineMessaging,
            sendMessageOptions.enableHistoricalMessaging);
    }

    /**
     * The members arrive at IChannelEventHandler.onGetMembers.
     */
    public int getMembers() {
        return ARRtmServiceJNI.nativeGetChannelMembers(swigCPtr);
    }

    public void release() {
        ARRtmServiceJNI.nativeChannelRelease(swigCPtr);
    }
}
