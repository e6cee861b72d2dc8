/*
 * Moves a folder's stored last visit date forward to the time of its newest mail. update fetches
 * that time from the virtual folder repository or from the mail provider client, depending on the
 * folder kind. updateLastVisitDateOfFolder then writes it through the matching repository, but
 * only when it is newer than the stored value. A debug line is logged only when a row actually
 * changed.
 */
package com.meltarix.portal.oneinbox

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import timber.log.Timber

class FolderLastVisitDateUpdater(
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailProviderClient: MailProviderClient,
) {

    fun update(accountId: Long, selectedFolder: Folder) {
        // Folders without a positive id are skipped before any lookup.
        if (selectedFolder.folderId <= 0) return

        val mostRecentMailTimeStamp = when (selectedFolder) {
            is Folder.VirtualFolder ->
                virtualFolderRepository.getMostRecentMailTimeStampForFolder(accountId, selectedFolder)

            is Folder.ImapFolder ->
                mailProviderClient.getMostRecentMailTimeStampForFolder(accountId, selectedFolder.folderId)
        }
        // Timestamps of zero or less are never written.
        if (mostRecentMailTimeStamp > 0L && updateLastVisitDateOfFolder(selectedFolder, mostRecentMailTimeStamp)) {
            Timber.d(
                "Update last visit date for selected folder: %s, date: %s",
                selectedFolder,
                mostRecentMailTimeStamp,
            )
        }
    }

    private fun updateLastVisitDateOfFolder(selectedFolder: Folder, mostRecentTimeStamp: Long): Boolean {
        return when (selectedFolder) {
            is Folder.VirtualFolder -> {
                // A virtual folder the repository cannot find yields false and writes nothing.
                val vf = virtualFolderRepository.getVirtualFolder(selectedFolder) ?: return false
                // Writes only forward: with stored 1000 and newest 2000 it updates, while stored
                // 2000 returns false without writing. True also needs at least one updated row.
                vf.lastVisit < mostRecentTimeStamp &&
                        virtualFolderRepository.updateFolderLastVisitDate(
                            selectedFolder,
                            mostRecentTimeStamp
                        ) > 0
            }

            is Folder.ImapFolder -> {
                // An IMAP folder missing from the repository yields false.
                val mailFolder = folderRepository.getMailFolder(selectedFolder) ?: return false
                mailFolder.lastVisitDate < mostRecentTimeStamp &&
                        folderRepository.updateFolderLastVisitDate(
                            selectedFolder,
                            mostRecentTimeStamp
                        ) > 0
            }
        }
    }
}
