/*
 * Turns the integer result code of a channel message send into one of a fixed set of constants,
 * built as a class with a private constructor rather than a Java enum. The constants take codes 0
 * to 4 from the counter swigNext, then explicit codes 101 and 102. swigValues lists all of them
 * for the reverse lookup in swigToEnum.
 */
package org.ar.rtm.jni;

public final class CHANNEL_MESSAGE_ERR_CODE {
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_OK =
            new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_OK");
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_FAILURE =
            new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_FAILURE");
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_SENT_TIMEOUT =
            new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_SENT_TIMEOUT");
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_TOO_OFTEN =
            new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_TOO_OFTEN");
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_INVALID_MESSAGE =
            new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_INVALID_MESSAGE");
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_NOT_INITIALIZED =
            new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_NOT_INITIALIZED", 101);
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN =
            new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN", 102);

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    /**
     * Code 3 passes the index check because swigValues[3] is TOO_OFTEN with code 3. Code 5 fails
     * it, because index 5 holds NOT_INITIALIZED with 101; the scan then finds no code 5, so null
     * is returned.
     */
    public static CHANNEL_MESSAGE_ERR_CODE swigToEnum(int swigValue) {
        if (swigValue == 101) {
            return CHANNEL_MESSAGE_ERR_NOT_INITIALIZED;
        }
        if (swigValue == 102) {
            return CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN;
        }
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        }
        for (int i = 0; i < swigValues.length; i++) {
            if (swigValues[i].swigValue == swigValue) {
                return swigValues[i];
            }
        }
        return null;
    }

    /**
     * swigNext has no initializer, so it is 0 when the first constant is built. OK gets 0 and
     * INVALID_MESSAGE gets 4.
     */
    private CHANNEL_MESSAGE_ERR_CODE(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Setting an explicit code moves the counter to swigValue + 1 for any implicit constant that
     * follows.
     */
    private CHANNEL_MESSAGE_ERR_CODE(String swigName, int swigValue) {
        swigNext = swigValue + 1;

        this.swigName = swigName;
        this.swigValue = swigValue;
    }

    private CHANNEL_MESSAGE_ERR_CODE(String swigName, CHANNEL_MESSAGE_ERR_CODE swigEnum) {
        swigNext = swigEnum.swigValue + 1;

        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
    }

    private final String swigName;
    private final int swigValue;
    private static int swigNext;
    /**
     * Has to come after the constants in the source, since static fields initialize top to bottom
     * and an earlier array would hold nulls.
     */
    private static CHANNEL_MESSAGE_ERR_CODE[] swigValues = {
            CHANNEL_MESSAGE_ERR_OK,
            CHANNEL_MESSAGE_ERR_FAILURE,
            CHANNEL_MESSAGE_ERR_SENT_TIMEOUT,
            CHANNEL_MESSAGE_ERR_TOO_OFTEN,
            CHANNEL_MESSAGE_ERR_INVALID_MESSAGE,
            CHANNEL_MESSAGE_ERR_NOT_INITIALIZED,
            CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN
    };


}
