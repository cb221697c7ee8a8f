/*
 * Forwards invitation actions to ARRtmServiceJNI with the manager address. Unlike IChannel, it
 * passes the LocalInvitationWrapper or RemoteInvitationWrapper object itself rather than an
 * address. Each int return is only the immediate native result. Acceptance, refusal, cancelation
 * or failure come back later through IRtmCallEventHandler, with a wrapper carrying the new state.
 */
package org.ar.rtm.jni;

import org.ar.rtm.internal.LocalInvitationWrapper;
import org.ar.rtm.internal.RemoteInvitationWrapper;

/**
 * Java handle over a native call manager; invitation events arrive at its IRtmCallEventHandler.
 */
public class IRtmCallManager {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    public IRtmCallManager(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Null maps to address 0.
     */
    protected static long getCPtr(IRtmCallManager obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Peer receipt, acceptance, refusal or failure of this invitation arrives later via the
     * onLocalInvitation callbacks, not through this return value.
     */
    public int sendLocalInvitation(LocalInvitationWrapper invitation) {
        return ARRtmServiceJNI.nativeSendLocalInvitation(swigCPtr, invitation);
    }

    public int cancelLocalInvitation(LocalInvitationWrapper invitation) {
        return ARRtmServiceJNI.nativeCancelLocalInvitation(swigCPtr, invitation);
    }

    /**
     * The matching onRemoteInvitationAccepted or onRemoteInvitationFailure event reports the
     * result.
     */
    public int acceptRemoteInvitation(RemoteInvitationWrapper invitation) {
        return ARRtmServiceJNI.nativeAcceptRemoteInvitation(swigCPtr, invitation);
    }

    public int refuseRemoteInvitation(RemoteInvitationWrapper invitation) {
        return ARRtmServiceJNI.nativeRefuseRemoteInvitation(swigCPtr, invitation);
    }

    public void release() {
        ARRtmServiceJNI.nativeCallManagerRelease(swigCPtr);
    }
}
