package org.ar.rtm;

/**
 * One channel attribute. The last update user and time are filled in by the server; one that a
 * caller builds to set has neither.
 */
public class RtmChannelAttribute {
    private final String key;
    private final String value;
    private final String lastUpdateUserId;
    /**
     * 0 for an attribute built with the two-argument constructor.
     */
    private final long lastUpdateTs;

    public RtmChannelAttribute(String key, String value) {
        // An empty user id and 0 mark a caller-built attribute; RtmClientImpl passes both to the
        // native side as they are.
        this(key, value, "", 0L);
    }

    public RtmChannelAttribute(String key, String value, String lastUpdateUserId, long lastUpdateTs) {
        this.key = key;
        this.value = value;
        this.lastUpdateUserId = lastUpdateUserId;
        this.lastUpdateTs = lastUpdateTs;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public long getLastUpdateTs() {
        return lastUpdateTs;
    }

    public String toString() {
        return "RtmChannelAttribute {key: " + key + ", value: " + value + ", lastUpdateUserId: " + lastUpdateUserId + ", lastUpdateTs: " + lastUpdateTs + "}";
    }
}
