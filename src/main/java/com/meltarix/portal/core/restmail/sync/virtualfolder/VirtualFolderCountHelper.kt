package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.model.Folder

import dagger.Reusable

@Reusable
class VirtualFolderCountHelper(private val virtualFolderRepository: VirtualFolderRepository) {

    /**
     * Returns the virtual folders a mail counts toward, based on its stored cross references.
     */
    fun getRelatedVirtualFoldersCombined(
        mailId: Long,
        folderType: Int
    ): List<Folder.VirtualFolder> {
        // if mail is in a not countable folder, e.g. virtual folder itself
        // the corresponding virtual folder ids are not combined
        if (listOf(5, 3, 2).contains(folderType)) {
            // Mails in these folder types are not counted, so their xrefs are skipped and an empty
            // list is returned.
            return emptyList()
        }
        val assignedVirtualFolders = mutableListOf<Folder.VirtualFolder>()
        // A mail without xrefs yields an empty list; each xref gives one folder holding only its
        // id.
        val xrefs = virtualFolderRepository.getXrefsForMail(mailId)
        for (xref in xrefs) {
            assignedVirtualFolders.add(Folder.VirtualFolder(folderId = xref.virtualFolderId))
        }
        return assignedVirtualFolders
    }
}
