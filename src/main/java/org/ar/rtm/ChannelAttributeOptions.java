package org.ar.rtm;

/**
 * Options of a channel attribute change.
 */
public class ChannelAttributeOptions {
    /**
     * Fixed at construction. RtmClientImpl.toNativeOptions treats null options the same as false.
     */
    private final boolean enableNotificationToChannelMembers;

    /**
     * @param enableNotificationToChannelMembers whether the channel's members get onAttributesUpdated
     */
    public ChannelAttributeOptions(boolean enableNotificationToChannelMembers) {
        this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }

    public boolean getEnableNotificationToChannelMembers() {
        return enableNotificationToChannelMembers;
    }
}
