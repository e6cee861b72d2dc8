package com.meltarix.portal.ui.folder;

import com.meltarix.portal.model.Folder;

/**
 * Interface for receiving selection events from a folder list.
 */
public interface FolderSelectedListener {

    /**
     * Called when a folder is selected.
     *
     * @param accountId The account id
     * @param folder The selected folder
     * @param folderType The type of the selected folder
     */
    void onFolderSelected(long accountId, Folder folder, int folderType);
}
