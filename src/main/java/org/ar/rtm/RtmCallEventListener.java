package org.ar.rtm;

/**
 * Call invitation events, on both sides of an invitation. Each event carries the invitation in its
 * new state.
 */
public interface RtmCallEventListener {
    /**
     * Local events concern invitations this side sent, remote events ones it received.
     * RtmCallManagerImpl drops events while no listener is set.
     */
    void onLocalInvitationReceivedByPeer(LocalInvitation invitation);

    void onLocalInvitationAccepted(LocalInvitation invitation, String response);

    void onLocalInvitationRefused(LocalInvitation invitation, String response);

    void onLocalInvitationCanceled(LocalInvitation invitation);

    /**
     * @param errorCode a LOCAL_INVITATION_ERR_CODE value
     */
    void onLocalInvitationFailure(LocalInvitation invitation, int errorCode);

    void onRemoteInvitationReceived(RemoteInvitation invitation);

    void onRemoteInvitationAccepted(RemoteInvitation invitation);

    void onRemoteInvitationRefused(RemoteInvitation invitation);

    void onRemoteInvitationCanceled(RemoteInvitation invitation);

    /**
     * @param errorCode the native failure code
     */
    void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode);
}
