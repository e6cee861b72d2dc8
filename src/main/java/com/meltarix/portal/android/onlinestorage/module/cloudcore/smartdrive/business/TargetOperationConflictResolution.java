package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

/**
 * What the server does when a copied or moved resource meets one of the same name in the target:
 * fail the operation (NONE) or keep both by renaming the new one (RENAME). The value is sent as
 * the conflictResolution query parameter.
 */
public enum TargetOperationConflictResolution {
    NONE("NONE"),
    RENAME("RENAME"),
    OVERWRITE("OVERWRITE");

    private final String value;

    TargetOperationConflictResolution(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
