/*
 * Holds one message as either a text string or a byte array with a text description, plus a type
 * flag chosen by the constructors and setRawMessage. Messages built locally keep a server
 * timestamp of 0 and an offline flag of false. The constructors taking those values serve received
 * messages, as the channel handler uses them. Fields start as an empty string and an empty array,
 * so getters return non-null until a null is stored.
 */
package org.ar.rtm.internal;

import org.ar.rtm.RtmMessage;

public class RtmMessageImpl extends RtmMessage {
    private String text = "";
    private byte[] rawData = new byte[0];
    private int msgType;
    private long serverReceivedTs = 0L;
    private boolean isOfflineMessage = false;

    /**
     * The raw constructors are package-private; the text ones are public.
     */
    RtmMessageImpl(byte[] rawData) {
        this.rawData = rawData;
        msgType = RAW;
    }

    RtmMessageImpl(byte[] rawData, long serverReceivedTs, boolean isOfflineMessage){
        this.rawData = rawData;
        msgType = RAW;
        this.serverReceivedTs = serverReceivedTs;
        this.isOfflineMessage = isOfflineMessage;
    }

    /**
     * For raw messages the text field holds the description.
     */
    RtmMessageImpl(byte[] rawData, String description) {
        this.rawData = rawData;
        this.text = description;
        msgType = RAW;
    }

    RtmMessageImpl(byte[] rawData, String description, long serverReceivedTs, boolean isOfflineMessage){
        this.rawData = rawData;
        this.text = description;
        msgType = RAW;
        this.serverReceivedTs = serverReceivedTs;
        this.isOfflineMessage = isOfflineMessage;
    }

    public RtmMessageImpl(String text) {
        this.text = text;
        msgType = TEXT;
    }

    public RtmMessageImpl(String text,long serverReceivedTs, boolean isOfflineMessage){
        this.text = text;
        msgType = TEXT;
        this.serverReceivedTs = serverReceivedTs;
        this.isOfflineMessage = isOfflineMessage;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setRawMessage(byte[] data) {
        // Switches the type to RAW even if the message was text, leaving the old text in place as
        // the description.
        rawData = data;
        msgType = RAW;
    }

    @Override
    public void setRawMessage(byte[] data, String description) {
        setRawMessage(data);
        text = description;
    }

    @Override
    public byte[] getRawMessage() {
        // Returns the stored array itself, not a copy, so changes made by the caller show in the
        // message.
        return rawData;
    }

    @Override
    public int getMessageType() {
        return msgType;
    }

    public long getServerReceivedTs(){ return serverReceivedTs;}

    public boolean isOfflineMessage(){ return isOfflineMessage;}

}
