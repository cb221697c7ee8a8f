package org.ar.rtm.jni;

import org.ar.rtm.internal.LocalInvitationWrapper;
import org.ar.rtm.internal.RemoteInvitationWrapper;

/**
 * Base for the call invitation events of one native call manager. Each event carries a wrapper
 * that the native side builds with the invitation's new state.
 */
public abstract class IRtmCallEventHandler {
    /**
     * Local* events carry a LocalInvitationWrapper and Remote* events a RemoteInvitationWrapper.
     * These are the same types IRtmCallManager sends, cancels, accepts and refuses.
     */
    public abstract void onLocalInvitationReceivedByPeer(LocalInvitationWrapper invitation);
    public abstract void onLocalInvitationAccepted(LocalInvitationWrapper invitation, String response);
    public abstract void onLocalInvitationRefused(LocalInvitationWrapper invitation, String response);
    public abstract void onLocalInvitationCanceled(LocalInvitationWrapper invitation);
    /**
     * errorCode comes from the native side; the wrapper already holds the invitation's new state.
     */
    public abstract void onLocalInvitationFailure(LocalInvitationWrapper invitation, int errorCode);
    public abstract void onRemoteInvitationReceived(RemoteInvitationWrapper invitation);
    public abstract void onRemoteInvitationAccepted(RemoteInvitationWrapper invitation);
    public abstract void onRemoteInvitationRefused(RemoteInvitationWrapper invitation);
    public abstract void onRemoteInvitationCanceled(RemoteInvitationWrapper invitation);
    public abstract void onRemoteInvitationFailure(RemoteInvitationWrapper invitation, int errorCode);
}
