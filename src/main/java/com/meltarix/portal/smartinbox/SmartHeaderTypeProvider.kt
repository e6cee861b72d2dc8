/*
 * Picks one smart header type for a mail from the virtual folders that mail belongs to, converting
 * each folder name to a folder type first.
 */
package com.meltarix.portal.smartinbox

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.Mail
import dagger.Reusable

@Reusable
class SmartHeaderTypeProvider(private val virtualFolderRepository: VirtualFolderRepository) {

    /**
     * When a mail is in several folders, the first match in the when wins. For example, newsletter
     * plus orders gives NEWSLETTER, and no folders at all gives NONE.
     */
    fun byMail(mail: Mail): SmartHeaderType {
        val folderTypes = virtualFolderRepository.getVirtualFoldersForMail(mail.id)
                .map { FolderTypes.convertVirtualFolderTypeToFolderType(it.name) }

        // checked in order of priority, by folder type id
        return when {
            folderTypes.contains(FolderTypes.FOLDER_TYPE_GENERAL) -> SmartHeaderType.IMPORTANT
            folderTypes.contains(FolderTypes.FOLDER_TYPE_NEWSLETTER) -> SmartHeaderType.NEWSLETTER
            folderTypes.contains(FolderTypes.FOLDER_TYPE_ORDERS) -> SmartHeaderType.TNT
            folderTypes.contains(FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA) -> SmartHeaderType.SOCIAL_MEDIA
            folderTypes.contains(FolderTypes.FOLDER_TYPE_CONTRACTS) -> SmartHeaderType.CONTRACT
            else -> SmartHeaderType.NONE
        }
    }

}
