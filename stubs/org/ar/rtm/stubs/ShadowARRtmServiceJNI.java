/*
 * STAND-IN, not part of the SDK: it plays the SDK's native library and the messaging service behind
 * it, inside this JVM, because neither can be had here. It is a Robolectric shadow of
 * ARRtmServiceJNI, built with the tests only and named in src/test/resources/robolectric.properties.
 * The service is the set of users logged in through any client in this JVM; tokens are taken as
 * given (sign-in is not rebuilt). Events go out on one thread of its own, in order.
 */
package org.ar.rtm.stubs;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.ar.rtm.internal.LocalInvitationWrapper;
import org.ar.rtm.internal.RemoteInvitationWrapper;
import org.ar.rtm.jni.ARRtmServiceJNI;
import org.ar.rtm.jni.ATTRIBUTE_OPERATION_ERR;
import org.ar.rtm.jni.CHANNEL_MESSAGE_ERR_CODE;
import org.ar.rtm.jni.CONNECTION_CHANGE_REASON;
import org.ar.rtm.jni.CONNECTION_STATE;
import org.ar.rtm.jni.GET_MEMBERS_ERR;
import org.ar.rtm.jni.IChannelAttributeOptions;
import org.ar.rtm.jni.IChannelEventHandler;
import org.ar.rtm.jni.IChannelMember;
import org.ar.rtm.jni.IMessage;
import org.ar.rtm.jni.INVITATION_API_CALL_ERR_CODE;
import org.ar.rtm.jni.IRtmAttribute;
import org.ar.rtm.jni.IRtmCallEventHandler;
import org.ar.rtm.jni.IRtmChannelAttribute;
import org.ar.rtm.jni.IRtmChannelMemberCount;
import org.ar.rtm.jni.IRtmServiceEventHandler;
import org.ar.rtm.jni.JOIN_CHANNEL_ERR;
import org.ar.rtm.jni.LEAVE_CHANNEL_ERR;
import org.ar.rtm.jni.LOCAL_INVITATION_ERR_CODE;
import org.ar.rtm.jni.LOCAL_INVITATION_STATE;
import org.ar.rtm.jni.LOGIN_ERR_CODE;
import org.ar.rtm.jni.LOGOUT_ERR_CODE;
import org.ar.rtm.jni.MESSAGE_TYPE;
import org.ar.rtm.jni.PEER_MESSAGE_ERR_CODE;
import org.ar.rtm.jni.PEER_SUBSCRIPTION_OPTION;
import org.ar.rtm.jni.PeerOnlineStatus;
import org.ar.rtm.jni.REMOTE_INVITATION_STATE;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ARRtmServiceJNI.class, isInAndroidSdk = false)
public class ShadowARRtmServiceJNI {
    /** The code every native enum gives USER_NOT_LOGGED_IN, for calls that have no enum. */
    private static final int ERR_USER_NOT_LOGGED_IN = 102;
    /** What the settings calls answer for a value they refuse. */
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int MAX_LOG_FILE_SIZE_KB = 10240;

    private static final Object LOCK = new Object();
    private static final AtomicLong nextAddress = new AtomicLong(0x1000);
    private static final AtomicLong nextMessageId = new AtomicLong();
    private static final Map<Long, Object> objects = new HashMap<>();
    private static final Map<String, Service> online = new HashMap<>();
    private static final Map<String, List<Message>> cachedMessages = new HashMap<>();
    private static final Map<String, Set<Channel>> channelMembers = new HashMap<>();
    private static final Map<String, Map<String, IRtmChannelAttribute>> channelAttributes = new HashMap<>();
    private static final Map<Object, Invitation> invitations = new IdentityHashMap<>();
    private static final ExecutorService events = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rtm-stand-in-events");
        thread.setDaemon(true);
        return thread;
    });

    private static class Service {
        final String appId;
        final IRtmServiceEventHandler handler;
        String userId;
        final Map<String, String> attributes = new LinkedHashMap<>();
        final Set<String> subscriptions = new LinkedHashSet<>();
        final List<Channel> channels = new ArrayList<>();
        File logFile;
        int logFilter = 15;
        int logFileSizeKb = 1024;

        Service(String appId, IRtmServiceEventHandler handler) {
            this.appId = appId;
            this.handler = handler;
        }
    }

    private static class Channel {
        final Service service;
        final String channelId;
        final IChannelEventHandler handler;

        Channel(Service service, String channelId, IChannelEventHandler handler) {
            this.service = service;
            this.channelId = channelId;
            this.handler = handler;
        }
    }

    private static class Message {
        final long id = nextMessageId.incrementAndGet();
        String text;
        long serverReceivedTs;
        boolean offline;
        String from;

        Message(String text) {
            this.text = text;
        }
    }

    private static class Member {
        final String userId;
        final String channelId;

        Member(String userId, String channelId) {
            this.userId = userId;
            this.channelId = channelId;
        }
    }

    private static class CallManager {
        final Service service;
        final IRtmCallEventHandler handler;

        CallManager(Service service, IRtmCallEventHandler handler) {
            this.service = service;
            this.handler = handler;
        }
    }

    private static class Invitation {
        final CallManager caller;
        final String calleeId;
        final String content;
        final String channelId;
        CallManager callee;
        boolean ended;

        Invitation(CallManager caller, LocalInvitationWrapper invitation) {
            this.caller = caller;
            this.calleeId = invitation.getCalleeId();
            this.content = invitation.getContent();
            this.channelId = invitation.getChannelId();
        }
    }

    @Implementation
    protected static void __staticInitializer__() {
        // Replaces the native library load.
    }

    /** The service's clock for tests and the example: warns the user's client, then expires its token. */
    public static void expireToken(String userId) {
        synchronized (LOCK) {
            Service service = online.get(userId);
            if (service != null) {
                post(service.handler::onTokenWillExpire);
                post(service.handler::onTokenExpired);
            }
        }
    }

    // ---- Service, login and settings ----

    @Implementation
    public static long nativeCreateRtmService(String appId, IRtmServiceEventHandler eventHandler) {
        synchronized (LOCK) {
            return allocate(new Service(appId, eventHandler));
        }
    }

    @Implementation
    public static void nativeRelease(long memptr) {
        synchronized (LOCK) {
            Service service = get(memptr, Service.class, "release");
            if (service != null && service.userId != null) {
                logoutLocked(service);
            }
            objects.remove(memptr);
        }
    }

    @Implementation
    public static int nativeLogin(long callptr, String userId, String token) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, "login " + userId);
            if (userId == null || userId.isEmpty()) {
                return LOGIN_ERR_CODE.LOGIN_ERR_INVALID_ARGUMENT.swigValue();
            }
            if (service.userId != null || online.containsKey(userId)) {
                return LOGIN_ERR_CODE.LOGIN_ERR_ALREADY_LOGGED_IN.swigValue();
            }
            IRtmServiceEventHandler handler = service.handler;
            post(() -> handler.onConnectionStateChanged(CONNECTION_STATE.CONNECTION_STATE_CONNECTING.swigValue(), CONNECTION_CHANGE_REASON.CONNECTION_CHANGE_REASON_LOGIN.swigValue()));
            if (service.appId == null || service.appId.isEmpty()) {
                post(() -> handler.onLoginFailure(LOGIN_ERR_CODE.LOGIN_ERR_INVALID_APP_ID.swigValue()));
                post(() -> handler.onConnectionStateChanged(CONNECTION_STATE.CONNECTION_STATE_DISCONNECTED.swigValue(), CONNECTION_CHANGE_REASON.CONNECTION_CHANGE_REASON_LOGIN_FAILURE.swigValue()));
                return 0;
            }
            service.userId = userId;
            online.put(userId, service);
            post(handler::onLoginSuccess);
            post(() -> handler.onConnectionStateChanged(CONNECTION_STATE.CONNECTION_STATE_CONNECTED.swigValue(), CONNECTION_CHANGE_REASON.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS.swigValue()));
            List<Message> cached = cachedMessages.remove(userId);
            if (cached != null) {
                for (Message message : cached) {
                    deliverMessage(message, received -> handler.onMessageReceivedFromPeer(message.from, received));
                }
            }
            notifySubscribers(userId, PeerOnlineStatus.ONLINE);
            return 0;
        }
    }

    @Implementation
    public static int nativeLogout(long callptr) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, "logout");
            if (service.userId == null) {
                return LOGOUT_ERR_CODE.LOGOUT_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            logoutLocked(service);
            return 0;
        }
    }

    private static void logoutLocked(Service service) {
        for (Channel channel : service.channels) {
            leaveLocked(channel);
        }
        String userId = service.userId;
        online.remove(userId);
        service.userId = null;
        service.attributes.clear();
        service.subscriptions.clear();
        notifySubscribers(userId, PeerOnlineStatus.OFFLINE);
        IRtmServiceEventHandler handler = service.handler;
        post(() -> handler.onLogout(LOGOUT_ERR_CODE.LOGOUT_ERR_OK.swigValue()));
        post(() -> handler.onConnectionStateChanged(CONNECTION_STATE.CONNECTION_STATE_DISCONNECTED.swigValue(), CONNECTION_CHANGE_REASON.CONNECTION_CHANGE_REASON_LOGOUT.swigValue()));
    }

    @Implementation
    public static int nativeReNewToken(long callptr, String token) {
        synchronized (LOCK) {
            // The token is ignored here, so any logged-in client gets 0, whereas the native
            // library hands the new token on to the service.
            return get(callptr, Service.class, "renewToken").userId == null ? ERR_USER_NOT_LOGGED_IN : 0;
        }
    }

    @Implementation
    public static int nativeSetParameters(long callptr, String parameters) {
        synchronized (LOCK) {
            get(callptr, Service.class, "setParameters " + parameters);
            try {
                new JSONObject(parameters);
                return 0;
            } catch (JSONException | NullPointerException e) {
                return ERR_INVALID_ARGUMENT;
            }
        }
    }

    @Implementation
    public static int nativeSetLogFile(long callptr, String filePath) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, "setLogFile " + filePath);
            File file = new File(filePath);
            try {
                new FileWriter(file, true).close();
            } catch (IOException e) {
                return ERR_INVALID_ARGUMENT;
            }
            service.logFile = file;
            return 0;
        }
    }

    @Implementation
    public static int nativeSetLogFilter(long callptr, int filter) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, "setLogFilter " + filter);
            if (filter < 0 || filter > 15) {
                return ERR_INVALID_ARGUMENT;
            }
            service.logFilter = filter;
            return 0;
        }
    }

    @Implementation
    public static int nativeSetLogFileSize(long callptr, int fileSize) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, "setLogFileSize " + fileSize);
            if (fileSize <= 0 || fileSize > MAX_LOG_FILE_SIZE_KB) {
                return ERR_INVALID_ARGUMENT;
            }
            service.logFileSizeKb = fileSize;
            return 0;
        }
    }

    // ---- Messages ----

    @Implementation
    public static long nativeCreateMessageSWIG1(long callptr, String text) {
        synchronized (LOCK) {
            get(callptr, Service.class, "createMessage");
            return allocate(new Message(text));
        }
    }

    @Implementation
    public static void nativeSetText(long callptr, String text) {
        synchronized (LOCK) {
            get(callptr, Message.class, null).text = text;
        }
    }

    @Implementation
    public static String nativeMessageGetText(long callptr) {
        synchronized (LOCK) {
            return get(callptr, Message.class, null).text;
        }
    }

    /** Only text messages can be made through the SDK's natives. */
    @Implementation
    public static int nativeMessageGetType(long callptr) {
        synchronized (LOCK) {
            get(callptr, Message.class, null);
            return MESSAGE_TYPE.MESSAGE_TYPE_TEXT.swigValue();
        }
    }

    @Implementation
    public static long nativeMessageGetId(long callptr) {
        synchronized (LOCK) {
            return get(callptr, Message.class, null).id;
        }
    }

    @Implementation
    public static byte[] nativeGetRawMessageData(long callptr) {
        synchronized (LOCK) {
            get(callptr, Message.class, null);
            return new byte[0];
        }
    }

    @Implementation
    public static long nativeGetServerReceivedTs(long callptr) {
        synchronized (LOCK) {
            return get(callptr, Message.class, null).serverReceivedTs;
        }
    }

    @Implementation
    public static boolean nativeIsOfflineMessage(long callptr) {
        synchronized (LOCK) {
            return get(callptr, Message.class, null).offline;
        }
    }

    @Implementation
    public static void nativeMessageRelease(long memptr) {
        synchronized (LOCK) {
            objects.remove(memptr);
        }
    }

    @Implementation
    public static int nativeSendMessageToPeerSWIG0(long callptr, String peerId, long messagePtr) {
        return nativeSendMessageToPeerSWIG1(callptr, peerId, messagePtr, false, false);
    }

    @Implementation
    public static int nativeSendMessageToPeerSWIG1(long callptr, String peerId, long messagePtr, boolean enableOfflineMessaging, boolean enableHistoricalMessaging) {
        synchronized (LOCK) {
            Service sender = get(callptr, Service.class, "sendMessageToPeer " + peerId);
            Message message = get(messagePtr, Message.class, null);
            if (sender.userId == null) {
                return PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            if (message == null) {
                return PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_INVALID_MESSAGE.swigValue();
            }
            Message sent = new Message(message.text);
            sent.from = sender.userId;
            sent.serverReceivedTs = System.currentTimeMillis();
            Service peer = online.get(peerId);
            PEER_MESSAGE_ERR_CODE result;
            if (peer != null) {
                deliverMessage(sent, received -> peer.handler.onMessageReceivedFromPeer(sent.from, received));
                result = PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_OK;
            } else if (enableOfflineMessaging) {
                sent.offline = true;
                cachedMessages.computeIfAbsent(peerId, id -> new ArrayList<>()).add(sent);
                result = PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_CACHED_BY_SERVER;
            } else {
                result = PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_PEER_UNREACHABLE;
            }
            long messageId = message.id;
            post(() -> sender.handler.onSendMessageResult(messageId, result.swigValue()));
            return 0;
        }
    }

    /** Hands a receiver its own native copy of the message, freed once the handler returns. */
    private static void deliverMessage(Message message, java.util.function.Consumer<IMessage> receiver) {
        long address = allocate(message);
        post(() -> {
            try {
                receiver.accept(new IMessage(address, false));
            } finally {
                nativeMessageRelease(address);
            }
        });
    }

    // ---- Channels ----

    @Implementation
    public static long nativeCreateChannel(long callptr, String channelId, IChannelEventHandler eventHandler) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, "createChannel " + channelId);
            if (channelId == null || channelId.isEmpty()) {
                return 0;
            }
            Channel channel = new Channel(service, channelId, eventHandler);
            service.channels.add(channel);
            return allocate(channel);
        }
    }

    @Implementation
    public static void nativeChannelRelease(long memptr) {
        synchronized (LOCK) {
            Channel channel = get(memptr, Channel.class, "channelRelease");
            if (channel != null) {
                leaveLocked(channel);
                channel.service.channels.remove(channel);
            }
            objects.remove(memptr);
        }
    }

    @Implementation
    public static int nativeChannelJoin(long callptr) {
        synchronized (LOCK) {
            Channel channel = get(callptr, Channel.class, "join");
            String userId = channel.service.userId;
            if (userId == null) {
                return JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            Set<Channel> members = channelMembers.computeIfAbsent(channel.channelId, id -> new LinkedHashSet<>());
            for (Channel member : members) {
                if (member.service.userId.equals(userId)) {
                    post(() -> channel.handler.onJoinFailure(JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_ALREADY_JOINED.swigValue()));
                    return 0;
                }
            }
            members.add(channel);
            post(channel.handler::onJoinSuccess);
            for (Channel member : members) {
                if (member != channel) {
                    post(() -> member.handler.onMemberJoined(userId));
                }
            }
            notifyMemberCount(members);
            return 0;
        }
    }

    @Implementation
    public static int nativeChannelLeave(long callptr) {
        synchronized (LOCK) {
            Channel channel = get(callptr, Channel.class, "leave");
            if (!leaveLocked(channel)) {
                post(() -> channel.handler.onLeave(LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL.swigValue()));
            }
            return 0;
        }
    }

    /** Returns false when the channel's user was not in it. */
    private static boolean leaveLocked(Channel channel) {
        Set<Channel> members = channelMembers.get(channel.channelId);
        if (members == null || !members.remove(channel)) {
            return false;
        }
        String userId = channel.service.userId;
        post(() -> channel.handler.onLeave(LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK.swigValue()));
        for (Channel member : members) {
            post(() -> member.handler.onMemberLeft(userId));
        }
        notifyMemberCount(members);
        return true;
    }

    private static void notifyMemberCount(Set<Channel> members) {
        int count = members.size();
        for (Channel member : members) {
            post(() -> member.handler.onMemberCountUpdated(count));
        }
    }

    private static boolean isMember(Channel channel) {
        Set<Channel> members = channelMembers.get(channel.channelId);
        return members != null && members.contains(channel);
    }

    @Implementation
    public static int nativeGetChannelMembers(long callptr) {
        synchronized (LOCK) {
            Channel channel = get(callptr, Channel.class, "getMembers");
            if (!isMember(channel)) {
                return GET_MEMBERS_ERR.GET_MEMBERS_ERR_NOT_IN_CHANNEL.swigValue();
            }
            List<IChannelMember> members = new ArrayList<>();
            for (Channel member : channelMembers.get(channel.channelId)) {
                members.add(new IChannelMember(allocate(new Member(member.service.userId, channel.channelId)), false));
            }
            IChannelMember[] array = members.toArray(new IChannelMember[0]);
            post(() -> channel.handler.onGetMembers(array, GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK.swigValue()));
            return 0;
        }
    }

    @Implementation
    public static String nativeChannelMemberGetUserId(long callptr) {
        synchronized (LOCK) {
            return get(callptr, Member.class, null).userId;
        }
    }

    @Implementation
    public static String nativeChannelMemberGetChannelId(long callptr) {
        synchronized (LOCK) {
            return get(callptr, Member.class, null).channelId;
        }
    }

    @Implementation
    public static void nativeChannelMemberRelease(long memptr) {
        synchronized (LOCK) {
            objects.remove(memptr);
        }
    }

    @Implementation
    public static int nativeChannelSendMessageSWIG0(long callptr, long messagePtr) {
        return nativeChannelSendMessageSWIG1(callptr, messagePtr, false, false);
    }

    @Implementation
    public static int nativeChannelSendMessageSWIG1(long callptr, long messagePtr, boolean enableOfflineMessaging, boolean enableHistoricalMessaging) {
        synchronized (LOCK) {
            Channel channel = get(callptr, Channel.class, "sendMessage");
            Message message = get(messagePtr, Message.class, null);
            if (!isMember(channel) || message == null) {
                return CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE.swigValue();
            }
            String senderId = channel.service.userId;
            for (Channel member : channelMembers.get(channel.channelId)) {
                if (member != channel) {
                    Message sent = new Message(message.text);
                    sent.serverReceivedTs = System.currentTimeMillis();
                    deliverMessage(sent, received -> member.handler.onMessageReceived(senderId, received));
                }
            }
            long messageId = message.id;
            post(() -> channel.handler.onSendMessageResult(messageId, CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK.swigValue()));
            return 0;
        }
    }

    // ---- User attributes ----

    @Implementation
    public static int nativeSetLocalUserAttributes(long callptr, IRtmAttribute[] attributes, long requestId) {
        return changeUserAttributes(callptr, "setLocalUserAttributes", requestId, service -> {
            service.attributes.clear();
            putAll(service.attributes, attributes);
            return () -> service.handler.onSetLocalUserAttributesResult(requestId, 0);
        });
    }

    @Implementation
    public static int nativeAddOrUpdateLocalUserAttributes(long callptr, IRtmAttribute[] attributes, long requestId) {
        return changeUserAttributes(callptr, "addOrUpdateLocalUserAttributes", requestId, service -> {
            putAll(service.attributes, attributes);
            return () -> service.handler.onAddOrUpdateLocalUserAttributesResult(requestId, 0);
        });
    }

    @Implementation
    public static int nativeDeleteLocalUserAttributesByKeys(long callptr, String[] attributeKeys, long requestId) {
        return changeUserAttributes(callptr, "deleteLocalUserAttributesByKeys", requestId, service -> {
            service.attributes.keySet().removeAll(java.util.Arrays.asList(attributeKeys));
            return () -> service.handler.onDeleteLocalUserAttributesResult(requestId, 0);
        });
    }

    @Implementation
    public static int nativeClearLocalUserAttributes(long callptr, long requestId) {
        return changeUserAttributes(callptr, "clearLocalUserAttributes", requestId, service -> {
            service.attributes.clear();
            return () -> service.handler.onClearLocalUserAttributesResult(requestId, 0);
        });
    }

    private interface Change<T> {
        Runnable apply(T target);
    }

    private static int changeUserAttributes(long callptr, String call, long requestId, Change<Service> change) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, call);
            if (service.userId == null) {
                return ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            post(change.apply(service));
            return 0;
        }
    }

    private static void putAll(Map<String, String> target, IRtmAttribute[] attributes) {
        for (IRtmAttribute attribute : attributes) {
            target.put(attribute.getKey(), attribute.getValue());
        }
    }

    @Implementation
    public static int nativeGetUserAttributes(long callptr, String userId, long requestId) {
        return nativeGetUserAttributesByKeys(callptr, userId, null, requestId);
    }

    /** Null keys stand for all of them. */
    @Implementation
    public static int nativeGetUserAttributesByKeys(long callptr, String userId, String[] attributeKeys, long requestId) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, "getUserAttributes " + userId);
            if (service.userId == null) {
                return ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            Service target = online.get(userId);
            List<IRtmAttribute> found = new ArrayList<>();
            if (target != null) {
                for (Map.Entry<String, String> entry : target.attributes.entrySet()) {
                    if (attributeKeys == null || java.util.Arrays.asList(attributeKeys).contains(entry.getKey())) {
                        found.add(new IRtmAttribute(entry.getKey(), entry.getValue()));
                    }
                }
            }
            IRtmAttribute[] array = found.toArray(new IRtmAttribute[0]);
            int errorCode = target == null ? ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_USER_NOT_FOUND.swigValue() : 0;
            post(() -> service.handler.onGetUserAttributesResult(array, userId, requestId, errorCode, array.length));
            return 0;
        }
    }

    // ---- Channel attributes ----

    @Implementation
    public static int nativeSetChannelAttributes(long callptr, String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions options, long requestId) {
        return changeChannelAttributes(callptr, "setChannelAttributes", channelId, options, (service, stored) -> {
            stored.clear();
            putAll(stored, attributes, service.userId);
            return () -> service.handler.onSetChannelAttributesResult(requestId, 0);
        });
    }

    @Implementation
    public static int nativeAddOrUpdateChannelAttributes(long callptr, String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions options, long requestId) {
        return changeChannelAttributes(callptr, "addOrUpdateChannelAttributes", channelId, options, (service, stored) -> {
            putAll(stored, attributes, service.userId);
            return () -> service.handler.onAddOrUpdateChannelAttributesResult(requestId, 0);
        });
    }

    @Implementation
    public static int nativeDeleteChannelAttributesByKeys(long callptr, String channelId, String[] attributeKeys, IChannelAttributeOptions options, long requestId) {
        return changeChannelAttributes(callptr, "deleteChannelAttributesByKeys", channelId, options, (service, stored) -> {
            stored.keySet().removeAll(java.util.Arrays.asList(attributeKeys));
            return () -> service.handler.onDeleteChannelAttributesResult(requestId, 0);
        });
    }

    @Implementation
    public static int nativeClearChannelAttributes(long callptr, String channelId, IChannelAttributeOptions options, long requestId) {
        return changeChannelAttributes(callptr, "clearChannelAttributes", channelId, options, (service, stored) -> {
            stored.clear();
            return () -> service.handler.onClearChannelAttributesResult(requestId, 0);
        });
    }

    private interface ChannelChange {
        Runnable apply(Service service, Map<String, IRtmChannelAttribute> stored);
    }

    /** Applies a change, answers it, and with notification on sends each member the channel's attributes. */
    private static int changeChannelAttributes(long callptr, String call, String channelId, IChannelAttributeOptions options, ChannelChange change) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, call + " " + channelId);
            if (service.userId == null) {
                return ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            Map<String, IRtmChannelAttribute> stored = channelAttributes.computeIfAbsent(channelId, id -> new LinkedHashMap<>());
            post(change.apply(service, stored));
            if (options != null && options.enableNotificationToChannelMembers && channelMembers.containsKey(channelId)) {
                IRtmChannelAttribute[] all = stored.values().toArray(new IRtmChannelAttribute[0]);
                for (Channel member : channelMembers.get(channelId)) {
                    post(() -> member.handler.onAttributesUpdated(all));
                }
            }
            return 0;
        }
    }

    private static void putAll(Map<String, IRtmChannelAttribute> target, IRtmChannelAttribute[] attributes, String userId) {
        long now = System.currentTimeMillis();
        for (IRtmChannelAttribute attribute : attributes) {
            target.put(attribute.getKey(), new IRtmChannelAttribute(attribute.getKey(), attribute.getValue(), userId, now));
        }
    }

    @Implementation
    public static int nativeGetChannelAttributes(long callptr, String channelId, long requestId) {
        return nativeGetChannelAttributesByKeys(callptr, channelId, null, requestId);
    }

    /** Null keys stand for all of them. */
    @Implementation
    public static int nativeGetChannelAttributesByKeys(long callptr, String channelId, String[] attributeKeys, long requestId) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, "getChannelAttributes " + channelId);
            if (service.userId == null) {
                return ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            List<IRtmChannelAttribute> found = new ArrayList<>();
            for (IRtmChannelAttribute attribute : channelAttributes.getOrDefault(channelId, new HashMap<>()).values()) {
                if (attributeKeys == null || java.util.Arrays.asList(attributeKeys).contains(attribute.getKey())) {
                    found.add(attribute);
                }
            }
            IRtmChannelAttribute[] array = found.toArray(new IRtmChannelAttribute[0]);
            post(() -> service.handler.onGetChannelAttributesResult(array, array.length, 0, requestId));
            return 0;
        }
    }

    // ---- Online status and member counts ----

    /** peerCount is the number of ids to read from peerIds, as IRtmService passes it. */
    @Implementation
    public static int nativeQueryPeersOnlineStatus(long callptr, String[] peerIds, int peerCount, long requestId) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, "queryPeersOnlineStatus");
            if (service.userId == null) {
                return ERR_USER_NOT_LOGGED_IN;
            }
            PeerOnlineStatus[] status = new PeerOnlineStatus[peerCount];
            for (int i = 0; i < peerCount; i++) {
                status[i] = new PeerOnlineStatus(peerIds[i], online.containsKey(peerIds[i]) ? PeerOnlineStatus.ONLINE : PeerOnlineStatus.OFFLINE);
            }
            post(() -> service.handler.onQueryPeersOnlineStatusResult(status, 0, requestId));
            return 0;
        }
    }

    @Implementation
    public static int nativeSubscribePeersOnlineStatus(long callptr, String[] peerIds, int peerCount, long requestId) {
        return changeSubscriptions(callptr, peerIds, peerCount, requestId, true);
    }

    @Implementation
    public static int nativeUnsubscribePeersOnlineStatus(long callptr, String[] peerIds, int peerCount, long requestId) {
        return changeSubscriptions(callptr, peerIds, peerCount, requestId, false);
    }

    private static int changeSubscriptions(long callptr, String[] peerIds, int peerCount, long requestId, boolean subscribe) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, subscribe ? "subscribePeersOnlineStatus" : "unsubscribePeersOnlineStatus");
            if (service.userId == null) {
                return ERR_USER_NOT_LOGGED_IN;
            }
            for (int i = 0; i < peerCount; i++) {
                if (subscribe) {
                    service.subscriptions.add(peerIds[i]);
                } else {
                    service.subscriptions.remove(peerIds[i]);
                }
            }
            post(() -> service.handler.onSubscriptionRequestResult(requestId, 0));
            return 0;
        }
    }

    private static void notifySubscribers(String userId, int onlineState) {
        PeerOnlineStatus[] status = {new PeerOnlineStatus(userId, onlineState)};
        for (Service subscriber : online.values()) {
            if (subscriber.subscriptions.contains(userId)) {
                post(() -> subscriber.handler.onPeersOnlineStatusChanged(status, 1));
            }
        }
    }

    @Implementation
    public static int nativeQueryPeersBySubscriptionOption(long callptr, int subscriptionOption, long requestId) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, "queryPeersBySubscriptionOption");
            if (service.userId == null) {
                return ERR_USER_NOT_LOGGED_IN;
            }
            String[] peers = subscriptionOption == PEER_SUBSCRIPTION_OPTION.PEER_SUBSCRIPTION_OPTION_ONLINE_STATUS.swigValue()
                ? service.subscriptions.toArray(new String[0]) : new String[0];
            post(() -> service.handler.onQueryPeersBySubscriptionOptionResult(requestId, peers, peers.length, 0));
            return 0;
        }
    }

    @Implementation
    public static int nativeGetChannelMemberCount(long callptr, String[] channelIds, long requestId) {
        synchronized (LOCK) {
            Service service = get(callptr, Service.class, "getChannelMemberCount");
            if (service.userId == null) {
                return ERR_USER_NOT_LOGGED_IN;
            }
            IRtmChannelMemberCount[] counts = new IRtmChannelMemberCount[channelIds.length];
            for (int i = 0; i < channelIds.length; i++) {
                counts[i] = new IRtmChannelMemberCount(channelIds[i], channelMembers.getOrDefault(channelIds[i], new LinkedHashSet<>()).size());
            }
            post(() -> service.handler.onGetChannelMemberCountResult(counts, counts.length, 0, requestId));
            return 0;
        }
    }

    // ---- Call invitations ----

    @Implementation
    public static long nativeGetRtmCallManager(long callptr, IRtmCallEventHandler eventHandler) {
        synchronized (LOCK) {
            return allocate(new CallManager(get(callptr, Service.class, "getRtmCallManager"), eventHandler));
        }
    }

    @Implementation
    public static void nativeCallManagerRelease(long memptr) {
        synchronized (LOCK) {
            objects.remove(memptr);
        }
    }

    @Implementation
    public static int nativeSendLocalInvitation(long callptr, LocalInvitationWrapper invitationWrapper) {
        synchronized (LOCK) {
            CallManager caller = get(callptr, CallManager.class, "sendLocalInvitation");
            Invitation invitation = invitations.get(invitationWrapper);
            if (invitation != null) {
                return (invitation.ended ? INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_ALREADY_END : INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_ALREADY_SENT).swigValue();
            }
            invitation = new Invitation(caller, invitationWrapper);
            invitations.put(invitationWrapper, invitation);
            for (Object object : objects.values()) {
                if (object instanceof CallManager && invitation.calleeId.equals(((CallManager) object).service.userId)) {
                    invitation.callee = (CallManager) object;
                }
            }
            if (caller.service.userId == null || invitation.callee == null) {
                invitation.ended = true;
                LOCAL_INVITATION_ERR_CODE reason = caller.service.userId == null ? LOCAL_INVITATION_ERR_CODE.LOCAL_INVITATION_ERR_NOT_LOGGEDIN : LOCAL_INVITATION_ERR_CODE.LOCAL_INVITATION_ERR_PEER_OFFLINE;
                LocalInvitationWrapper failed = localWrapper(invitation, "", LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_FAILURE);
                post(() -> caller.handler.onLocalInvitationFailure(failed, reason.swigValue()));
                return 0;
            }
            LocalInvitationWrapper received = localWrapper(invitation, "", LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE);
            RemoteInvitationWrapper remote = remoteWrapper(invitation, "", REMOTE_INVITATION_STATE.REMOTE_INVITATION_STATE_INVITATION_RECEIVED);
            IRtmCallEventHandler calleeHandler = invitation.callee.handler;
            post(() -> caller.handler.onLocalInvitationReceivedByPeer(received));
            post(() -> calleeHandler.onRemoteInvitationReceived(remote));
            return 0;
        }
    }

    @Implementation
    public static int nativeCancelLocalInvitation(long callptr, LocalInvitationWrapper invitationWrapper) {
        synchronized (LOCK) {
            get(callptr, CallManager.class, "cancelLocalInvitation");
            Invitation invitation = invitations.get(invitationWrapper);
            if (invitation == null) {
                return INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_NOT_STARTED.swigValue();
            }
            if (invitation.ended) {
                return INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_ALREADY_END.swigValue();
            }
            invitation.ended = true;
            LocalInvitationWrapper canceled = localWrapper(invitation, "", LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_CANCELED);
            RemoteInvitationWrapper remote = remoteWrapper(invitation, "", REMOTE_INVITATION_STATE.REMOTE_INVITATION_STATE_CANCELED);
            post(() -> invitation.caller.handler.onLocalInvitationCanceled(canceled));
            post(() -> invitation.callee.handler.onRemoteInvitationCanceled(remote));
            return 0;
        }
    }

    @Implementation
    public static int nativeAcceptRemoteInvitation(long callptr, RemoteInvitationWrapper invitationWrapper) {
        return answer(callptr, invitationWrapper, true);
    }

    @Implementation
    public static int nativeRefuseRemoteInvitation(long callptr, RemoteInvitationWrapper invitationWrapper) {
        return answer(callptr, invitationWrapper, false);
    }

    /** The callee's answer, with the response it set, ends the invitation on both sides. */
    private static int answer(long callptr, RemoteInvitationWrapper invitationWrapper, boolean accept) {
        synchronized (LOCK) {
            get(callptr, CallManager.class, accept ? "acceptRemoteInvitation" : "refuseRemoteInvitation");
            Invitation invitation = invitations.get(invitationWrapper);
            if (invitation == null) {
                return INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_INVALID_ARGUMENT.swigValue();
            }
            if (invitation.ended) {
                return INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_ALREADY_END.swigValue();
            }
            invitation.ended = true;
            String response = invitationWrapper.getResponse();
            LocalInvitationWrapper local = localWrapper(invitation, response,
                accept ? LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE : LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE);
            RemoteInvitationWrapper remote = remoteWrapper(invitation, response,
                accept ? REMOTE_INVITATION_STATE.REMOTE_INVITATION_STATE_ACCEPTED : REMOTE_INVITATION_STATE.REMOTE_INVITATION_STATE_REFUSED);
            IRtmCallEventHandler callee = invitation.callee.handler;
            IRtmCallEventHandler caller = invitation.caller.handler;
            if (accept) {
                post(() -> callee.onRemoteInvitationAccepted(remote));
                post(() -> caller.onLocalInvitationAccepted(local, response));
            } else {
                post(() -> callee.onRemoteInvitationRefused(remote));
                post(() -> caller.onLocalInvitationRefused(local, response));
            }
            return 0;
        }
    }

    /** Built through the wrapper's field constructor, as native code would; later calls with it reach the same invitation. */
    private static LocalInvitationWrapper localWrapper(Invitation invitation, String response, LOCAL_INVITATION_STATE state) {
        try {
            Constructor<LocalInvitationWrapper> constructor = LocalInvitationWrapper.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, int.class);
            constructor.setAccessible(true);
            LocalInvitationWrapper wrapper = constructor.newInstance(invitation.calleeId, invitation.content, invitation.channelId, response, state.swigValue());
            invitations.put(wrapper, invitation);
            return wrapper;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RemoteInvitationWrapper remoteWrapper(Invitation invitation, String response, REMOTE_INVITATION_STATE state) {
        RemoteInvitationWrapper wrapper = new RemoteInvitationWrapper(invitation.caller.service.userId, response, invitation.content, invitation.channelId, state.swigValue());
        invitations.put(wrapper, invitation);
        return wrapper;
    }

    // ---- Addresses, events and the log ----

    private static long allocate(Object object) {
        long address = nextAddress.incrementAndGet();
        objects.put(address, object);
        return address;
    }

    /**
     * The object at an address, or null for a freed or foreign one. A call on a service, channel
     * or call manager writes one line to its service's log file.
     */
    private static <T> T get(long address, Class<T> type, String call) {
        Object object = objects.get(address);
        T found = type.isInstance(object) ? type.cast(object) : null;
        Service service = found instanceof Service ? (Service) found
            : found instanceof Channel ? ((Channel) found).service
            : found instanceof CallManager ? ((CallManager) found).service : null;
        if (call != null && service != null) {
            log(service, call);
        }
        return found;
    }

    private static void log(Service service, String call) {
        if (service.logFile == null || service.logFilter == 0) {
            return;
        }
        String line = System.currentTimeMillis() + " " + service.userId + " " + call + "\n";
        boolean full = service.logFile.length() + line.length() > service.logFileSizeKb * 1024L;
        try (FileWriter writer = new FileWriter(service.logFile, !full)) {
            writer.write(line);
        } catch (IOException e) {
            // A log that cannot be written is skipped, as the native library would.
        }
    }

    /** Events are posted under LOCK; waiting for it once lets the posting call return first. */
    private static void post(Runnable event) {
        events.execute(() -> {
            synchronized (LOCK) {
                // Nothing: the native call that posted this event has returned.
            }
            try {
                event.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }
}
