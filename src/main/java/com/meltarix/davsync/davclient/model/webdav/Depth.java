package com.meltarix.davsync.davclient.model.webdav;

/**
 * Depth to use for {@code Depth} headers.
 */
public enum Depth {
    ZERO("0"),
    ONE("1"),
    INFINITE("infinity");

    private final String stringValue;

    Depth(String stringDepth) {
        this.stringValue = stringDepth;
    }

    @Override
    public final String toString() {
        return stringValue;
    }
}
