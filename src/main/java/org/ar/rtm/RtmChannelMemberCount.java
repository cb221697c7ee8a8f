/*
 * An immutable pair of a channel id and its member count; RtmClientImpl builds one per channel
 * from a successful native member-count result.
 */
package org.ar.rtm;

/**
 * The number of members of one channel.
 */
public class RtmChannelMemberCount {
    private final String channelId;
    private final int memberCount;

    public RtmChannelMemberCount(String channelId, int memberCount) {
        this.channelId = channelId;
        this.memberCount = memberCount;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
