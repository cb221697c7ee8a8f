package org.ar.rtm.jni;

/**
 * Base for the events of one native channel; the native side calls these on its own thread.
 */
public abstract class IChannelEventHandler {
    /**
     * Every callback runs on the native side's thread, so any shared state touched here needs its
     * own synchronization.
     */
    public abstract void onJoinSuccess();
    public abstract void onJoinFailure(int errorCode);
    public abstract void onLeave(int errorCode);
    public abstract void onMessageReceived(String userId, IMessage message);
    public abstract void onFileMessageReceived(String userId, IFileMessage message);
    public abstract void onImageMessageReceived(String userId, IImageMessage message);
    public abstract void onSendMessageResult(long messageId, int errorCode);
    public abstract void onMemberJoined(String userId);
    public abstract void onMemberLeft(String userId);
    /**
     * The native members are valid only until the handler releases them.
     */
    public abstract void onGetMembers(IChannelMember[] members, int errorCode);
    /**
     * Each attribute arrives whole, with key, value, last updater and time.
     */
    public abstract void onAttributesUpdated(IRtmChannelAttribute[] attributes);
    public abstract void onMemberCountUpdated(int memberCount);
}
