package com.meltarix.portal.ui.maillist.view

import com.meltarix.portal.model.Folder

class CategoryNavigationHelper {
    /**
     * Keyed by Folder, so lookups depend on the equality of Folder.
     */
    private val folderIdHasNewUnreadMailsMap = mutableMapOf<Folder, Boolean>()

    fun setNewLabelVisibility(folder: Folder, hasNewUnreadMails: Boolean) {
        folderIdHasNewUnreadMailsMap[folder] = hasNewUnreadMails
    }

    fun getNewLabelVisibility(folder: Folder): Boolean {
        // A folder that was never set reports false, so no new label shows.
        return folderIdHasNewUnreadMailsMap[folder] ?: false
    }
}
