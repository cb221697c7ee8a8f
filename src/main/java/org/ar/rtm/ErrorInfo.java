package org.ar.rtm;

/**
 * Failure reported to a ResultCallback: the native error code and, where the SDK knows it, the
 * name of that code.
 */
public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode) {
        // An empty description, not null, for codes with no known name; toString then shows an
        // empty errorDescription.
        this(errorCode, "");
    }

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String toString() {
        return "ErrorInfo {errorCode: " + errorCode + ", errorDescription: " + errorDescription + "}";
    }
}
