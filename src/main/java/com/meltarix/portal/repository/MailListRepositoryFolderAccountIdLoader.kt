/*
 * Resolves which account owns a folder: the unified inbox maps straight to the unified account,
 * while other folders are looked up in the virtual or IMAP folder DAO by id.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.CoroutineScope

internal class MailListRepositoryFolderAccountIdLoader(
    private val folder: Folder,
    private val repository: MailListRepository
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long {
        // The id is matched before the type is checked, so the unified inbox never reaches a DAO
        // lookup, whichever Folder subtype carries it.
        when (folder.folderId) {
            FolderTypes.UNIFIED_INBOX_FOLDER_ID -> return AccountTypes.UNIFIED_ACCOUNT_ID
        }

        val accountId: Long? = when (folder) {
            is Folder.VirtualFolder -> repository.virtualFolderDao().getVirtualFolder(folder.folderId)?.accountId
            is Folder.ImapFolder -> repository.folderDao().getFolder(folder.folderId)?.accountId
        }

        return accountId ?: AccountTypes.ACCOUNT_ID_INVALID // no folder entity found for the id
    }
}
