/*
 * Lists crash-tracking backends with their matching strings and maps text back to a constant.
 */
package com.meltarix.portal.android.onlinestorage.config;

public enum CrashTrackingType {
    SENTRY("SENTRY"),
    NONE("NONE");

    private final String name;

    CrashTrackingType(String name) {
        this.name = name;
    }

    public String getValue() {
        return name;
    }

    // Unknown or null values fall back to SENTRY
    static CrashTrackingType fromString(String name) {
        CrashTrackingType type = SENTRY;

        // Case is ignored, so "none" yields NONE. Null never matches, because equalsIgnoreCase
        // returns false for it.
        for (CrashTrackingType value : values()) {
            if (value.getValue().equalsIgnoreCase(name)) {
                type = value;
                break;
            }
        }

        return type;
    }
}
