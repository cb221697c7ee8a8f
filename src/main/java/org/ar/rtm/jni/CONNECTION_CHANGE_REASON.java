package org.ar.rtm.jni;

/**
 * Numbering starts at 1 because LOGIN is given 1 explicitly. The later constants count on from it,
 * so LOGIN_SUCCESS is 2 and REMOTE_LOGIN is 8.
 */
public final class CONNECTION_CHANGE_REASON {
    public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_LOGIN =
            new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_LOGIN", 1);
    public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_LOGIN_SUCCESS =
            new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_LOGIN_SUCCESS");
    public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_LOGIN_FAILURE =
            new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_LOGIN_FAILURE");
    public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_LOGIN_TIMEOUT =
            new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_LOGIN_TIMEOUT");
    public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_INTERRUPTED =
            new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_INTERRUPTED");
    public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_LOGOUT =
            new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_LOGOUT");
    public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_BANNED_BY_SERVER =
            new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_BANNED_BY_SERVER");
    public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_REMOTE_LOGIN =
            new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_REMOTE_LOGIN");

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    /**
     * Unlike the error enums, an unknown code throws IllegalArgumentException here instead of
     * returning null.
     */
    public static CONNECTION_CHANGE_REASON swigToEnum(int i) {
        CONNECTION_CHANGE_REASON[] swigValues = CONNECTION_CHANGE_REASON.swigValues;
        // Array position 0 holds code 1, so for 1 to 8 this check always fails and the loop below
        // finds the match. Only the out-of-range test guards the lookup itself.
        if (i < swigValues.length && i >= 0 && swigValues[i].swigValue == i) {
            return swigValues[i];
        }
        int i2 = 0;
        while (true) {
            CONNECTION_CHANGE_REASON[] swigValues2 = CONNECTION_CHANGE_REASON.swigValues;
            if (i2 < swigValues2.length) {
                if (swigValues2[i2].swigValue == i) {
                    return swigValues2[i2];
                }
                i2++;
            } else {
                throw new IllegalArgumentException("No enum " + CONNECTION_CHANGE_REASON.class + " with value " + i);
            }
        }
    }

    /**
     * The implicit code is the previous constant's code plus one. Inserting a constant in the
     * middle shifts every code that follows.
     */
    private CONNECTION_CHANGE_REASON(String str) {
        int i = swigNext;
        swigNext = i + 1;

        this.swigName = str;
        this.swigValue = i;
    }

    /**
     * An explicit code resets the counter for the constants after it.
     */
    private CONNECTION_CHANGE_REASON(String str, int i) {
        swigNext = i + 1;

        this.swigName = str;
        this.swigValue = i;
    }

    private CONNECTION_CHANGE_REASON(String str, CONNECTION_CHANGE_REASON connection_change_reason) {
        swigNext = connection_change_reason.swigValue + 1;

        this.swigName = str;
        this.swigValue = connection_change_reason.swigValue;
    }

    private final String swigName;
    private final int swigValue;
    private static int swigNext;
    /**
     * Array order matches declaration order, but the index is one less than the code.
     */
    private static CONNECTION_CHANGE_REASON[] swigValues = {
            CONNECTION_CHANGE_REASON_LOGIN,
            CONNECTION_CHANGE_REASON_LOGIN_SUCCESS,
            CONNECTION_CHANGE_REASON_LOGIN_FAILURE,
            CONNECTION_CHANGE_REASON_LOGIN_TIMEOUT,
            CONNECTION_CHANGE_REASON_INTERRUPTED,
            CONNECTION_CHANGE_REASON_LOGOUT,
            CONNECTION_CHANGE_REASON_BANNED_BY_SERVER,
            CONNECTION_CHANGE_REASON_REMOTE_LOGIN
    };


}
