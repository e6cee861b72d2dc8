package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

/**
 * Told by the folder name dialog what became of the name the user entered: rejected (empty, too
 * long, not valid) or accepted for a new folder or a rename.
 */
public interface NameDialogCallback {

    void onNameIsNull();

    void onNameTooLong();

    void onNameNotValid();

    boolean onCreateFolder(String name, String parentContainerId);

    void onRename(String resourceId, String name);
}
