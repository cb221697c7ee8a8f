/*
 * Relays call-invitation requests to a native IRtmCallManager and its events back to Java. Each
 * public request goes through invitationCall, which runs one native call under mCallManagerLock
 * and answers the caller's callback at once from the returned code. Native events reach
 * CallEventHandlerNative, which forwards each to whichever RtmCallEventListener is set at that
 * moment. After release the native handle is null, so requests fail without reaching native code.
 */
package org.ar.rtm.internal;

import org.ar.rtm.ErrorInfo;
import org.ar.rtm.LocalInvitation;
import org.ar.rtm.RemoteInvitation;
import org.ar.rtm.ResultCallback;
import org.ar.rtm.RtmCallEventListener;
import org.ar.rtm.RtmCallManager;
import org.ar.rtm.RtmSdkContext;
import org.ar.rtm.jni.INVITATION_API_CALL_ERR_CODE;
import org.ar.rtm.jni.IRtmCallEventHandler;
import org.ar.rtm.jni.IRtmCallManager;
import org.ar.rtm.jni.IRtmService;

/**
 * Call invitations over a native IRtmCallManager. Calls are answered from their immediate native
 * code; the native events go to the RtmCallEventListener.
 */
class RtmCallManagerImpl extends RtmCallManager {

    /**
     * One native request against the live call manager; it returns the immediate code as an int,
     * which invitationCall maps to an INVITATION_API_CALL_ERR_CODE constant.
     */
    private interface InvitationCall {
        int call(IRtmCallManager callManager);
    }

    /**
     * Null once release has run, or if the service gave no manager; read and cleared only under
     * mCallManagerLock, so no request uses a handle while it is being released.
     */
    private IRtmCallManager mCallManagerNative;

    /**
     * Passed to the native side in the constructor and kept in a final field, so the handler
     * object stays reachable for as long as this manager is.
     */
    private final CallEventHandlerNative mCallEventHandlerNative = new CallEventHandlerNative();

    /**
     * Volatile so a listener set on one thread is seen by the thread that delivers native events;
     * while it is null, events are dropped.
     */
    private volatile RtmCallEventListener mEventListener;

    /**
     * Private lock object; it guards mCallManagerNative in release and invitationCall.
     */
    private final byte[] mCallManagerLock = new byte[0];

    /**
     * Each handler reads mEventListener once into a local, so a concurrent setEventListener(null)
     * between the null check and the call cannot cause a NullPointerException; the native wrapper
     * objects are passed on as the public invitation types.
     */
    private class CallEventHandlerNative extends IRtmCallEventHandler {
        @Override
        public void onLocalInvitationReceivedByPeer(LocalInvitationWrapper invitation) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onLocalInvitationReceivedByPeer(invitation);
            }
        }

        @Override
        public void onLocalInvitationAccepted(LocalInvitationWrapper invitation, String response) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onLocalInvitationAccepted(invitation, response);
            }
        }

        @Override
        public void onLocalInvitationRefused(LocalInvitationWrapper invitation, String response) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onLocalInvitationRefused(invitation, response);
            }
        }

        @Override
        public void onLocalInvitationCanceled(LocalInvitationWrapper invitation) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onLocalInvitationCanceled(invitation);
            }
        }

        @Override
        public void onLocalInvitationFailure(LocalInvitationWrapper invitation, int errorCode) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onLocalInvitationFailure(invitation, errorCode);
            }
        }

        @Override
        public void onRemoteInvitationReceived(RemoteInvitationWrapper invitation) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onRemoteInvitationReceived(invitation);
            }
        }

        @Override
        public void onRemoteInvitationAccepted(RemoteInvitationWrapper invitation) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onRemoteInvitationAccepted(invitation);
            }
        }

        @Override
        public void onRemoteInvitationRefused(RemoteInvitationWrapper invitation) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onRemoteInvitationRefused(invitation);
            }
        }

        @Override
        public void onRemoteInvitationCanceled(RemoteInvitationWrapper invitation) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onRemoteInvitationCanceled(invitation);
            }
        }

        @Override
        public void onRemoteInvitationFailure(RemoteInvitationWrapper invitation, int errorCode) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onRemoteInvitationFailure(invitation, errorCode);
            }
        }
    }

    /**
     * The native manager is bound to this manager's handler at creation; if the service returns
     * null, every later request fails with NOT_STARTED.
     */
    RtmCallManagerImpl(IRtmService rtmServiceNative) {
        mCallManagerNative = rtmServiceNative.getRtmCallManager(mCallEventHandlerNative);
    }

    /**
     * Releases the native call manager; afterwards every call fails with NOT_STARTED.
     */
    void release() {
        // A second release finds the handle null and does nothing.
        synchronized (mCallManagerLock) {
            if (mCallManagerNative != null) {
                mCallManagerNative.release();
                mCallManagerNative = null;
            }
        }
    }

    @Override
    public void setEventListener(RtmCallEventListener listener) {
        mEventListener = listener;
    }

    @Override
    public LocalInvitation createLocalInvitation(String calleeId) {
        return LocalInvitationWrapper.create(calleeId);
    }

    @Override
    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> resultCallback) {
        // The requests cast to the native wrapper types, so an invitation must come from
        // createLocalInvitation or from an event; any other implementation throws
        // ClassCastException here.
        invitationCall(callManager -> callManager.sendLocalInvitation((LocalInvitationWrapper) invitation), resultCallback);
    }

    @Override
    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> resultCallback) {
        invitationCall(callManager -> callManager.cancelLocalInvitation((LocalInvitationWrapper) invitation), resultCallback);
    }

    @Override
    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> resultCallback) {
        invitationCall(callManager -> callManager.acceptRemoteInvitation((RemoteInvitationWrapper) invitation), resultCallback);
    }

    @Override
    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> resultCallback) {
        invitationCall(callManager -> callManager.refuseRemoteInvitation((RemoteInvitationWrapper) invitation), resultCallback);
    }

    /**
     * The callback is answered outside the lock, from the immediate code alone.
     */
    private void invitationCall(InvitationCall call, ResultCallback<Void> resultCallback) {
        // Stays null when the handle is gone or when the native code has no constant; both end as
        // NOT_STARTED below.
        INVITATION_API_CALL_ERR_CODE errCode = null;
        synchronized (mCallManagerLock) {
            if (mCallManagerNative != null) {
                // The native call runs inside the lock, so release cannot free the handle in the
                // middle of a call.
                errCode = RtmSdkContext.swigValueToEnumSafe(call.call(mCallManagerNative), INVITATION_API_CALL_ERR_CODE.class);
            }
        }

        // With a null callback the native request is still made and its code is discarded.
        if (resultCallback != null) {
            // Identity comparison works because swigValueToEnumSafe returns one of the enum's own
            // static constants or null.
            if (errCode == INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_OK) {
                resultCallback.onSuccess(null);
            } else {
                if (errCode == null) {
                    errCode = INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_NOT_STARTED;
                }
                // Example: after release the callback gets NOT_STARTED's swig value and the
                // constant's name from toString; only the peer's later answer arrives through the
                // listener.
                resultCallback.onFailure(new ErrorInfo(errCode.swigValue(), errCode.toString()));
            }
        }
    }
}
