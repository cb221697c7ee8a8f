package org.ar.rtm.jni;

/**
 * The member count of one channel, as the native side answers it.
 */
public class IRtmChannelMemberCount {
    /**
     * Each count carries its channel ID, so answers for several channels can be matched back to
     * them.
     */
    private final String channelId;
    private final int count;

    public IRtmChannelMemberCount(String channelId, int count) {
        this.channelId = channelId;
        this.count = count;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getCount() {
        return count;
    }
}
