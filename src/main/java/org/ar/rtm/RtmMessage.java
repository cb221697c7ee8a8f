package org.ar.rtm;

/**
 * A text or raw message. Instances come from RtmClient.createMessage or from a receive event.
 */
public abstract class RtmMessage {
    /**
     * Same values as MESSAGE_TYPE_TEXT and MESSAGE_TYPE_RAW on the native side.
     */
    public static final int TEXT = 1;
    public static final int RAW = 2;

    public abstract void setText(String text);

    public abstract String getText();

    public abstract void setRawMessage(byte[] data);

    public abstract void setRawMessage(byte[] data, String description);

    public abstract byte[] getRawMessage();

    /**
     * TEXT or RAW. RtmClientImpl.sendMessageToPeer sends only TEXT messages; for any other type
     * its callback fails with PEER_MESSAGE_ERR_FAILURE.
     */
    public abstract int getMessageType();

    /**
     * 0 for a message created locally.
     */
    public abstract long getServerReceivedTs();

    /**
     * True for a message the server kept while its receiver was offline.
     */
    public abstract boolean isOfflineMessage();
}
