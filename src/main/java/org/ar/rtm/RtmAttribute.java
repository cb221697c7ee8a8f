/*
 * An immutable key and value pair; RtmClientImpl builds these from native get results and reads
 * them when setting user attributes.
 */
package org.ar.rtm;

/**
 * One user attribute.
 */
public class RtmAttribute {
    private final String key;
    private final String value;

    public RtmAttribute(String key, String value) {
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
