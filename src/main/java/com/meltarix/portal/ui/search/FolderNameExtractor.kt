package com.meltarix.portal.ui.search

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder

/**
 * The name a folder is shown under, found from its account and folder id: special folders get
 * their localized name, others the last segment of their path. Empty when the folder or the
 * account is unknown.
 */
class FolderNameExtractor(
    private val context: Context,
    private val preferences: Preferences
) {

    fun extractFromIds(accountId: Long, imapFolder: Folder.ImapFolder): String {
        val folderPath = FolderHelper.getFolderName(imapFolder)
        val account = preferences.getAccount(accountId)
        if (folderPath.isEmpty() || account == null) {
            return folderPath
        }
        return FolderHelper.getDisplayableFolderName(folderPath, account, context)
    }
}
