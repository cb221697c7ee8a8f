package org.ar.rtm;

/**
 * Options of a sent message. Offline messaging lets the server keep a peer message for a peer that
 * is offline.
 */
public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    /**
     * Both flags are read once per send into ISendMessageOptions; later changes affect only later
     * sends.
     */
    public boolean enableHistoricalMessaging;
}
