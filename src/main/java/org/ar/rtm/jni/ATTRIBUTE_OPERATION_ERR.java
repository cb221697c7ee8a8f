/*
 * Maps integer result codes of attribute operations to a fixed set of constants, using a class
 * with a private constructor instead of a Java enum. Each constant takes its code either from the
 * shared counter swigNext or from an explicit value. The static array swigValues lists the
 * constants so that swigToEnum can turn a native int back into one. The codes run from 0 to 7 for
 * the first eight constants, then 101 and 102.
 */
package org.ar.rtm.jni;

public final class ATTRIBUTE_OPERATION_ERR {
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_OK =
            new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_OK");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_NOT_READY =
            new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_NOT_READY");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_FAILURE =
            new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_FAILURE");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT =
            new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_SIZE_OVERFLOW =
            new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_SIZE_OVERFLOW");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_TOO_OFTEN =
            new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_TOO_OFTEN");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_USER_NOT_FOUND =
            new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_USER_NOT_FOUND");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_TIMEOUT =
            new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_TIMEOUT");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_NOT_INITIALIZED =
            new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_NOT_INITIALIZED", 101);
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN =
            new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN", 102);

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    /**
     * Codes 101 and 102 are checked first because they cannot be array indexes. A code from 0 to 7
     * takes the fast path, since swigValues[code] holds that same code. Any other code is scanned
     * for, and if none matches, null is returned, so callers have to check for null.
     */
    public static ATTRIBUTE_OPERATION_ERR swigToEnum(int swigValue) {
        if (swigValue == 101) {
            return ATTRIBUTE_OPERATION_ERR_NOT_INITIALIZED;
        }
        if (swigValue == 102) {
            return ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN;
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
     * swigNext has no initializer, so it is 0 when the first constant is built. OK therefore gets
     * 0, NOT_READY gets 1, and so on up to TIMEOUT at 7.
     */
    private ATTRIBUTE_OPERATION_ERR(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * An explicit code also resets the counter, so a plain constant declared after this one gets
     * swigValue + 1.
     */
    private ATTRIBUTE_OPERATION_ERR(String swigName, int swigValue) {
        swigNext = swigValue + 1;

        this.swigName = swigName;
        this.swigValue = swigValue;
    }

    /**
     * Makes an alias that shares another constant's code and moves the counter one past it.
     */
    private ATTRIBUTE_OPERATION_ERR(String swigName, ATTRIBUTE_OPERATION_ERR swigEnum) {
        swigNext = swigEnum.swigValue + 1;

        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
    }

    private final String swigName;
    private final int swigValue;
    private static int swigNext;
    /**
     * Must stay declared after the constants, because static initializers run in textual order and
     * an array placed earlier would be filled with nulls. Its order must also match the codes for
     * the fast path in swigToEnum to hit.
     */
    private static ATTRIBUTE_OPERATION_ERR[] swigValues = {
            ATTRIBUTE_OPERATION_ERR_OK,
            ATTRIBUTE_OPERATION_ERR_NOT_READY,
            ATTRIBUTE_OPERATION_ERR_FAILURE,
            ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT,
            ATTRIBUTE_OPERATION_ERR_SIZE_OVERFLOW,
            ATTRIBUTE_OPERATION_ERR_TOO_OFTEN,
            ATTRIBUTE_OPERATION_ERR_USER_NOT_FOUND,
            ATTRIBUTE_OPERATION_ERR_TIMEOUT,
            ATTRIBUTE_OPERATION_ERR_NOT_INITIALIZED,
            ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN
    };


}
