/*
 * An immutable key and value pair for one field, built on each read or write and handed to the
 * logger.
 */
package io.github.dravilor.prefs.core;

/**
 * One field's key and value, as written or read.
 */
public class Operation {

    private final String key;
    private final Object value;

    public Operation(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
