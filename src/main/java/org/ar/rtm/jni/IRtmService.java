package org.ar.rtm.jni;

/**
 * Java handle over a native service pointer. Every call passes swigCPtr to ARRtmServiceJNI, so a
 * zeroed pointer reaches native code as 0.
 */
public class IRtmService {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    /**
     * cMemoryOwn decides what delete() does. An owning wrapper cannot be released through
     * delete().
     */
    public IRtmService(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Returns 0 for a null wrapper.
     */
    protected static long getCPtr(IRtmService obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * When the wrapper owns the memory, the first call clears ownership and throws, leaving
     * swigCPtr set. A later call then only zeroes the pointer.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                throw new UnsupportedOperationException("C++ destructor does not have public access");
            }
            swigCPtr = 0;
        }
    }

    /*
      Destroy `IRtmService`.
     */
    public void release() {
        // swigCPtr is not cleared here, so later calls on this object still pass the same pointer.
        ARRtmServiceJNI.nativeRelease(swigCPtr);
    }

    /*
      Login an RTM service.

      @param userId The ID of the user to login.
      @param token The token for authentication.
     */
    public int login(String userId, String token) {
        return ARRtmServiceJNI.nativeLogin(swigCPtr, userId, token);
    }

    /*
      Logout an RTM service.
     */
    public int logout() {
        return ARRtmServiceJNI.nativeLogout(swigCPtr);
    }

    /*
      Create a `IMessage` object and initialize it with text contents.

      @param text The text contents of the message.

      @return
        - `IMessage` instance when the method call succeeds.
       - `NULL` when the method call fails.
     */
    public IMessage createMessage(String text) {
        // A result of 0 means native creation failed.
        long cPtr = ARRtmServiceJNI.nativeCreateMessageSWIG1(swigCPtr, text);
        // The wrapper is created with ownership false, unlike createChannel and getRtmCallManager,
        // which pass true.
        return (cPtr == 0) ? null : new IMessage(cPtr, false);
    }

    /*
      Sends a peer-to-peer message to a specified peer user.
  @param peerId The ID of the peer user.
  @param message The message to be sent.
     */
    public int sendMessageToPeer(String peerId, IMessage message)
    {
        // A null message is sent as pointer 0.
        return ARRtmServiceJNI.nativeSendMessageToPeerSWIG0(swigCPtr, peerId, IMessage.getCPtr(message));
    }

    /*
      Sends a peer-to-peer message to a specified peer user.

      @param peerId The ID of the peer user.
      @param message The message to be sent.
      @param sendMessageOptions The options of sending peer message.
     */
    public int sendMessageToPeer(String peerId, IMessage message, ISendMessageOptions sendMessageOptions) {
        // sendMessageOptions must be non-null because its fields are read directly. Only the
        // offline and historical flags are forwarded.
        return ARRtmServiceJNI.nativeSendMessageToPeerSWIG1(swigCPtr, peerId, IMessage.getCPtr(message), sendMessageOptions.enableOfflineMessaging,
            sendMessageOptions.enableHistoricalMessaging);
    }

    /*
      Creates an `IChannel` instance.

      @param channelId The channel ID.
      @param eventHandler The `IChannelEventHandler` object.

      @return
        - `IChannel` object, if the method call succeeds.
       - `NULL`, if the method call fails.
     */
    public IChannel createChannel(String channelId, IChannelEventHandler eventHandler) {
        long cPtr = ARRtmServiceJNI.nativeCreateChannel(swigCPtr, channelId, eventHandler);
        // The returned channel wrapper is marked as owning its native object.
        return (cPtr == 0) ? null : new IChannel(cPtr, true);
    }

    /*
      Queries whether or not specified peer users are currently online.

      @param peerIds The list of peer users IDs.
      @param peerCount The number of peers to be queried.
      @param requestId The request ID.
     */
    public int queryPeersOnlineStatus(String[] peerIds, int peerCount, long requestId) {
        // peerCount is passed on as given and is not checked against peerIds.length here.
        return ARRtmServiceJNI.nativeQueryPeersOnlineStatus(swigCPtr, peerIds, peerCount, requestId);
    }

    /*
      Gets the peers of the local user's subscription list for the given option.

      @param subscriptionOption Type of peers to fetch.
      @param requestId The request ID.
     */
    public int queryPeersBySubscriptionOption(PEER_SUBSCRIPTION_OPTION subscriptionOption, long requestId) {
        // subscriptionOption must be non-null, since its swigValue() is what crosses to native
        // code.
        return ARRtmServiceJNI.nativeQueryPeersBySubscriptionOption(swigCPtr, subscriptionOption.swigValue(), requestId);
    }

    /*
      subscribe online status of specified peer users.

      @param peerIds The list of peer users IDs.
      @param peerCount The number of peers to be subscribe.
      @param requestId The request ID.
     */
    public int subscribePeersOnlineStatus(String[] peerIds, int peerCount, long requestId) {
        // As with the query call, peerCount is forwarded without being compared to the array
        // length.
        return ARRtmServiceJNI.nativeSubscribePeersOnlineStatus(swigCPtr, peerIds, peerCount, requestId);
    }

    /*
      unsubscribe online status of specified peer users.

      @param peerIds The list of peer users IDs.
      @param peerCount The number of peers to be unsubscribed.
      @param requestId The request ID.
     */
    public int unsubscribePeersOnlineStatus(String[] peerIds, int peerCount, long requestId) {
        return ARRtmServiceJNI.nativeUnsubscribePeersOnlineStatus(swigCPtr, peerIds, peerCount, requestId);
    }

    /*
      Get number of online members in multiple channels.

      @param channelIds The channel IDs.
      @param requestId The request ID.
     */
    public int getChannelMemberCount(String[] channelIds, long requestId) {
        return ARRtmServiceJNI.nativeGetChannelMemberCount(swigCPtr, channelIds, requestId);
    }

    /*
      Set one or several user attribute items of local user.

      @param attributes The array of attribute items to be set.
      @param requestId The request ID.
     */
    public int setLocalUserAttributes(IRtmAttribute[] attributes, long requestId) {
        return ARRtmServiceJNI.nativeSetLocalUserAttributes(swigCPtr, attributes, requestId);
    }

    /*
      Add or update local user attribute items of local user.

      @param attributes The array of attribute items to be added or updated.
      @param requestId The request ID.
     */
    public int addOrUpdateLocalUserAttributes(IRtmAttribute[] attributes, long requestId) {
        return ARRtmServiceJNI.nativeAddOrUpdateLocalUserAttributes(swigCPtr, attributes, requestId);
    }

    /*
      Delete several user attribute items of the local user by `keys`.

      @param keys The keys of the attribute items to be deleted.
      @param requestId The request ID.
     */
    public int deleteLocalUserAttributesByKeys(String[] keys, long requestId) {
        return ARRtmServiceJNI.nativeDeleteLocalUserAttributesByKeys(swigCPtr, keys, requestId);
    }

    /*
      Clear all the user attribute items of the local user.

      @param requestId The request ID.
     */
    public int clearLocalUserAttributes(long requestId) {
        return ARRtmServiceJNI.nativeClearLocalUserAttributes(swigCPtr, requestId);
    }

    /*
      Get all the attribute items of the specified user.

      @param userId The specified user to get.
      @param requestId The request ID.
     */
    public int getUserAttributes(String userId, long requestId) {
        return ARRtmServiceJNI.nativeGetUserAttributes(swigCPtr, userId, requestId);
    }

    /*
      Get the specified attribute items of the specified user.

      @param userId The specified user to get.
      @param keys The specified attribute items to get.
      @param requestId The request ID.
     */
    public int getUserAttributesByKeys(String userId, String[] keys, long requestId) {
        return ARRtmServiceJNI.nativeGetUserAttributesByKeys(swigCPtr, userId, keys, requestId);
    }

    /*
        Set attributes for a channel.
        @param channelId The channel ID.
        @param attributes An array of `IRtmChannelAttribute` instances to be stored.
        @param options An `IChannelAttributeOptions` instance.
        @param requestId The request ID.
     */
    public int setChannelAttributes(String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions options, long requestId)
    {
        // The options object is passed as-is, with no null check on this side.
        return ARRtmServiceJNI.nativeSetChannelAttributes(swigCPtr, channelId, attributes, options, requestId);
    }

    /*
        Add or update attributes for a channel.
        @param channelId The channel ID.
        @param attributes An array of `IRtmChannelAttribute` instances to be added or updated.
        @param options An `IChannelAttributeOptions` instance.
        @param requestId The request ID.
     */
    public int addOrUpdateChannelAttributes(String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions options, long requestId)
    {
        return ARRtmServiceJNI.nativeAddOrUpdateChannelAttributes(swigCPtr, channelId, attributes, options, requestId);
    }

    /*
        Delete attributes of a channel by keys.
        @param channelId The channel ID.
        @param keys The keys of the attributes to be deleted.
        @param options An `IChannelAttributeOptions` instance.
        @param requestId The request ID.
    */
    public int deleteChannelAttributesByKeys(String channelId, String[] keys, IChannelAttributeOptions options, long requestId)
    {
        return ARRtmServiceJNI.nativeDeleteChannelAttributesByKeys(swigCPtr, channelId, keys, options, requestId);
    }

    /*
        Clear all attributes of a channel.
        @param channelId The channel ID.
        @param options An `IChannelAttributeOptions` instance.
        @param requestId The request ID.
    */
    public int clearChannelAttributes(String channelId, IChannelAttributeOptions options, long requestId)
    {
        return ARRtmServiceJNI.nativeClearChannelAttributes(swigCPtr, channelId, options, requestId);
    }

    /*
        Get all attributes of a channel.
        @param channelId The channel ID.
        @param requestId The request ID.
    */
    public int getChannelAttributes(String channelId, long requestId)
    {
        return ARRtmServiceJNI.nativeGetChannelAttributes(swigCPtr, channelId, requestId);
    }

    /*
        Get the specified attributes of a channel.
        @param channelId The channel ID.
        @param attributeKeys The keys of the attributes to be retrieved.
        @param requestId The request ID.
     */
    public int getChannelAttributesByKeys(String channelId, String[] attributeKeys, long requestId)
    {
        return ARRtmServiceJNI.nativeGetChannelAttributesByKeys(swigCPtr, channelId, attributeKeys, requestId);
    }

    /*
      Get manager for call invitation.

      @param eventHandler The event handler of call invitation.
      @return
            - `IRtmCallManager`, if the method call succeeds.
       - `NULL`, if the method call fails.
*/
    public IRtmCallManager getRtmCallManager(IRtmCallEventHandler eventHandler)
    {
        long cPtr = ARRtmServiceJNI.nativeGetRtmCallManager(swigCPtr, eventHandler);
        // The call manager wrapper is marked as owning its native object, and a result of 0 yields
        // null.
        return (cPtr == 0) ? null : new IRtmCallManager(cPtr, true);
    }

    /*
        Sets the SDK options.

        @param parameters Parameters formatted as a JSON string.
    */
    public int setParameters(String parameters) {
        return ARRtmServiceJNI.nativeSetParameters(swigCPtr, parameters);
    }

    /*
      Renews the token.

      @param token The authentication info.
    */
    public int renewToken(String token) {
        return ARRtmServiceJNI.nativeReNewToken(swigCPtr, token);
    }

    /*
      Sets the log file.

      @param filePath The path of the log file.
    */
    public int setLogFile(String filePath) {
        return ARRtmServiceJNI.nativeSetLogFile(swigCPtr, filePath);
    }

    /*
      Sets the log file filter.

      @param filter Logging log filter level.
    */
    public int setLogFilter(int filter) {
        return ARRtmServiceJNI.nativeSetLogFilter(swigCPtr, filter);
    }

    /*
      Sets the log file size.

      @param fileSize The size of the log file.
    */
    public int setLogFileSize(int fileSize) {
        return ARRtmServiceJNI.nativeSetLogFileSize(swigCPtr, fileSize);
    }
}
