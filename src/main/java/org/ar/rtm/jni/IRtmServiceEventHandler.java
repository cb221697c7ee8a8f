/*
 * Pairs a native pointer and an ownership flag with abstract callbacks that a subclass implements
 * to receive events and results: login and logout, connection state, peer messages and online
 * status, user and channel attribute operations, member counts and token expiry. Most result
 * callbacks carry a long message or request id beside an int error code. Nothing in this class
 * calls the callbacks itself.
 */
package org.ar.rtm.jni;

public abstract class IRtmServiceEventHandler {
	protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected IRtmServiceEventHandler(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    /**
     * Yields 0 instead of throwing when handler is null, and otherwise the pointer stored at
     * construction.
     */
    protected static long getCPtr(IRtmServiceEventHandler handler) {
        return handler == null ? 0L : handler.swigCPtr;
    }

    /**
     * Collection routes through delete, so whatever delete does also runs when the handler is
     * garbage collected.
     */
    @Override
    protected void finalize() {
        delete();
    }

    /**
     * Being synchronized, an explicit call and the finalizer call on the same instance run one at
     * a time.
     */
    public synchronized void delete() {
    }

    /**
     * Leaves swigCPtr at 0 and swigCMemOwn false, the same pointer that getCPtr reports for a null
     * handler.
     */
    public IRtmServiceEventHandler() {
    }

    public abstract void onLoginSuccess();
    public abstract void onLoginFailure(int errorCode);
    public abstract void onLogout(int errorCode);
    public abstract void onConnectionStateChanged(int state, int reason);
    public abstract void onSendMessageResult(long messageId, int errorCode);
    public abstract void onSubscriptionRequestResult(long requestId, int errorCode);
    public abstract void onMessageReceivedFromPeer(String fromPeer, IMessage message);
    public abstract void onPeersOnlineStatusChanged(PeerOnlineStatus status[], int peerCount);
	public abstract void onQueryPeersBySubscriptionOptionResult(long requestId, String[] peers, int peerCount, int errorCode);
	public abstract void onSetLocalUserAttributesResult(long requestId, int errorCode);
	public abstract void onAddOrUpdateLocalUserAttributesResult(long requestId, int errorCode);
	public abstract void onDeleteLocalUserAttributesResult(long requestId, int errorCode);
	public abstract void onClearLocalUserAttributesResult(long requestId, int errorCode);
	/**
	 * Parameter order differs from onGetChannelAttributesResult, so check each position when
	 * implementing both.
	 */
	public abstract void onGetUserAttributesResult(IRtmAttribute[] attributes, String userId, long requestId, int errorCode, int attributeCount);
    public abstract void onSetChannelAttributesResult(long requestId, int errorCode);
    public abstract void onAddOrUpdateChannelAttributesResult(long requestId, int errorCode);
    public abstract void onDeleteChannelAttributesResult(long requestId, int errorCode);
    public abstract void onClearChannelAttributesResult(long requestId, int errorCode);
    public abstract void onGetChannelAttributesResult(IRtmChannelAttribute[] attributes, int attributeCount, int errorCode, long requestId);
    public abstract void onQueryPeersOnlineStatusResult(PeerOnlineStatus status[], int errorCode, long requestId);
	public abstract void onGetChannelMemberCountResult(IRtmChannelMemberCount memberCounts[],int memberCount, int errorCode, long requestId);
	public abstract void onTokenExpired();
	public abstract void onTokenWillExpire();

    protected void swigDirectorDisconnect() {
    }

    public void swigReleaseOwnership() {
    }

    public void swigTakeOwnership() {
    }
}
