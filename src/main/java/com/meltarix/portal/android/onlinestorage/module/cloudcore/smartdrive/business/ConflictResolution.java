package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

/**
 * What an upload does when the target folder already holds a file of that name: replace it
 * (OVERWRITE) or keep both by renaming the upload (RENAME). Stored by value in the upload queue.
 */
public enum ConflictResolution {
    OVERWRITE(0),
    RENAME(1);

    private final int value;

    ConflictResolution(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * @return the resolution stored under this value, or null for an unknown or missing one
     */
    public static ConflictResolution fromInteger(Integer value) {
        if (value != null) {
            for (ConflictResolution resolution : values()) {
                if (resolution.value == value) {
                    return resolution;
                }
            }
        }
        return null;
    }
}
