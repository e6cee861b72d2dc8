package com.meltarix.davsync.davclient.model.webdav;

/**
 * Sync level to be used in {@code sync-collection} requests.
 *
 */
public enum SyncLevel {

    ONE("1"),
    INFINITE("infinite");

    private final String stringValue;

    SyncLevel(String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public final String toString() {
        return stringValue;
    }
}
