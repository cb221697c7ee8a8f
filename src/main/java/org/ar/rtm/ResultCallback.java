package org.ar.rtm;

/**
 * Answer to an asynchronous call: exactly one of the two methods is called, on the thread that
 * delivers the native event, or at once on the calling thread when the call fails early.
 */
public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    /**
     * Gets the native code, and its name where one is known.
     */
    void onFailure(ErrorInfo errorInfo);
}
