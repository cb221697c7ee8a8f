package org.ar.rtm.jni;

/**
 * Java handle over a native file message; the SDK receives these but does not read them.
 */
public class IFileMessage extends IMessage {
    /**
     * Protected, so only this package and subclasses build these from native addresses.
     */
    protected IFileMessage(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
