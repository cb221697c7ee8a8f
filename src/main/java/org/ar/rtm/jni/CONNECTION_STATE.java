package org.ar.rtm.jni;

/**
 * Every state has an explicit code from 1 to 5. Reordering the declarations therefore does not
 * change the codes, unlike the implicitly numbered enums.
 */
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
     * Converts a native state code. An unknown value, including 0, throws
     * IllegalArgumentException.
     */
    public static CONNECTION_STATE swigToEnum(int i) {
        CONNECTION_STATE[] swigValues = CONNECTION_STATE.swigValues;
        // Index 0 holds code 1, so this direct check never matches. Resolution always comes from
        // the linear scan, which costs at most five steps.
        if (i < swigValues.length && i >= 0 && swigValues[i].swigValue == i) {
            return swigValues[i];
        }
        int i2 = 0;
        while (true) {
            CONNECTION_STATE[] swigValues2 = CONNECTION_STATE.swigValues;
            if (i2 < swigValues2.length) {
                if (swigValues2[i2].swigValue == i) {
                    return swigValues2[i2];
                }
                i2++;
            } else {
                throw new IllegalArgumentException("No enum " + CONNECTION_STATE.class + " with value " + i);
            }
        }
    }

    /**
     * This constructor is unused here because every state passes an explicit code.
     */
    private CONNECTION_STATE(String str) {
        int i = swigNext;
        swigNext = i + 1;

        this.swigName = str;
        this.swigValue = i;
    }

    private CONNECTION_STATE(String str, int i) {
        swigNext = i + 1;

        this.swigName = str;
        this.swigValue = i;
    }

    private CONNECTION_STATE(String str, CONNECTION_STATE connection_state) {
        swigNext = connection_state.swigValue + 1;

        this.swigName = str;
        this.swigValue = connection_state.swigValue;
    }

    private final String swigName;
    private final int swigValue;
    private static int swigNext;
    /**
     * Must follow the constant declarations so that the elements are not null when the array is
     * built.
     */
    private static CONNECTION_STATE[] swigValues = {
            CONNECTION_STATE_DISCONNECTED,
            CONNECTION_STATE_CONNECTING,
            CONNECTION_STATE_CONNECTED,
            CONNECTION_STATE_RECONNECTING,
            CONNECTION_STATE_ABORTED
    };


}
