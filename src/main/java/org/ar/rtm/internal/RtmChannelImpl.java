/*
 * Connects one named channel to the native RTM channel and turns its asynchronous events into
 * ResultCallback and RtmChannelListener calls. attach creates the native channel with an inner
 * handler. join, leave and getMembers each keep a single pending callback, and sendMessage keeps
 * one per message ID, stored only when the native call returns OK. The handler takes and clears
 * the matching callback under mChannelCallbackLock and invokes it after releasing the lock. Calls
 * made before attach, after detach, or rejected by the native layer fail at once on the caller's
 * thread, and nested locking always takes mChannelLock first, then mChannelCallbackLock.
 */
package org.ar.rtm.internal;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;

import org.ar.rtm.ErrorInfo;
import org.ar.rtm.ResultCallback;
import org.ar.rtm.RtmChannel;
import org.ar.rtm.RtmChannelAttribute;
import org.ar.rtm.RtmChannelListener;
import org.ar.rtm.RtmChannelMember;
import org.ar.rtm.RtmMessage;
import org.ar.rtm.RtmSdkContext;
import org.ar.rtm.SendMessageOptions;
import org.ar.rtm.jni.CHANNEL_MESSAGE_ERR_CODE;
import org.ar.rtm.jni.GET_MEMBERS_ERR;
import org.ar.rtm.jni.IChannel;
import org.ar.rtm.jni.IChannelEventHandler;
import org.ar.rtm.jni.IChannelMember;
import org.ar.rtm.jni.IFileMessage;
import org.ar.rtm.jni.IImageMessage;
import org.ar.rtm.jni.IMessage;
import org.ar.rtm.jni.IRtmChannelAttribute;
import org.ar.rtm.jni.ISendMessageOptions;
import org.ar.rtm.jni.JOIN_CHANNEL_ERR;
import org.ar.rtm.jni.LEAVE_CHANNEL_ERR;
import org.ar.rtm.jni.MESSAGE_TYPE;

public class RtmChannelImpl extends RtmChannel  {

    /**
     * Fixed at construction, and stamped on every member object the handler builds for listener
     * events.
     */
    private String mChannelId;

    private RtmClientImpl mRtmClient;

    /**
     * Null until attach succeeds and again after detach; every outgoing call checks it through
     * isNativeReady before touching it.
     */
    private IChannel mChannelNative;

    private ChannelEventHandlerNative mChannelListenerNative;

    private RtmChannelListener mChannelListener;

    /**
     * Guards mRtmClient, mChannelNative and mChannelListenerNative across attach, detach and the
     * outgoing calls.
     */
    private final byte[] mChannelLock = new byte[0];

    /**
     * Guards the pending callback fields and the send-callback cache, which outgoing calls write
     * and the handler reads and clears.
     */
    private final byte[] mChannelCallbackLock = new byte[0];

    private long mChannelNativeHandle;

    /**
     * At most one pending join is tracked; a second successful join before the result arrives
     * replaces this callback.
     */
    private ResultCallback<Void> mJoinChannelCallback;

    private ResultCallback<Void> mLeaveChannelCallback;

    private ResultCallback<List<RtmChannelMember>> mGetMembersCallback;

    /**
     * Keyed by native message ID. Once 500 sends are pending, LruCache evicts the least recently
     * used entry, and that callback is never called.
     */
    private final LruCache<Long, ResultCallback<Void>> mSendChannelMessageCallbacks = new LruCache<>(500);

    /**
     * Receives the native channel events. Result methods hand each pending callback out at most
     * once, and event methods forward to mChannelListener only if one was given.
     */
    private class ChannelEventHandlerNative extends IChannelEventHandler {
        @Override
        public void onJoinSuccess() {
            ResultCallback<Void> joinChannelCallback = null;
            // Taking and clearing under the lock lets only one event claim the callback; it is run
            // after the lock is released.
            synchronized (mChannelCallbackLock) {
                if (mJoinChannelCallback != null) {
                    joinChannelCallback = mJoinChannelCallback;
                    mJoinChannelCallback = null;
                }
            }
            if (joinChannelCallback != null) {
                joinChannelCallback.onSuccess(null);
            }
        }

        @Override
        public void onJoinFailure(int errorCode) {
            JOIN_CHANNEL_ERR joinChannelErr = JOIN_CHANNEL_ERR.swigToEnum(errorCode);
            // A code with no JOIN_CHANNEL_ERR constant is dropped, and the pending callback stays
            // set.
            if (joinChannelErr == null) {
                return;
            }

            ResultCallback<Void> joinChannelCallback = null;
            synchronized (mChannelCallbackLock) {
                if (mJoinChannelCallback!= null) {
                    joinChannelCallback = mJoinChannelCallback;
                    mJoinChannelCallback = null;
                }
            }
            if (joinChannelCallback != null) {
                joinChannelCallback.onFailure(new ErrorInfo(joinChannelErr.swigValue(), joinChannelErr.toString()));
            }
        }

        @Override
        public void onLeave(int errorCode) {
            LEAVE_CHANNEL_ERR leaveChannelErr = LEAVE_CHANNEL_ERR.swigToEnum(errorCode);
            // As in onJoinFailure, a code with no enum constant is dropped.
            if (leaveChannelErr == null) {
                return;
            }
            ResultCallback<Void> leaveChannelCallback = null;
            synchronized (mChannelCallbackLock) {
                if (mLeaveChannelCallback != null) {
                    leaveChannelCallback = mLeaveChannelCallback;
                    mLeaveChannelCallback = null;
                }
            }

            // Only LEAVE_CHANNEL_ERR_OK counts as success; any other known code becomes an
            // ErrorInfo with the enum's value and name.
            if (leaveChannelCallback != null) {
                if (leaveChannelErr == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK) {
                    leaveChannelCallback.onSuccess(null);
                } else {
                    leaveChannelCallback.onFailure(new ErrorInfo(leaveChannelErr.swigValue(), leaveChannelErr.toString()));
                }
            }
        }

        @Override
        public void onMessageReceived(String userId, IMessage iMessage) {
            if (iMessage != null) {
                if (mChannelListener != null) {
                    RtmMessageImpl rtmMessage = null;
                    // Undefined messages are dropped. Text messages carry their text, and raw ones
                    // carry the bytes with getText as the description; both keep the server
                    // timestamp and offline flag.
                    if (iMessage.getMessageType() != MESSAGE_TYPE.MESSAGE_TYPE_UNDEFINED) {
                        if (iMessage.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_TEXT) {
                            String text = iMessage.getText();
                            long serverReceivedTS = iMessage.getServerReceivedTs();
                            boolean offlineMessage = iMessage.isOfflineMessage();
                            rtmMessage = new RtmMessageImpl(text, serverReceivedTS, offlineMessage);
                        } else if (iMessage.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_RAW) {
                            byte[] rawMessage = iMessage.getRawMessageData();
                            String description = iMessage.getText();
                            long serverReceivedTS = iMessage.getServerReceivedTs();
                            boolean offlineMessage = iMessage.isOfflineMessage();
                            rtmMessage = new RtmMessageImpl(rawMessage, description, serverReceivedTS, offlineMessage);
                        }
                        // The sender is wrapped together with this channel's ID before it reaches
                        // the listener.
                        RtmChannelMemberImpl member = new RtmChannelMemberImpl(userId, mChannelId);
                        mChannelListener.onMessageReceived(rtmMessage, member);
                    }
                }
            }
        }

        @Override
        public void onSendMessageResult(long messageId, int  errorCode) {
            CHANNEL_MESSAGE_ERR_CODE messageErr = CHANNEL_MESSAGE_ERR_CODE.swigToEnum(errorCode);
            if (messageErr == null) {
                return;
            }

            ResultCallback<Void> sendMessageCallback = null;
            synchronized (mChannelCallbackLock) {
                // The message ID matches the key stored by sendMessage. An ID with no entry,
                // because no callback was given or the entry was evicted, leaves nothing to call.
                sendMessageCallback = mSendChannelMessageCallbacks.remove(messageId);
            }

            if (sendMessageCallback != null) {
                if (messageErr == CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK) {
                    sendMessageCallback.onSuccess(null);
                } else {
                    sendMessageCallback.onFailure(new ErrorInfo(messageErr.swigValue(), messageErr.toString()));
                }
            }
        }

        @Override
        public void onMemberJoined(String userId) {
            if (mChannelListener != null) {
                RtmChannelMemberImpl member = new RtmChannelMemberImpl(userId, mChannelId);
                mChannelListener.onMemberJoined(member);
            }
        }

        @Override
        public void onMemberLeft(String userId) {
            if (mChannelListener != null) {
                RtmChannelMemberImpl member = new RtmChannelMemberImpl(userId, mChannelId);
                mChannelListener.onMemberLeft(member);
            }
        }

        @Override
        public void onFileMessageReceived(String userId, IFileMessage iFileMessage) {
            // NOT SUPPORTED
        }

        @Override
        public void onImageMessageReceived(String userId, IImageMessage iImageMessage) {
            // NOT SUPPORTED
        }

        @Override
        public void onGetMembers(IChannelMember[] members, int errorCode) {
            GET_MEMBERS_ERR memberErr = GET_MEMBERS_ERR.swigToEnum(errorCode);
            if (memberErr == null) {
                return;
            }

            ResultCallback<List<RtmChannelMember>> getMembersCallback = null;
            // Taken under mChannelCallbackLock like the other handlers, so the result cannot
            // overtake getMembers storing the callback.
            synchronized (mChannelCallbackLock) {
                if (mGetMembersCallback != null) {
                    getMembersCallback = mGetMembersCallback;
                    mGetMembersCallback = null;
                }
            }

            if (getMembersCallback != null) {
                if (memberErr != GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                    getMembersCallback.onFailure(new ErrorInfo(memberErr.swigValue(), memberErr.toString()));
                } else {
                    if (members == null) {
                        // A success code with a null array is reported as a failure.
                        getMembersCallback.onFailure(new ErrorInfo(GET_MEMBERS_ERR.GET_MEMBERS_ERR_FAILURE.swigValue()));
                    } else {
                        // Each native member is released right after being wrapped; an empty array
                        // gives the callback an empty list on success.
                        List<RtmChannelMember> membersList = new ArrayList<RtmChannelMember>();
                        for (int i = 0; i < members.length; ++i) {
                            membersList.add(new RtmChannelMemberImpl(members[i]));
                            members[i].release();
                        }
                        getMembersCallback.onSuccess(membersList);
                    }
                }
            }
        }

        public void onAttributesUpdated(IRtmChannelAttribute[] attributes) {
            // A null array is ignored, but an empty one still reaches the listener as an empty
            // list.
            if (attributes != null)  {
                if (mChannelListener != null) {
                    List<RtmChannelAttribute> attributesList = new ArrayList<>();
                    if (attributes.length > 0) {
                        for (int i = 0; i < attributes.length; i++) {
                            IRtmChannelAttribute attr = attributes[i];
                            // Each native attribute is copied by key, value, last updating user
                            // and last update time.
                            RtmChannelAttribute rAttr = new RtmChannelAttribute(attr.getKey(), attr.getValue(), attr.getLastUpdateUserId(), attr.getLastUpdateTs());
                            attributesList.add(rAttr);
                        }
                    }
                    mChannelListener.onAttributesUpdated(attributesList);
                }
            }
        }

        public void onMemberCountUpdated(int memberCount){
            if (mChannelListener != null) {
                mChannelListener.onMemberCountUpdated(memberCount);
            }
        }
    }

    public RtmChannelImpl(String channelId, RtmChannelListener channelListener) {
        mChannelId = channelId;
        mChannelListener = channelListener;
    }

    /**
     * Creates the native channel through the client's service and wires the handler to it. Returns
     * false when createChannel gives null, which leaves the channel not ready.
     */
    boolean attach(RtmClientImpl rtmClient) {
        synchronized (mChannelLock) {
            mRtmClient = rtmClient;

            mChannelListenerNative = new ChannelEventHandlerNative();
            mChannelNative = mRtmClient.mRtmServiceNative.createChannel(mChannelId, mChannelListenerNative);

            return mChannelNative != null;
        }
    }

    /**
     * Releases the native channel and drops the client. Afterwards isNativeReady is false, so
     * every outgoing call fails at once.
     */
    void detach() {
        synchronized (mChannelLock) {
            if (mChannelNative != null) {
                mChannelNative.release();
                mChannelNative = null;
            }

            if (mChannelListenerNative != null) {
                mChannelListenerNative = null;
            }
            mRtmClient = null;
        }
    }

    boolean isChannelNativeReady() {
        synchronized (mChannelLock) {
            return isNativeReady();
        }
    }

    /**
     * The caller must hold mChannelLock. All three references must be present before any native
     * call is made.
     */
    private boolean isNativeReady() {
        return mChannelNative != null && mRtmClient != null && mRtmClient.mRtmServiceNative != null;
    }


    @Override
    public void join(ResultCallback<Void> resultCallback) {
        JOIN_CHANNEL_ERR errCode = null;
        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    // The callback is stored inside the same lock that join is called under, so a
                    // result reaching the handler waits until the callback is in place.
                    errCode = RtmSdkContext.swigValueToEnumSafe(mChannelNative.join(), JOIN_CHANNEL_ERR.class);
                    if (errCode == JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK) {
                        mJoinChannelCallback = resultCallback;
                    }
                }
            }
        }

        // Failures are reported synchronously. For example, before attach errCode stays null and
        // the callback gets JOIN_CHANNEL_ERR_REJECTED, while a non-OK native code is passed
        // through as it is.
        if ((errCode !=  JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK) && resultCallback != null) {
            if (errCode == null) {
                errCode = JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_REJECTED;
            }
            resultCallback.onFailure(new ErrorInfo(errCode.swigValue(), errCode.toString()));
        }
    }

    @Override
    public void leave(ResultCallback<Void> resultCallback) {
        LEAVE_CHANNEL_ERR errCode = null;
        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    // Same pattern as join: the callback is kept only when the native leave
                    // returns OK.
                    errCode = RtmSdkContext.swigValueToEnumSafe(mChannelNative.leave(), LEAVE_CHANNEL_ERR.class);
                    if (errCode == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK) {
                        mLeaveChannelCallback = resultCallback;
                    }
                }
            }
        }

        // A null result, as when the channel is not ready, is reported as
        // LEAVE_CHANNEL_ERR_REJECTED.
        if (errCode != LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK && resultCallback != null) {
            if (errCode == null) {
                errCode = LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_REJECTED;
            }
            resultCallback.onFailure(new ErrorInfo(errCode.swigValue(), errCode.toString()));
        }
    }

    @Override
    public void sendMessage(RtmMessage message, ResultCallback<Void> resultCallback) {
        // A null option selects the native send without options.
        sendMessage(message,null, resultCallback);
    }

    @Override
    public void sendMessage(RtmMessage message, SendMessageOptions option, ResultCallback<Void> resultCallback) {
        CHANNEL_MESSAGE_ERR_CODE errCode = null;

        // Under mChannelLock, like join and leave, so detach cannot release the native channel
        // between the check and the send.
        synchronized (mChannelLock) {
            if (isNativeReady()) {
                if (message != null) {
                    IMessage msg = null;
                    // Only TEXT messages get a native message here. For any other type msg stays
                    // null, errCode stays null, and the callback receives
                    // CHANNEL_MESSAGE_ERR_FAILURE.
                    if (message.getMessageType() == RtmMessage.TEXT) {
                        msg = mRtmClient.mRtmServiceNative.createMessage(message.getText());
                    }

                    if (msg != null) {
                        msg.setText(message.getText());
                        int messageErr;
                        // Under the callback lock, so the native result cannot overtake the put below.
                        synchronized (mChannelCallbackLock) {
                            if (option == null) {
                                messageErr = mChannelNative.sendMessage(msg);
                            } else {
                                // The two option flags are copied into the native options object.
                                ISendMessageOptions sendMessageOptions = new ISendMessageOptions(option.enableOfflineMessaging, option.enableHistoricalMessaging);
                                messageErr = mChannelNative.sendMessage(msg, sendMessageOptions);
                            }
                            errCode = RtmSdkContext.swigValueToEnumSafe(messageErr, CHANNEL_MESSAGE_ERR_CODE.class);
                            if (errCode == CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK && resultCallback != null) {
                                // Without a callback nothing is cached, so the later result for
                                // this ID finds no entry.
                                mSendChannelMessageCallbacks.put(msg.getMessageId(), resultCallback);
                            }
                        }
                        // The message ID was read before this release, and the native message is
                        // freed whether or not the send succeeded.
                        msg.release();
                    }
                }
            }
        }

        if (errCode != CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK && resultCallback != null) {
            if (errCode == null) {
                errCode = CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE;
            }
            resultCallback.onFailure(new ErrorInfo(errCode.swigValue(), errCode.toString()));
        }
    }

    @Override
    public void getMembers(ResultCallback<List<RtmChannelMember>> resultCallback) {
        // With a null callback, nothing is requested from the native channel at all.
        if (resultCallback != null) {
            GET_MEMBERS_ERR errCode = null;
            synchronized (mChannelLock) {
                if (isNativeReady()) {
                    synchronized (mChannelCallbackLock) {
                        // Only one member request is tracked; a second successful call before the
                        // result arrives replaces the first callback.
                        errCode = RtmSdkContext.swigValueToEnumSafe(mChannelNative.getMembers(), GET_MEMBERS_ERR.class);
                        if (errCode == GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                            mGetMembersCallback = resultCallback;
                        }
                    }
                }
            }

            // Before attach or after detach, errCode is null and becomes GET_MEMBERS_ERR_FAILURE,
            // unlike join and leave, which use REJECTED.
            if (errCode != GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                if (errCode == null) {
                    errCode = GET_MEMBERS_ERR.GET_MEMBERS_ERR_FAILURE;
                }
                resultCallback.onFailure(new ErrorInfo(errCode.swigValue(), errCode.toString()));
            }
        }
    }


    @Override
    public String getId() {
        return mChannelId;
    }

    /**
     * Makes release one-shot, so a second call does not detach again.
     */
    private boolean mIsReleased = false;

    /**
     * Detaches the native channel. The object keeps its ID afterwards, but join, leave,
     * sendMessage and getMembers then fail immediately.
     */
    public void release() {
        if (!mIsReleased) {
            detach();
            mIsReleased = true;
        }
    }
}
