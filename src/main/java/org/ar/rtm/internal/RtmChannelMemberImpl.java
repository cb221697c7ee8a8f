package org.ar.rtm.internal;

import org.ar.rtm.RtmChannelMember;
import org.ar.rtm.jni.IChannelMember;

/**
 * A channel member held in Java only: the ids are copied, because the native member is released
 * right after.
 */
public class RtmChannelMemberImpl implements RtmChannelMember {
    private final String mUserId;
    private final String mChannelId;

    /**
     * For ids already held as Java strings, with no native member to read.
     */
    RtmChannelMemberImpl(String userId, String channelId) {
        mUserId = userId;
        mChannelId = channelId;
    }

    RtmChannelMemberImpl(IChannelMember member) {
        // Both ids are read here, while the native member is still live.
        this(member.getUserId(), member.getChannelId());
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }
}
