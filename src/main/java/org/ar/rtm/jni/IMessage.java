/*
 * Getters fetch every value from native code on each call, so nothing is cached on the Java side.
 */
package org.ar.rtm.jni;

/**
 * Java handle over a native message. Every call passes swigCPtr to ARRtmServiceJNI; release()
 * frees the native message.
 */
public class IMessage {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    public IMessage(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Null maps to address 0, which IChannel.sendMessage passes on for a null message.
     */
    protected static long getCPtr(IMessage obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Under this object's lock, clears the address and the ownership flag without any native call.
     * Later getters therefore pass 0 to native code.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            swigCMemOwn = false;
            swigCPtr = 0;
        }
    }

    public long getMessageId() {
        return ARRtmServiceJNI.nativeMessageGetId(swigCPtr);
    }

    public MESSAGE_TYPE getMessageType() {
        // The native int is turned into a MESSAGE_TYPE instance by swigToEnum.
        return MESSAGE_TYPE.swigToEnum(ARRtmServiceJNI.nativeMessageGetType(swigCPtr));
    }

    public void setText(String text) {
        ARRtmServiceJNI.nativeSetText(swigCPtr, text);
    }

    public String getText() {
        return ARRtmServiceJNI.nativeMessageGetText(swigCPtr);
    }

    public byte[] getRawMessageData() {
        return ARRtmServiceJNI.nativeGetRawMessageData(swigCPtr);
    }

    public long getServerReceivedTs() {
        return ARRtmServiceJNI.nativeGetServerReceivedTs(swigCPtr);
    }

    public boolean isOfflineMessage() {
        return ARRtmServiceJNI.nativeIsOfflineMessage(swigCPtr);
    }

    /**
     * Unlike delete(), this frees natively but leaves swigCPtr as it was.
     */
    public void release() {
        ARRtmServiceJNI.nativeMessageRelease(swigCPtr);
    }
}
