package org.ar.rtm;

/**
 * A user in a channel.
 */
public interface RtmChannelMember {
    /**
     * RtmChannelMemberImpl copies both ids once; they never change afterwards.
     */
    String getUserId();

    String getChannelId();
}
