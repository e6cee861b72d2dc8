/*
 * Looks up the virtual folder of a given type for an account and returns Folder.InvalidFolder
 * instead of null when the repository has none.
 */
package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.model.Folder
import dagger.Reusable

@Reusable
class VirtualFolderProvider(
        private val virtualFolderRepository: VirtualFolderRepository
) {

    fun getVirtualFolderByFolderType(accountId: Long, folderType: Int): Folder {
        // Throws IllegalArgumentException for folder types that are not virtual, before the
        // blocking lookup runs.
        require(FolderTypes.isVirtualFolderType(folderType))
        val virtualFolder = virtualFolderRepository.getVirtualFolderBlocking(accountId, folderType)
        return virtualFolder ?: Folder.InvalidFolder
    }
}
