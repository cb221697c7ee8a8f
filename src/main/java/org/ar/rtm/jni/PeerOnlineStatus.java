package org.ar.rtm.jni;

/**
 * One peer's online state, as the native side answers it.
 */
public class PeerOnlineStatus {
    /**
     * These are native codes, and 1 has no name here. Test equality with ONLINE or OFFLINE rather
     * than ranges or zero.
     */
    public static final int ONLINE = 0;
    public static final int OFFLINE = 2;

    private final String peerId;
    private final int onlineState;

    public PeerOnlineStatus(String peerId, int onlineState) {
        this.peerId = peerId;
        this.onlineState = onlineState;
    }

    public String getPeerId() {
        return peerId;
    }

    /**
     * ONLINE or OFFLINE.
     */
    public int getOnlineState() {
        return onlineState;
    }
}
