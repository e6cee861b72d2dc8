/*
 * Splits a server header listing into SyncChangeSet objects: mails already stored locally, mails
 * new to this device, and local ids to delete. A plain folder yields one set. A virtual folder
 * listing is grouped by the real folder each header names, giving one set per folder, plus an
 * extra entry under the virtual folder's uid for deletions that no folder set already holds.
 * Deletion is computed only when something is synced and the response etag differs from the stored
 * one.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.mailsync.sync.SyncChangeSet
import com.meltarix.portal.model.Folder
import timber.log.Timber

class SyncChangeSetCalculator(private val mailSyncRepository: MailSyncRepository) {

    /**
     * Every per-folder set receives the same synced ids, remote id set and etags, so each one
     * carries an identical deletion list.
     */
    fun calculateChangeSetForVirtualFolder(
        virtualFolderRemoteUid: String,
        virtualFolder: Folder.VirtualFolder,
        virtualFolderEtag: String?,
        response: RestMessagesHeadersListResponse,
        existingRemoteIds: Set<String>
    ): Map<String, SyncChangeSet> {
        // Get synced ids in this virtual folder
        val syncedMailIdsInVirtualFolder =
            mailSyncRepository.getSyncedMailIdsInVirtualFolder(virtualFolder)
        val changeSetMap = mutableMapOf<String, SyncChangeSet>()

        // Each group's stored-uid lookup covers only that group's URIs.
        val headersInEachFolder = response.mails.groupBy {
            it.attribute.folderIdentifier
        }
        headersInEachFolder.forEach { (folderIdentifier, headers) ->
            changeSetMap[folderIdentifier] = calculateChangeSet(
                headers,
                mailSyncRepository.getExistingRemoteMailUidsInVirtualFolder(
                    virtualFolder,
                    headers.map { it.mailURI }
                ),
                virtualFolderEtag,
                existingRemoteIds,
                response.etag,
                syncedMailIdsInVirtualFolder
            )
        }
        val messageIdsToDelete = changeSetMap.values.flatMap { it.messagesToDelete }.toSet()
        // Because every folder set already holds this same list, the extra entry appears only when
        // the response has no mails. For example, an empty listing with a new etag puts every
        // synced id missing from existingRemoteIds here.
        val messageIdsInVirtualFolderToDelete = messagesToDelete(
            virtualFolderEtag,
            existingRemoteIds,
            response.etag,
            syncedMailIdsInVirtualFolder
        ).filter {
            !messageIdsToDelete.contains(it)
        }
        if (messageIdsInVirtualFolderToDelete.isNotEmpty()) {
            changeSetMap[virtualFolderRemoteUid] = SyncChangeSet(emptyList(), emptyList(), messageIdsInVirtualFolderToDelete)
        }
        return changeSetMap
    }

    fun calculateChangeSetForFolder(
        account: MailSyncAccount,
        folder: Folder.ImapFolder,
        folderEtag: String?,
        response: RestMessagesHeadersListResponse,
        existingRemoteIds: Set<String>
    ): SyncChangeSet {
        // Only this response's URIs are checked against storage, so the result is the stored
        // subset of this listing.
        val existingRemoteMailIds = mailSyncRepository.getExistingRemoteMailUids(
            folder,
            response.mails.map { it.mailURI }
        )
        val syncedIds = mailSyncRepository.getSyncedMailIds(account.accountUuid, folder)
        return calculateChangeSet(
            response.mails,
            existingRemoteMailIds,
            folderEtag,
            existingRemoteIds,
            response.etag,
            syncedIds
        )
    }

    private fun calculateChangeSet(
        restMessageHeaderResponses: List<RestMessageHeaderResponse>,
        existingRemoteMailUids: List<String>,
        etag: String?,
        existingRemoteIds: Set<String>,
        responseEtag: String?,
        syncedMailIds: List<MailIdEntity>
    ): SyncChangeSet {
        val processedMails = mutableListOf<RestMessageHeaderResponse>()
        val newMails = mutableListOf<RestMessageHeaderResponse>()
        // A header counts as processed when its URI is among the stored uids, and as new
        // otherwise. For example, URIs a and b with stored [a] give processed [a] and new [b].
        restMessageHeaderResponses.forEach { mailUri ->
            if (existingRemoteMailUids.contains(mailUri.mailURI)) {
                processedMails.add(mailUri)
            } else {
                newMails.add(mailUri)
            }
        }
        return SyncChangeSet(
            processedMails,
            newMails,
            messagesToDelete(
                etag,
                existingRemoteIds,
                responseEtag,
                syncedMailIds
            )
        )
    }

    private fun messagesToDelete(
        etag: String?,
        existingRemoteIds: Set<String>,
        responseEtag: String?,
        syncedMailIds: List<MailIdEntity>
    ): List<Long> {
        // Equal etags, including both null, return no deletions, and so does an empty synced list.
        return if (syncedMailIds.isEmpty() || responseEtag == etag) {
            emptyList()
        } else {
            Timber.d(
                "Sync calculates what to delete. syncedMails: %s existingRemoteIds: %s",
                syncedMailIds.size,
                existingRemoteIds.size
            )
            messageIdsToDelete(syncedMailIds, existingRemoteIds)
        }
    }

    /**
     * Deletes synced ids whose remote uid is absent from existingRemoteIds, except uids prefixed
     * K9LOCAL:, which are always kept. For example, synced x, y and K9LOCAL:z against remote {x}
     * deletes only y's id.
     */
    private fun messageIdsToDelete(
        mailUidEntities: List<MailIdEntity>,
        existingRemoteIds: Set<String>
        // return ids of deleted messages using mail uid list from response as filter
    ) = mailUidEntities.filter { !existingRemoteIds.contains(it.remoteMailUid) }
        .filterNot { it.remoteMailUid.startsWith("K9LOCAL:") }
        .map { it.id }
}
