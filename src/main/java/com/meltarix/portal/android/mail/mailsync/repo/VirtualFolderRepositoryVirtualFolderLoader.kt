/*
 * Loads one account's virtual folder for a numeric folder type, implemented as a suspending
 * function object so it fits wherever a suspend (CoroutineScope) -> Folder.VirtualFolder? is
 * expected.
 */
package com.meltarix.portal.android.mail.mailsync.repo

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.CoroutineScope

internal class VirtualFolderRepositoryVirtualFolderLoader(
    private val folderType: Int,
    private val repository: VirtualFolderRepository,
    private val accountId: Long
) : suspend (CoroutineScope) -> Folder.VirtualFolder? {

    override suspend fun invoke(scope: CoroutineScope): Folder.VirtualFolder? {
        // Unknown folder types have no virtual folder
        val folderName = FolderTypes.FOLDER_TYPE_TO_NAME[folderType] ?: return null
        // Null when the DAO has no virtual folder for this account and name.
        return repository.dao().getVirtualFolderFor(accountId, folderName)?.toVirtualFolder()
    }
}
