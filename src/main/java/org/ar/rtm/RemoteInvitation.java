package org.ar.rtm;

/**
 * An incoming call invitation, from RtmCallEventListener.onRemoteInvitationReceived.
 */
public interface RemoteInvitation {
    String getResponse();

    /**
     * Set before accepting or refusing; the caller gets it with the answer.
     */
    void setResponse(String response);

    /**
     * The user who sent the invitation; unlike the response, this side cannot change it.
     */
    String getCallerId();

    String getContent();

    String getChannelId();

    /**
     * A REMOTE_INVITATION_STATE value.
     */
    int getState();
}
