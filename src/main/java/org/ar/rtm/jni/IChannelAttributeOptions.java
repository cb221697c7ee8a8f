package org.ar.rtm.jni;

/**
 * Plain holder of the channel attribute options that the native side reads.
 */
public class IChannelAttributeOptions {
    /**
     * With true, channel members get an attribute event, as AttributesTest awaits.
     */
    public boolean enableNotificationToChannelMembers;

    public IChannelAttributeOptions(boolean enableNotificationToChannelMembers) {
        this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }
}
