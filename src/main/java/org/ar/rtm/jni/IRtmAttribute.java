package org.ar.rtm.jni;

/**
 * A user attribute as it crosses the native boundary, whole.
 */
public class IRtmAttribute {
    /**
     * Both fields are final, so a changed attribute means building a new object.
     */
    private final String key;
    private final String value;

    public IRtmAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
