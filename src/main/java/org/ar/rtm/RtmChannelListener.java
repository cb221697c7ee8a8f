package org.ar.rtm;

import java.util.List;

/**
 * Channel events, called on the thread that delivers native events.
 */
public interface RtmChannelListener {
    void onMemberCountUpdated(int memberCount);

    /**
     * All the channel's attributes, after a change whose options asked to notify the members.
     */
    void onAttributesUpdated(List<RtmChannelAttribute> attributes);

    /**
     * The message may be text or raw; check getMessageType before reading getText or
     * getRawMessage.
     */
    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);
}
