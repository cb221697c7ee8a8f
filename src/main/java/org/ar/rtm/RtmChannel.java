package org.ar.rtm;

import java.util.List;

/**
 * A channel handle from RtmClient.createChannel. Release it when done; a released channel fails
 * every call.
 */
public abstract class RtmChannel {
    public abstract void join(ResultCallback<Void> resultCallback);

    public abstract void leave(ResultCallback<Void> resultCallback);

    public abstract void sendMessage(RtmMessage message, ResultCallback<Void> resultCallback);

    public abstract void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> resultCallback);

    public abstract void getMembers(ResultCallback<List<RtmChannelMember>> resultCallback);

    public abstract String getId();

    /**
     * Afterwards every call on this handle fails. RtmClientImpl.release also releases each channel
     * the client created.
     */
    public abstract void release();
}
