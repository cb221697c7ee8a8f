/*
 * Declares the Java side of a native messaging library: each method is a static native entry point
 * served by the library that the static block loads, and none has a Java body. Native objects
 * travel as long values. Creation calls for a service, message, channel, call manager or local
 * invitation return one. Later calls take it back as callptr, and the release calls take it as
 * memptr. Most operations return an int result code. The attribute, online-status and member-count
 * requests also take a long requestId supplied by the caller. Event handler objects are passed in
 * when a service, channel or call manager is created.
 */
package org.ar.rtm.jni;

import org.ar.rtm.internal.LocalInvitationWrapper;
import org.ar.rtm.internal.RemoteInvitationWrapper;

public class ARRtmServiceJNI {
    static {
        // Runs once when the class is first initialized, so the library is loaded before any
        // native method here can be called. If it cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError and class initialization fails, after which any use of the class
        // fails with NoClassDefFoundError.
        System.loadLibrary("ar-rtm-sdk");
    }

    /**
     * Returns the address of a new native service for the app ID that reports to eventHandler. It
     * is freed with nativeRelease; 0 means it could not be created.
     */
    public final static native long nativeCreateRtmService(String appId, IRtmServiceEventHandler eventHandler);

    /**
     * Takes the service value and the message text and returns a long for the new message. The
     * send methods below take a long of this kind as messagePtr.
     */
    public final static native long nativeCreateMessageSWIG1(long callptr, String text);

    public final static native void nativeSetText(long callptr, String text);

    public final static native String nativeMessageGetText(long callptr);

    public final static native int nativeMessageGetType(long callptr);

    public final static native long nativeMessageGetId(long callptr);

    public final static native void nativeMessageRelease(long memptr);

    /**
     * SWIG0 takes only the peer and the message value; SWIG1 adds the offline and historical
     * messaging flags. Both return an int result code.
     */
    public final static native int nativeSendMessageToPeerSWIG0(long callptr, String peerId, long messagePtr);

    public final static native int nativeSendMessageToPeerSWIG1(long callptr, String peerId, long messagePtr, boolean enableOfflineMessaging, boolean enableHistoricalMessaging);

    /**
     * The requestId is passed in rather than generated here, so tying any result back to this
     * request is left to the caller.
     */
    public final static native int nativeGetUserAttributes(long callptr, String userId, long requestId);

    public final static native int nativeGetUserAttributesByKeys(long callptr, String userId, String[] attributeKeys, long requestId);

    public final static native int nativeSetLocalUserAttributes(long callptr, IRtmAttribute[] attributes, long requestId);

    public final static native int nativeAddOrUpdateLocalUserAttributes(long callptr, IRtmAttribute[] attributes, long requestId);

    public final static native int nativeDeleteLocalUserAttributesByKeys(long callptr, String[] attributeKeys, long requestId);

    public final static native int nativeClearLocalUserAttributes(long callptr, long requestId);

    /**
     * The option is passed through as a raw int, as is subscriptionOption below, so the caller has
     * to supply the integer code the native side expects.
     */
    public final static native int nativeSubscribePeersOnlineStatus(long callptr, String[] peerIds, int option, long requestId);

    public final static native int nativeUnsubscribePeersOnlineStatus(long callptr, String[] peerIds, int option, long requestId);

    public final static native int nativeQueryPeersOnlineStatus(long callptr, String[] peerIds, int option, long requestId);

    public final static native int nativeQueryPeersBySubscriptionOption(long callptr, int subscriptionOption, long requestId);

    public final static native int nativeSetParameters(long callptr, String parameters);

    public final static native int nativeSetLogFile(long callptr, String filePath);

    public final static native int nativeSetLogFilter(long callptr, int filter);

    public final static native int nativeSetLogFileSize(long callptr, int fileSize);

    /**
     * The channel gets its own IChannelEventHandler, separate from the handler given to
     * nativeCreateRtmService. The channel comes back as a long.
     */
    public final static native long nativeCreateChannel(long callptr, String channelId, IChannelEventHandler eventHandler);

    public final static native void nativeChannelRelease(long memptr);

    public final static native String nativeChannelMemberGetChannelId(long callptr);

    public final static native String nativeChannelMemberGetUserId(long callptr);

    public final static native void nativeChannelMemberRelease(long memptr);

    public final static native int nativeLogin(long callptr, String userId, String token);

    public final static native int nativeLogout(long callptr);

    public final static native int nativeReNewToken(long callptr, String token);

    /**
     * Like channel creation, this hands over a separate handler, IRtmCallEventHandler, and returns
     * a long for the call manager.
     */
    public final static native long nativeGetRtmCallManager(long callptr, IRtmCallEventHandler eventHandler);

    public final static native void nativeCallManagerRelease(long memptr);

    public final static native void nativeRelease(long memptr);

    public final static native int nativeGetChannelAttributes(long callptr, String channelId, long requestId);

    public final static native int nativeGetChannelAttributesByKeys(long callptr, String channelId, String[] attributeKeys, long requestId);

    public final static native int nativeSetChannelAttributes(long callptr, String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions options, long requestId);

    public final static native int nativeAddOrUpdateChannelAttributes(long callptr, String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions options, long requestId);

    public final static native int nativeDeleteChannelAttributesByKeys(long callptr, String channelId, String[] attributeKeys, IChannelAttributeOptions options, long requestId);

    public final static native int nativeClearChannelAttributes(long callptr, String channelId, IChannelAttributeOptions options, long requestId);

    public final static native int nativeGetChannelMemberCount(long callptr, String[] channelIds, long requestId);

    /**
     * Takes only the channel value and returns an int, so no member list comes back through this
     * call itself.
     */
    public final static native int nativeGetChannelMembers(long callptr);

    public final static native boolean nativeIsOfflineMessage(long callptr);

    public final static native int nativeRemoteCallInvitationGetState(long callptr);

    public final static native String nativeRemoteCallInvitationGetResponse(long callptr);

    public final static native void nativeRemoteCallInvitationSetResponse(long callptr, String response);

    public final static native String nativeRemoteCallInvitationGetCallerId(long callptr);

    public final static native String nativeRemoteCallInvitationGetContent(long callptr);

    public final static native String nativeRemoteCallInvitationGetChannelId(long callptr);

    public final static native void nativeRemoteCallInvitationRelease(long memptr);

    /**
     * Accept, refuse, send and cancel take a wrapper object instead of a long invitation value.
     */
    public final static native int nativeAcceptRemoteInvitation(long callptr, RemoteInvitationWrapper invitationWrapper);

    public final static native int nativeRefuseRemoteInvitation(long callptr, RemoteInvitationWrapper invitationWrapper);

    public final static native long nativeCreateLocalCallInvitation(long callptr, String calleeId);

    public final static native int nativeLocalCallInvitationGetState(long callptr);

    public final static native String nativeLocalCallInvitationGetResponse(long callptr);

    public final static native String nativeLocalCallInvitationGetCallerId(long callptr);

    public final static native String nativeLocalCallInvitationGetContent(long callptr);

    public final static native void nativeLocalCallInvitationSetContent(long callptr, String content);

    public final static native String nativeLocalCallInvitationGetChannelId(long callptr);

    public final static native void nativeLocalCallInvitationSetChannelId(long callptr, String channelId);

    public final static native void nativeLocalCallInvitationRelease(long memptr);

    public final static native int nativeSendLocalInvitation(long callptr, LocalInvitationWrapper invitationWrapper);

    public final static native int nativeCancelLocalInvitation(long callptr, LocalInvitationWrapper invitationWrapper);

    public final static native int nativeChannelJoin(long callptr);

    public final static native int nativeChannelLeave(long callptr);

    public final static native String nativeGetChannelId(long callptr);

    public final static native int nativeChannelSendMessageSWIG0(long callptr, long messagePtr);

    public final static native int nativeChannelSendMessageSWIG1(long callptr, long messagePtr, boolean enableOfflineMessaging, boolean enableHistoricalMessaging);

    /**
     * The raw payload comes back as a Java byte array, and its length is also available through
     * nativeGetRawMessageLength.
     */
    public final static native byte[] nativeGetRawMessageData(long callptr);

    public final static native int nativeGetRawMessageLength(long callptr);

    public final static native long nativeGetServerReceivedTs(long callptr);

    long nativeId;
}
