package org.ar.rtm;

import java.util.Map;

/**
 * Client-level events. Implementations should return quickly, because the calling thread is not
 * controlled by this interface.
 */
public interface RtmClientListener {
    /**
     * The RTM system token has expired.
     */
    void onTokenExpired();

    /**
     * The connection state of the RTM client has changed.
     * @param state The new connection state.
     * @param reason The reason for the change.
     */
    void onConnectionStateChanged(int state, int reason);

    /**
     * Receives peer messages.
     * @param message The received message
     * @param peerId The user ID of the message sender.
     */
    void onMessageReceived(RtmMessage message, String peerId);

    /**
     * Reported when the status of specified peers changes.
     * @param peersStatus Map of peer IDs to their online status.
     */
    void onPeersOnlineStatusChanged( Map<String, Integer> peersStatus);

    /**
     * The RTM token is about to expire.
     */
    void onTokenWillExpire();
}
