/*
 * Maps the integer connection state from the native side to five constants with explicit codes 1
 * through 5, using a class with a private constructor in place of a Java enum. swigToEnum converts
 * an int back through the swigValues array.
 */
package org.ar.rtm.jni;

public final class CONNECTION_STATE {
    public final static CONNECTION_STATE CONNECTION_STATE_DISCONNECTED =
            new CONNECTION_STATE("CONNECTION_STATE_DISCONNECTED", 1);
    public final static CONNECTION_STATE CONNECTION_STATE_CONNECTING =
            new CONNECTION_STATE("CONNECTION_STATE_CONNECTING", 2);
    public final static CONNECTION_STATE CONNECTION_STATE_CONNECTED =
            new CONNECTION_STATE("CONNECTION_STATE_CONNECTED", 3);
    public final static CONNECTION_STATE CONNECTION_STATE_RECONNECTING =
            new CONNECTION_STATE("CONNECTION_STATE_RECONNECTING", 4);
    public final static CONNECTION_STATE CONNECTION_STATE_ABORTED =
            new CONNECTION_STATE("CONNECTION_STATE_ABORTED", 5);

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    /**
     * Since the codes start at 1, swigValues[i] holds code i + 1 and the index check never
     * matches, so each lookup is a linear scan over five entries. Code 0, code 6 or any other
     * unlisted code throws IllegalArgumentException.
     */
    public static CONNECTION_STATE swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        }
        for (int i = 0; i < swigValues.length; i++) {
            if (swigValues[i].swigValue == swigValue) {
                return swigValues[i];
            }
        }
        throw new IllegalArgumentException("No enum " + CONNECTION_STATE.class + " with value " + swigValue);
    }

    private CONNECTION_STATE(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private CONNECTION_STATE(String swigName, int swigValue) {
        swigNext = swigValue + 1;

        this.swigName = swigName;
        this.swigValue = swigValue;
    }

    private CONNECTION_STATE(String swigName, CONNECTION_STATE swigEnum) {
        swigNext = swigEnum.swigValue + 1;

        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
    }

    private final String swigName;
    private final int swigValue;
    private static int swigNext;
    /**
     * Declared after the constants so the array picks up built objects rather than nulls; its
     * order sets which code each index holds.
     */
    private static CONNECTION_STATE[] swigValues = {
            CONNECTION_STATE_DISCONNECTED,
            CONNECTION_STATE_CONNECTING,
            CONNECTION_STATE_CONNECTED,
            CONNECTION_STATE_RECONNECTING,
            CONNECTION_STATE_ABORTED
    };


}
