package org.ar.rtm;

/**
 * An outgoing call invitation, from RtmCallManager.createLocalInvitation.
 */
public interface LocalInvitation {
    /**
     * The calleeId given to RtmCallManager.createLocalInvitation; this interface has no setter for
     * it.
     */
    String getCalleeId();

    void setContent(String content);

    String getContent();

    void setChannelId(String channelId);

    String getChannelId();

    /**
     * The callee's response, once it has accepted or refused.
     */
    String getResponse();

    /**
     * A LOCAL_INVITATION_STATE value.
     */
    int getState();
}
