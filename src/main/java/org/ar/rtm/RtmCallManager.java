package org.ar.rtm;

/**
 * Call invitations, from RtmClient.getRtmCallManager. Each call answers its callback at once; what
 * the peer does comes through the RtmCallEventListener.
 */
public abstract class RtmCallManager {
    public abstract void setEventListener(RtmCallEventListener listener);

    public abstract LocalInvitation createLocalInvitation(String calleeId);

    /**
     * Success means only that the native call took the invitation; the callee's answer arrives
     * later through the RtmCallEventListener.
     */
    public abstract void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> resultCallback);

    public abstract void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> resultCallback);

    public abstract void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> resultCallback);

    public abstract void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> resultCallback);
}
