package org.ar.rtm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * SDK-wide helpers for the native side.
 */
public class RtmSdkContext {
    /**
     * The constant of a SWIG-style enum class for a native code, or null where the class has none:
     * some swigToEnum return null, some throw, and LOGIN_ERR_CODE makes a new "UNKNOW" value, which
     * is none of the class's constants.
     */
    public static <T> T swigValueToEnumSafe(int code, Class<T> enumClass) {
        try {
            // swigToEnum is static, hence the null receiver.
            Object value = enumClass.getMethod("swigToEnum", int.class).invoke(null, code);
            for (Field field : enumClass.getFields()) {
                // The value must be one of the class's static constants by identity; a newly made
                // value matches none and falls through to null.
                if (Modifier.isStatic(field.getModifiers()) && field.get(null) == value && value != null) {
                    return enumClass.cast(value);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // An unknown code.
        }
        return null;
    }
}
