/*
 * Converts the integer reason carried with a connection state change into one of a fixed set of
 * constants, implemented as a class with a private constructor rather than a Java enum. LOGIN is
 * set to 1 explicitly and the others count on from there, so the codes are 1 through 8. swigToEnum
 * maps an int back through the swigValues array.
 */
package org.ar.rtm.jni;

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
     * Because the codes start at 1, index i in swigValues holds code i + 1, so the fast path never
     * matches and every lookup falls through to the scan. For example, code 3 first checks
     * swigValues[3], which is LOGIN_TIMEOUT with code 4, and the scan then finds LOGIN_FAILURE. A
     * code outside 1 to 8 throws IllegalArgumentException instead of returning null.
     */
    public static CONNECTION_CHANGE_REASON swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        }
        for (int i = 0; i < swigValues.length; i++) {
            if (swigValues[i].swigValue == swigValue) {
                return swigValues[i];
            }
        }
        throw new IllegalArgumentException("No enum " + CONNECTION_CHANGE_REASON.class + " with value " + swigValue);
    }

    private CONNECTION_CHANGE_REASON(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Moving swigNext to swigValue + 1 is what gives LOGIN_SUCCESS code 2 after LOGIN takes 1.
     */
    private CONNECTION_CHANGE_REASON(String swigName, int swigValue) {
        swigNext = swigValue + 1;

        this.swigName = swigName;
        this.swigValue = swigValue;
    }

    private CONNECTION_CHANGE_REASON(String swigName, CONNECTION_CHANGE_REASON swigEnum) {
        swigNext = swigEnum.swigValue + 1;

        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
    }

    private final String swigName;
    private final int swigValue;
    private static int swigNext;
    /**
     * Listed after the constants so they already exist when the array is built; the order sets
     * which code sits at each index.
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
