/*
 * Wraps one native RTM service and turns its numeric, event-based results into ResultCallback
 * answers. A public call takes mClientLock, checks that the native service still exists, makes the
 * native call and maps its immediate code to a SWIG enum; when that code is ok, the callback is
 * parked under mClientCallbackLock in the login or logout slot, the message-id cache or the
 * request-id map. RtmServiceEventHandlerNative later takes the parked callback out by the same key
 * and answers it from the event's code. An immediate failure, an unknown code or a released
 * service is answered at once on the calling thread with a fallback error, and release tears down
 * the channels, the call manager and then the native service.
 */
package org.ar.rtm.internal;

import android.content.Context;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.ToIntFunction;

import org.ar.rtm.ChannelAttributeOptions;
import org.ar.rtm.ErrorInfo;
import org.ar.rtm.ResultCallback;
import org.ar.rtm.RtmAttribute;
import org.ar.rtm.RtmCallManager;
import org.ar.rtm.RtmChannel;
import org.ar.rtm.RtmChannelAttribute;
import org.ar.rtm.RtmChannelListener;
import org.ar.rtm.RtmChannelMemberCount;
import org.ar.rtm.RtmClient;
import org.ar.rtm.RtmClientListener;
import org.ar.rtm.RtmMessage;
import org.ar.rtm.RtmSdkContext;
import org.ar.rtm.SendMessageOptions;
import org.ar.rtm.jni.ARRtmServiceJNI;
import org.ar.rtm.jni.ATTRIBUTE_OPERATION_ERR;
import org.ar.rtm.jni.GET_CHANNEL_MEMBER_COUNT_ERR;
import org.ar.rtm.jni.IChannelAttributeOptions;
import org.ar.rtm.jni.IMessage;
import org.ar.rtm.jni.IRtmAttribute;
import org.ar.rtm.jni.IRtmChannelAttribute;
import org.ar.rtm.jni.IRtmChannelMemberCount;
import org.ar.rtm.jni.IRtmService;
import org.ar.rtm.jni.IRtmServiceEventHandler;
import org.ar.rtm.jni.ISendMessageOptions;
import org.ar.rtm.jni.LOGIN_ERR_CODE;
import org.ar.rtm.jni.LOGOUT_ERR_CODE;
import org.ar.rtm.jni.MESSAGE_TYPE;
import org.ar.rtm.jni.PEER_MESSAGE_ERR_CODE;
import org.ar.rtm.jni.PEER_SUBSCRIPTION_OPTION;
import org.ar.rtm.jni.PeerOnlineStatus;

/**
 * The client over a native IRtmService. mClientLock guards the native handle, the channels and the
 * call manager; mClientCallbackLock guards the pending callbacks. Where both are taken, mClientLock
 * is taken first, as in RtmChannelImpl.
 */
public class RtmClientImpl extends RtmClient {

    /**
     * The code that every native error enum gives NOT_INITIALIZED; used where no native service is
     * left and the call has no enum of its own.
     */
    private static final int ERR_NOT_INITIALIZED = 101;

    /**
     * A native call that carries a request id; its result arrives with that id.
     */
    private interface RequestCall {
        /**
         * Returns the immediate error code; the requestId passed in is the key under which the
         * callback waits and which the result event carries back.
         */
        int call(IRtmService rtmService, long requestId);
    }

    /**
     * Read by RtmChannelImpl to create its native channel and messages.
     */
    IRtmService mRtmServiceNative;

    /**
     * Held in a field so the native side keeps a reachable Java object.
     */
    private final RtmServiceEventHandlerNative mRtmServiceEventHandlerNative;

    /**
     * May be null; every listener event checks it first and is dropped when it is null.
     */
    private final RtmClientListener mRtmClientListener;

    /**
     * Taken around every use of mRtmServiceNative, mChannels and mRtmCallManager, so release
     * cannot free the service during a native call.
     */
    private final byte[] mClientLock = new byte[0];

    /**
     * Guards mLoginCallback, mLogoutCallback and both callback maps; the event handler takes only
     * this lock, never mClientLock.
     */
    private final byte[] mClientCallbackLock = new byte[0];

    /**
     * Incremented before use, so the first request id is 1; being atomic it needs no lock, and an
     * id is used up even when its call fails.
     */
    private final AtomicLong mNextRequestId = new AtomicLong();

    /**
     * Every channel that createChannel attached; release releases each before the native service
     * goes.
     */
    private final List<RtmChannelImpl> mChannels = new ArrayList<>();

    /**
     * Created lazily by getRtmCallManager and set back to null by release.
     */
    private RtmCallManagerImpl mRtmCallManager;

    /**
     * A single slot: a login accepted while another is pending overwrites it, and the next login
     * event answers only the callback stored last.
     */
    private ResultCallback<Void> mLoginCallback;

    /**
     * Same single-slot rule as mLoginCallback, for logout.
     */
    private ResultCallback<Void> mLogoutCallback;

    /**
     * Callbacks waiting for a peer message result, keyed by native message ID, as in
     * RtmChannelImpl.
     */
    private final LruCache<Long, ResultCallback<Void>> mSendPeerMessageCallbacks = new LruCache<>(500);

    /**
     * Callbacks waiting for the result of a request-id call.
     */
    private final Map<Long, ResultCallback<?>> mRequestCallbacks = new HashMap<>();

    /**
     * Native events arrive here; each pending callback is taken out under the lock and called
     * outside it.
     */
    private class RtmServiceEventHandlerNative extends IRtmServiceEventHandler {
        /**
         * Taking and clearing the slot under the lock makes each login event answer at most one
         * callback; a second event finds null.
         */
        @Override
        public void onLoginSuccess() {
            ResultCallback<Void> loginCallback;
            synchronized (mClientCallbackLock) {
                loginCallback = mLoginCallback;
                mLoginCallback = null;
            }
            if (loginCallback != null) {
                loginCallback.onSuccess(null);
            }
        }

        /**
         * The slot is cleared before the callback runs, so the failure is reported once, with the
         * enum constant's code and name.
         */
        @Override
        public void onLoginFailure(int errorCode) {
            ResultCallback<Void> loginCallback;
            synchronized (mClientCallbackLock) {
                loginCallback = mLoginCallback;
                mLoginCallback = null;
            }
            if (loginCallback != null) {
                LOGIN_ERR_CODE loginErr = LOGIN_ERR_CODE.swigToEnum(errorCode);
                loginCallback.onFailure(new ErrorInfo(loginErr.swigValue(), loginErr.toString()));
            }
        }

        /**
         * The ok code succeeds; a code with no LOGOUT_ERR_CODE constant gives an ErrorInfo with
         * the raw code and the one-argument constructor's default description.
         */
        @Override
        public void onLogout(int errorCode) {
            ResultCallback<Void> logoutCallback;
            synchronized (mClientCallbackLock) {
                logoutCallback = mLogoutCallback;
                mLogoutCallback = null;
            }
            if (logoutCallback != null) {
                LOGOUT_ERR_CODE logoutErr = LOGOUT_ERR_CODE.swigToEnum(errorCode);
                if (logoutErr == LOGOUT_ERR_CODE.LOGOUT_ERR_OK) {
                    logoutCallback.onSuccess(null);
                } else {
                    logoutCallback.onFailure(logoutErr == null ? new ErrorInfo(errorCode) : new ErrorInfo(logoutErr.swigValue(), logoutErr.toString()));
                }
            }
        }

        /**
         * State and reason are passed on as the raw native ints.
         */
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            if (mRtmClientListener != null) {
                mRtmClientListener.onConnectionStateChanged(state, reason);
            }
        }

        /**
         * The message id links this result to the callback sendMessageToPeer cached; an id that
         * was evicted, never cached or already answered finds null and the result is dropped.
         */
        @Override
        public void onSendMessageResult(long messageId, int errorCode) {
            ResultCallback<Void> sendMessageCallback;
            synchronized (mClientCallbackLock) {
                sendMessageCallback = mSendPeerMessageCallbacks.remove(messageId);
            }
            if (sendMessageCallback != null) {
                PEER_MESSAGE_ERR_CODE messageErr = PEER_MESSAGE_ERR_CODE.swigToEnum(errorCode);
                if (messageErr == PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_OK) {
                    sendMessageCallback.onSuccess(null);
                } else {
                    sendMessageCallback.onFailure(messageErr == null ? new ErrorInfo(errorCode) : new ErrorInfo(messageErr.swigValue(), messageErr.toString()));
                }
            }
        }

        /**
         * The event carries no data, so a successful request is answered with null.
         */
        @Override
        public void onSubscriptionRequestResult(long requestId, int errorCode) {
            completeOnlineStatusRequest(requestId, errorCode, null);
        }

        @Override
        public void onMessageReceivedFromPeer(String fromPeer, IMessage message) {
            // As in RtmChannelImpl: undefined messages are dropped, types other than text and raw
            // reach the listener as null.
            if (message != null && mRtmClientListener != null && message.getMessageType() != MESSAGE_TYPE.MESSAGE_TYPE_UNDEFINED) {
                RtmMessageImpl rtmMessage = null;
                if (message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_TEXT) {
                    // Text messages keep the server timestamp and the offline flag of the native
                    // message.
                    rtmMessage = new RtmMessageImpl(message.getText(), message.getServerReceivedTs(), message.isOfflineMessage());
                } else if (message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_RAW) {
                    // A raw message takes its bytes from the native data and its description from
                    // the native text.
                    rtmMessage = new RtmMessageImpl(message.getRawMessageData(), message.getText(), message.getServerReceivedTs(), message.isOfflineMessage());
                }
                mRtmClientListener.onMessageReceived(rtmMessage, fromPeer);
            }
        }

        @Override
        public void onPeersOnlineStatusChanged(PeerOnlineStatus[] status, int peerCount) {
            if (mRtmClientListener != null) {
                // Only the first peerCount entries are read; if a peer id repeats, its last state
                // wins.
                Map<String, Integer> peersStatus = new HashMap<>();
                for (int i = 0; i < peerCount; i++) {
                    peersStatus.put(status[i].getPeerId(), status[i].getOnlineState());
                }
                mRtmClientListener.onPeersOnlineStatusChanged(peersStatus);
            }
        }

        @Override
        public void onQueryPeersBySubscriptionOptionResult(long requestId, String[] peers, int peerCount, int errorCode) {
            // A HashSet, so a peer listed twice appears once.
            Set<String> peerIds = new HashSet<>();
            for (int i = 0; i < peerCount; i++) {
                peerIds.add(peers[i]);
            }
            completeOnlineStatusRequest(requestId, errorCode, peerIds);
        }

        @Override
        public void onSetLocalUserAttributesResult(long requestId, int errorCode) {
            completeAttributeRequest(requestId, errorCode, null);
        }

        @Override
        public void onAddOrUpdateLocalUserAttributesResult(long requestId, int errorCode) {
            completeAttributeRequest(requestId, errorCode, null);
        }

        @Override
        public void onDeleteLocalUserAttributesResult(long requestId, int errorCode) {
            completeAttributeRequest(requestId, errorCode, null);
        }

        @Override
        public void onClearLocalUserAttributesResult(long requestId, int errorCode) {
            completeAttributeRequest(requestId, errorCode, null);
        }

        /**
         * The list is built from the first attributeCount entries even on failure, but
         * completeAttributeRequest passes it on only when the code is ok.
         */
        @Override
        public void onGetUserAttributesResult(IRtmAttribute[] attributes, String userId, long requestId, int errorCode, int attributeCount) {
            List<RtmAttribute> attributesList = new ArrayList<>();
            for (int i = 0; i < attributeCount; i++) {
                attributesList.add(new RtmAttribute(attributes[i].getKey(), attributes[i].getValue()));
            }
            completeAttributeRequest(requestId, errorCode, attributesList);
        }

        @Override
        public void onSetChannelAttributesResult(long requestId, int errorCode) {
            completeAttributeRequest(requestId, errorCode, null);
        }

        @Override
        public void onAddOrUpdateChannelAttributesResult(long requestId, int errorCode) {
            completeAttributeRequest(requestId, errorCode, null);
        }

        @Override
        public void onDeleteChannelAttributesResult(long requestId, int errorCode) {
            completeAttributeRequest(requestId, errorCode, null);
        }

        @Override
        public void onClearChannelAttributesResult(long requestId, int errorCode) {
            completeAttributeRequest(requestId, errorCode, null);
        }

        /**
         * Each attribute keeps the server's last update user and timestamp.
         */
        @Override
        public void onGetChannelAttributesResult(IRtmChannelAttribute[] attributes, int attributeCount, int errorCode, long requestId) {
            List<RtmChannelAttribute> attributesList = new ArrayList<>();
            for (int i = 0; i < attributeCount; i++) {
                IRtmChannelAttribute attr = attributes[i];
                attributesList.add(new RtmChannelAttribute(attr.getKey(), attr.getValue(), attr.getLastUpdateUserId(), attr.getLastUpdateTs()));
            }
            completeAttributeRequest(requestId, errorCode, attributesList);
        }

        /**
         * This reads the whole array rather than a count; a null array gives an empty map, and a
         * peer maps to true only when its state equals PeerOnlineStatus.ONLINE.
         */
        @Override
        public void onQueryPeersOnlineStatusResult(PeerOnlineStatus[] status, int errorCode, long requestId) {
            Map<String, Boolean> peersOnline = new HashMap<>();
            for (int i = 0; status != null && i < status.length; i++) {
                peersOnline.put(status[i].getPeerId(), status[i].getOnlineState() == PeerOnlineStatus.ONLINE);
            }
            completeOnlineStatusRequest(requestId, errorCode, peersOnline);
        }

        /**
         * Completed here rather than by a shared helper because its codes are
         * GET_CHANNEL_MEMBER_COUNT_ERR values; the callback is taken first, so with none pending
         * no list is built.
         */
        @Override
        public void onGetChannelMemberCountResult(IRtmChannelMemberCount[] memberCounts, int memberCount, int errorCode, long requestId) {
            ResultCallback<List<RtmChannelMemberCount>> callback = takeRequestCallback(requestId);
            if (callback == null) {
                return;
            }
            GET_CHANNEL_MEMBER_COUNT_ERR countErr = GET_CHANNEL_MEMBER_COUNT_ERR.swigToEnum(errorCode);
            if (countErr == GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_OK) {
                List<RtmChannelMemberCount> counts = new ArrayList<>();
                for (int i = 0; i < memberCount; i++) {
                    counts.add(new RtmChannelMemberCount(memberCounts[i].getChannelId(), memberCounts[i].getCount()));
                }
                callback.onSuccess(counts);
            } else {
                // An unknown code keeps the raw value, with the default description.
                callback.onFailure(countErr == null ? new ErrorInfo(errorCode) : new ErrorInfo(countErr.swigValue(), countErr.toString()));
            }
        }

        @Override
        public void onTokenExpired() {
            if (mRtmClientListener != null) {
                mRtmClientListener.onTokenExpired();
            }
        }

        @Override
        public void onTokenWillExpire() {
            if (mRtmClientListener != null) {
                mRtmClientListener.onTokenWillExpire();
            }
        }
    }

    /**
     * The handler is made before the native service because nativeCreateRtmService takes it; a
     * zero pointer means no native service was made, and the constructor throws.
     */
    public RtmClientImpl(Context context, String appId, RtmClientListener listener) throws Exception {
        mRtmClientListener = listener;
        mRtmServiceEventHandlerNative = new RtmServiceEventHandlerNative();
        long cPtr = ARRtmServiceJNI.nativeCreateRtmService(appId, mRtmServiceEventHandlerNative);
        if (cPtr == 0) {
            throw new Exception("Failed to create the native RTM service");
        }
        mRtmServiceNative = new IRtmService(cPtr, true);
    }

    @Override
    public void login(String userId, String token, ResultCallback<Void> resultCallback) {
        // Stays null when the service is released or the native code is unknown; both are reported
        // below as LOGIN_ERR_NOT_INITIALIZED.
        LOGIN_ERR_CODE errCode = null;
        synchronized (mClientLock) {
            if (mRtmServiceNative != null) {
                // The native login runs inside the callback lock, so a login event on another
                // thread waits until the callback is stored and cannot find an empty slot.
                synchronized (mClientCallbackLock) {
                    errCode = RtmSdkContext.swigValueToEnumSafe(mRtmServiceNative.login(userId, token), LOGIN_ERR_CODE.class);
                    if (errCode == LOGIN_ERR_CODE.LOGIN_ERR_OK) {
                        mLoginCallback = resultCallback;
                    }
                }
            }
        }

        // Failures are answered after both locks are released, on the calling thread.
        if (errCode != LOGIN_ERR_CODE.LOGIN_ERR_OK && resultCallback != null) {
            if (errCode == null) {
                errCode = LOGIN_ERR_CODE.LOGIN_ERR_NOT_INITIALIZED;
            }
            resultCallback.onFailure(new ErrorInfo(errCode.swigValue(), errCode.toString()));
        }
    }

    @Override
    public void logout(ResultCallback<Void> resultCallback) {
        // Same flow as login: the callback is parked before a logout event can take it, and null
        // ends as LOGOUT_ERR_NOT_INITIALIZED.
        LOGOUT_ERR_CODE errCode = null;
        synchronized (mClientLock) {
            if (mRtmServiceNative != null) {
                synchronized (mClientCallbackLock) {
                    errCode = RtmSdkContext.swigValueToEnumSafe(mRtmServiceNative.logout(), LOGOUT_ERR_CODE.class);
                    if (errCode == LOGOUT_ERR_CODE.LOGOUT_ERR_OK) {
                        mLogoutCallback = resultCallback;
                    }
                }
            }
        }

        if (errCode != LOGOUT_ERR_CODE.LOGOUT_ERR_OK && resultCallback != null) {
            if (errCode == null) {
                errCode = LOGOUT_ERR_CODE.LOGOUT_ERR_NOT_INITIALIZED;
            }
            resultCallback.onFailure(new ErrorInfo(errCode.swigValue(), errCode.toString()));
        }
    }

    @Override
    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) throws RuntimeException {
        // The channel object is built outside the lock; it joins mChannels only after attach
        // succeeds, and a released service or a failed attach throws instead of returning.
        RtmChannelImpl channel = new RtmChannelImpl(channelId, channelListener);
        synchronized (mClientLock) {
            if (mRtmServiceNative == null || !channel.attach(this)) {
                throw new RuntimeException("Failed to create channel " + channelId);
            }
            mChannels.add(channel);
        }
        return channel;
    }

    @Override
    public RtmCallManager getRtmCallManager() {
        synchronized (mClientLock) {
            // Created once per client; after release, or with no service, this returns null.
            if (mRtmCallManager == null && mRtmServiceNative != null) {
                mRtmCallManager = new RtmCallManagerImpl(mRtmServiceNative);
            }
            return mRtmCallManager;
        }
    }

    @Override
    public RtmMessage createMessage() {
        // A text message with empty text.
        return new RtmMessageImpl("");
    }

    @Override
    public RtmMessage createMessage(String text) {
        return new RtmMessageImpl(text);
    }

    @Override
    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> resultCallback) {
        // Null options select the native overload that takes none.
        sendMessageToPeer(peerId, message, null, resultCallback);
    }

    @Override
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> resultCallback) {
        PEER_MESSAGE_ERR_CODE errCode = null;
        synchronized (mClientLock) {
            // As in RtmChannelImpl, only text messages are sent.
            if (mRtmServiceNative != null && message != null && message.getMessageType() == RtmMessage.TEXT) {
                // A native message is made for each send from the text alone and released after
                // the send; its id is read before the release.
                IMessage msg = mRtmServiceNative.createMessage(message.getText());
                if (msg != null) {
                    // Inside the callback lock so the send result event cannot arrive before the
                    // callback is cached under the message id.
                    synchronized (mClientCallbackLock) {
                        int messageErr;
                        if (options == null) {
                            messageErr = mRtmServiceNative.sendMessageToPeer(peerId, msg);
                        } else {
                            messageErr = mRtmServiceNative.sendMessageToPeer(peerId, msg, new ISendMessageOptions(options.enableOfflineMessaging, options.enableHistoricalMessaging));
                        }
                        errCode = RtmSdkContext.swigValueToEnumSafe(messageErr, PEER_MESSAGE_ERR_CODE.class);
                        if (errCode == PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_OK && resultCallback != null) {
                            // Nothing is cached when the callback is null, so the later result is
                            // dropped.
                            mSendPeerMessageCallbacks.put(msg.getMessageId(), resultCallback);
                        }
                    }
                    msg.release();
                }
            }
        }

        // Null here also covers a native createMessage that returned null and a code with no
        // constant.
        if (errCode != PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_OK && resultCallback != null) {
            if (errCode == null) {
                errCode = PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_FAILURE;
            }
            resultCallback.onFailure(new ErrorInfo(errCode.swigValue(), errCode.toString()));
        }
    }

    @Override
    public int renewToken(String token) {
        // These return the native code directly; after release they return ERR_NOT_INITIALIZED
        // without a native call.
        return callNative(rtmService -> rtmService.renewToken(token));
    }

    @Override
    public int setParameters(String parameters) {
        return callNative(rtmService -> rtmService.setParameters(parameters));
    }

    @Override
    public int setLogFile(String filePath) {
        return callNative(rtmService -> rtmService.setLogFile(filePath));
    }

    @Override
    public int setLogFilter(int filter) {
        return callNative(rtmService -> rtmService.setLogFilter(filter));
    }

    @Override
    public int setLogFileSize(int fileSizeInKBytes) {
        return callNative(rtmService -> rtmService.setLogFileSize(fileSizeInKBytes));
    }

    /**
     * Releases the client's channels, its call manager and the native service; afterwards every
     * call fails through its fallback error.
     */
    @Override
    public void release() {
        // Channels and the call manager were made from the native service, so they are released
        // first and the service last.
        synchronized (mClientLock) {
            for (RtmChannelImpl channel : mChannels) {
                channel.release();
            }
            // Emptying the list and nulling the handles make a second release do nothing.
            mChannels.clear();
            if (mRtmCallManager != null) {
                mRtmCallManager.release();
                mRtmCallManager = null;
            }
            if (mRtmServiceNative != null) {
                mRtmServiceNative.release();
                mRtmServiceNative = null;
            }
        }
    }

    @Override
    public void setLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> resultCallback) {
        // Conversion happens before any lock, so the lambda carries only the finished native
        // array.
        IRtmAttribute[] nativeAttributes = toNativeAttributes(attributes);
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.setLocalUserAttributes(nativeAttributes, requestId));
    }

    @Override
    public void addOrUpdateLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> resultCallback) {
        IRtmAttribute[] nativeAttributes = toNativeAttributes(attributes);
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.addOrUpdateLocalUserAttributes(nativeAttributes, requestId));
    }

    @Override
    public void deleteLocalUserAttributesByKeys(List<String> attributeKeys, ResultCallback<Void> resultCallback) {
        // The keys become an array in list order; the lambda captures that array, not the list.
        String[] keys = attributeKeys.toArray(new String[0]);
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.deleteLocalUserAttributesByKeys(keys, requestId));
    }

    @Override
    public void clearLocalUserAttributes(ResultCallback<Void> resultCallback) {
        // Takes no data besides the request id; the result comes back through
        // onClearLocalUserAttributesResult.
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.clearLocalUserAttributes(requestId));
    }

    @Override
    public void getUserAttributes(String userId, ResultCallback<List<RtmAttribute>> resultCallback) {
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.getUserAttributes(userId, requestId));
    }

    @Override
    public void getUserAttributesByKeys(String userId, List<String> attributeKeys, ResultCallback<List<RtmAttribute>> resultCallback) {
        String[] keys = attributeKeys.toArray(new String[0]);
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.getUserAttributesByKeys(userId, keys, requestId));
    }

    @Override
    public void setChannelAttributes(String channelId, List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> resultCallback) {
        IRtmChannelAttribute[] nativeAttributes = toNativeChannelAttributes(attributes);
        // Options are converted on each call; null options notify nobody.
        IChannelAttributeOptions nativeOptions = toNativeOptions(options);
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.setChannelAttributes(channelId, nativeAttributes, nativeOptions, requestId));
    }

    @Override
    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> resultCallback) {
        IRtmChannelAttribute[] nativeAttributes = toNativeChannelAttributes(attributes);
        IChannelAttributeOptions nativeOptions = toNativeOptions(options);
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.addOrUpdateChannelAttributes(channelId, nativeAttributes, nativeOptions, requestId));
    }

    @Override
    public void deleteChannelAttributesByKeys(String channelId, List<String> attributeKeys, ChannelAttributeOptions options, ResultCallback<Void> resultCallback) {
        String[] keys = attributeKeys.toArray(new String[0]);
        IChannelAttributeOptions nativeOptions = toNativeOptions(options);
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.deleteChannelAttributesByKeys(channelId, keys, nativeOptions, requestId));
    }

    @Override
    public void clearChannelAttributes(String channelId, ChannelAttributeOptions options, ResultCallback<Void> resultCallback) {
        IChannelAttributeOptions nativeOptions = toNativeOptions(options);
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.clearChannelAttributes(channelId, nativeOptions, requestId));
    }

    @Override
    public void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> resultCallback) {
        // The attribute list arrives later in onGetChannelAttributesResult under this request's
        // id.
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.getChannelAttributes(channelId, requestId));
    }

    @Override
    public void getChannelAttributesByKeys(String channelId, List<String> attributeKeys, ResultCallback<List<RtmChannelAttribute>> resultCallback) {
        String[] keys = attributeKeys.toArray(new String[0]);
        attributeRequest(resultCallback, (rtmService, requestId) -> rtmService.getChannelAttributesByKeys(channelId, keys, requestId));
    }

    @Override
    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> resultCallback) {
        String[] ids = peerIds.toArray(new String[0]);
        // The count passed is the array length, so every id in the set is sent.
        onlineStatusRequest(resultCallback, (rtmService, requestId) -> rtmService.queryPeersOnlineStatus(ids, ids.length, requestId));
    }

    @Override
    public void subscribePeersOnlineStatus(Set<String> peerIds, ResultCallback<Void> resultCallback) {
        String[] ids = peerIds.toArray(new String[0]);
        onlineStatusRequest(resultCallback, (rtmService, requestId) -> rtmService.subscribePeersOnlineStatus(ids, ids.length, requestId));
    }

    @Override
    public void unsubscribePeersOnlineStatus(Set<String> peerIds, ResultCallback<Void> resultCallback) {
        String[] ids = peerIds.toArray(new String[0]);
        onlineStatusRequest(resultCallback, (rtmService, requestId) -> rtmService.unsubscribePeersOnlineStatus(ids, ids.length, requestId));
    }

    @Override
    public void queryPeersBySubscriptionOption(Integer option, ResultCallback<Set<String>> resultCallback) {
        // An option with no PEER_SUBSCRIPTION_OPTION constant is rejected here, before any native
        // call or request id, with code 1 and a message that names the option.
        PEER_SUBSCRIPTION_OPTION subscriptionOption = RtmSdkContext.swigValueToEnumSafe(option, PEER_SUBSCRIPTION_OPTION.class);
        if (subscriptionOption == null) {
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(1, "Unknown subscription option " + option));
            }
            return;
        }
        onlineStatusRequest(resultCallback, (rtmService, requestId) -> rtmService.queryPeersBySubscriptionOption(subscriptionOption, requestId));
    }

    @Override
    public void getChannelMemberCount(List<String> channelIds, ResultCallback<List<RtmChannelMemberCount>> resultCallback) {
        String[] ids = channelIds.toArray(new String[0]);
        // Uses request directly because its codes belong to GET_CHANNEL_MEMBER_COUNT_ERR; null
        // ends as NOT_INITIALIZED.
        GET_CHANNEL_MEMBER_COUNT_ERR errCode = request(resultCallback, GET_CHANNEL_MEMBER_COUNT_ERR.class, GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_OK,
            (rtmService, requestId) -> rtmService.getChannelMemberCount(ids, requestId));
        if (errCode != GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_OK && resultCallback != null) {
            if (errCode == null) {
                errCode = GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_NOT_INITIALIZED;
            }
            resultCallback.onFailure(new ErrorInfo(errCode.swigValue(), errCode.toString()));
        }
    }

    /**
     * Holds mClientLock for the native call, so release waits for it to finish.
     */
    private int callNative(ToIntFunction<IRtmService> call) {
        synchronized (mClientLock) {
            return mRtmServiceNative == null ? ERR_NOT_INITIALIZED : call.applyAsInt(mRtmServiceNative);
        }
    }

    /**
     * Makes a request-id call and keeps the callback by request id while the immediate code is ok.
     * The native call runs under the callback lock, so its result cannot overtake the callback.
     *
     * @return the immediate code's constant, or null where there is no native service or the code
     *         is unknown
     */
    private <E> E request(ResultCallback<?> resultCallback, Class<E> errClass, E ok, RequestCall call) {
        // The id is taken before the locks, since the counter is atomic; a failed call simply
        // skips its id.
        long requestId = mNextRequestId.incrementAndGet();
        E errCode = null;
        synchronized (mClientLock) {
            if (mRtmServiceNative != null) {
                synchronized (mClientCallbackLock) {
                    // Example: a native return that maps to the ok constant, with a callback
                    // given, stores the callback under this id, and the result event bearing the
                    // same id takes it out.
                    errCode = RtmSdkContext.swigValueToEnumSafe(call.call(mRtmServiceNative, requestId), errClass);
                    if (errCode == ok && resultCallback != null) {
                        mRequestCallbacks.put(requestId, resultCallback);
                    }
                }
            }
        }
        // The caller decides how to report null or a failure constant.
        return errCode;
    }

    private void attributeRequest(ResultCallback<?> resultCallback, RequestCall call) {
        // Every attribute call shares ATTRIBUTE_OPERATION_ERR; null, from no service or an unknown
        // code, becomes ATTRIBUTE_OPERATION_ERR_NOT_INITIALIZED.
        ATTRIBUTE_OPERATION_ERR errCode = request(resultCallback, ATTRIBUTE_OPERATION_ERR.class, ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK, call);
        if (errCode != ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && resultCallback != null) {
            if (errCode == null) {
                errCode = ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_NOT_INITIALIZED;
            }
            resultCallback.onFailure(new ErrorInfo(errCode.swigValue(), errCode.toString()));
        }
    }

    /**
     * The online-status calls have no error enum: 0 is ok, and any other code is the failure.
     */
    private void onlineStatusRequest(ResultCallback<?> resultCallback, RequestCall call) {
        long requestId = mNextRequestId.incrementAndGet();
        // Starts at ERR_NOT_INITIALIZED so a released service fails with 101 without a native
        // call.
        int errorCode = ERR_NOT_INITIALIZED;
        synchronized (mClientLock) {
            if (mRtmServiceNative != null) {
                synchronized (mClientCallbackLock) {
                    // The raw code is kept; only 0 parks the callback.
                    errorCode = call.call(mRtmServiceNative, requestId);
                    if (errorCode == 0 && resultCallback != null) {
                        mRequestCallbacks.put(requestId, resultCallback);
                    }
                }
            }
        }
        if (errorCode != 0 && resultCallback != null) {
            // The failure carries only the raw code, with the default description.
            resultCallback.onFailure(new ErrorInfo(errorCode));
        }
    }

    /**
     * The unchecked cast holds because each id was stored with the callback whose type matches the
     * event that completes it, such as the Map of online states for queryPeersOnlineStatus.
     */
    @SuppressWarnings("unchecked")
    private <T> ResultCallback<T> takeRequestCallback(long requestId) {
        synchronized (mClientCallbackLock) {
            // Removing makes each id answered at most once; an unknown or already answered id
            // gives null.
            return (ResultCallback<T>) mRequestCallbacks.remove(requestId);
        }
    }

    private <T> void completeAttributeRequest(long requestId, int errorCode, T result) {
        ResultCallback<T> callback = takeRequestCallback(requestId);
        if (callback != null) {
            // The event's code is mapped again here; ok passes the result on, and an unknown code
            // is reported raw.
            ATTRIBUTE_OPERATION_ERR attributeErr = ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode);
            if (attributeErr == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(attributeErr == null ? new ErrorInfo(errorCode) : new ErrorInfo(attributeErr.swigValue(), attributeErr.toString()));
            }
        }
    }

    private <T> void completeOnlineStatusRequest(long requestId, int errorCode, T result) {
        ResultCallback<T> callback = takeRequestCallback(requestId);
        if (callback != null) {
            // 0 is success, as in onlineStatusRequest; any other code is reported raw.
            if (errorCode == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(new ErrorInfo(errorCode));
            }
        }
    }

    /**
     * Builds one native attribute per entry in list order; an empty list gives an empty array.
     */
    private static IRtmAttribute[] toNativeAttributes(List<RtmAttribute> attributes) {
        IRtmAttribute[] nativeAttributes = new IRtmAttribute[attributes.size()];
        for (int i = 0; i < nativeAttributes.length; i++) {
            nativeAttributes[i] = new IRtmAttribute(attributes.get(i).getKey(), attributes.get(i).getValue());
        }
        return nativeAttributes;
    }

    private static IRtmChannelAttribute[] toNativeChannelAttributes(List<RtmChannelAttribute> attributes) {
        IRtmChannelAttribute[] nativeAttributes = new IRtmChannelAttribute[attributes.size()];
        for (int i = 0; i < nativeAttributes.length; i++) {
            RtmChannelAttribute attr = attributes.get(i);
            // The last update fields travel too; for an attribute built with the two-argument
            // constructor they hold that constructor's defaults.
            nativeAttributes[i] = new IRtmChannelAttribute(attr.getKey(), attr.getValue(), attr.getLastUpdateUserId(), attr.getLastUpdateTs());
        }
        return nativeAttributes;
    }

    /**
     * Null options notify nobody.
     */
    private static IChannelAttributeOptions toNativeOptions(ChannelAttributeOptions options) {
        // Example: null options or options built with false give a native option of false; only
        // non-null options built with true give true.
        return new IChannelAttributeOptions(options != null && options.getEnableNotificationToChannelMembers());
    }
}
