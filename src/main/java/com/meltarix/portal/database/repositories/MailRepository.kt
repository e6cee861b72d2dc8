/*
 * Wraps the Room mail DAOs behind a repository that loads, updates and deletes mails, previews,
 * bodies and inbox ads by folder, account, id or remote uid. Lists of ids or uids are split with
 * chunked into batches of at most QueryUtils.SQLITE_QUERY_LENGTH_LIMIT, so every batch is its own
 * DAO call. After several writes a change is posted on the ContentResolver for a URI built from
 * the RoomMailProvider authority, so content observers can re-query. Both DAOs come lazily from
 * the injected Lazy<MailDatabase>, so the database is only obtained when a DAO is first used. The
 * class is also a CoroutineScope on Dispatchers.IO with its own Job.
 */
package com.meltarix.portal.database.repositories

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.handleUnknownFolder
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdStarred
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.utils.QueryUtils
import com.meltarix.portal.core.restmail.sync.VirtualMailItem
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.NotificationMail
import com.meltarix.portal.database.orm.toMail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.Folder.ImapFolder
import com.meltarix.portal.model.Folder.VirtualFolder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.repository.BaseRepository
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class MailRepository (

        private val context: Context,
        private val mailDatabase: Lazy<MailDatabase>,
        private val mailProviderClient: MailProviderClient
) : BaseRepository(mailDatabase), CoroutineScope {
    /**
     * Resolved on first access, so building the repository does not call mailDatabase.get().
     */
    val mailDao by lazy { mailDatabase.get().mailDao() }
    private val mailVirtualFolderXRefDao: MailVirtualFolderXRefDao by lazy { mailDatabase.get().mailVirtualFolderXRefDao() }
    /**
     * Read once at construction; every notification URI below is built from this authority.
     */
    private val authority: String = RoomMailProvider.getAuthority(context)

    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    fun deleteAllMailsInFolder(folder: ImapFolder) {
        mailDao.deleteAllMailsInFolder(folder.folderId)
    }

    @JvmName("deleteMailsByIds")
    fun deleteMailsByIds(mailIds: Collection<Long>) {
        // Each chunk is a separate delete call. For example, 2 × limit + 1 ids give three calls. A
        // failure part-way leaves the earlier chunks deleted unless the caller wraps this in a
        // transaction, as removeRemovableMessagesOutsideOfSyncInterval does.
        mailIds.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT) {
            mailDao.deleteByIds(it)
        }
    }

    @JvmName("deleteMailsByRemoteUids")
    fun deleteMailsByRemoteUids(remoteMailUids: List<String>) {
        remoteMailUids.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT) {
            mailDao.deleteByUids(it)
        }
    }

    suspend fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String) = mailDao.deleteMailsForAccountAndGetDeletedIds(accountUuid)

    fun getMail(folder: ImapFolder, remoteMailUid: String) = mailDao.getMail(folder.folderId, remoteMailUid)?.toMail()

    /**
     * Blocks the calling thread until the suspending getMail(mailId) returns.
     */
    fun getMailBlocking(mailId: Long) = runBlocking {
        getMail(mailId)
    }

    suspend fun getMail(mailId: Long) = mailDao.getMail(mailId)?.toMail()

    fun updateMailsSyncedState(mailIds: Collection<Long>, isSynced: Boolean, isVisible: Boolean) {
        mailDao.updateMailSyncedState(mailIds, isSynced, isVisible)
    }

    fun updateMailsSyncedState(folder: ImapFolder, internalDateBefore: Long, isSynced: Boolean) =
            mailDao.updateMailsSyncedStateAfter(folder.folderId, internalDateBefore, isSynced)

    fun getMailsBySyncedState(folder: ImapFolder, internalDateBefore: Long, isSynced: Boolean) =
            mailDao.getMailsSyncedStateAfter(folder.folderId, internalDateBefore, isSynced)

    fun notifyUpdatesExtended() {
        context.contentResolver.notifyChange(RoomMailProvider.getMailExtendedViewUri(authority), null)
    }

    /**
     * distinctUntilChanged drops an emission that equals the one before, so collectors only see
     * changes.
     */
    fun getMailFlow(id: Long): Flow<Mail> = MailRepositoryMailFlowMapper(mailDao.getByIdFlow(id))
            .distinctUntilChanged()

    fun getVirtualMailItems(accountId:Long, virtualFolderId:Long,
                            offset:Int = -1, pageSize:Int = 50): List<VirtualMailItem> =
            mailProviderClient.getVirtualMailItemsWithOffset(
                    accountId,
                    virtualFolderId,
                    offset,
                    pageSize
            ) as List<VirtualMailItem>

    fun getRemoteMailUids(folder: ImapFolder, accountId: Long) =
            mailDao.getMailUids(folder.folderId, accountId)

    fun getRemoteMailUidsByIds(mailIds: List<Long>) =
            mailDao.getMailUidsByIds(mailIds)

    fun getUnreadCount(remoteMailUids: List<String>) =
            mailDao.getUnreadCount(remoteMailUids)

    /**
     * The offset is how many mails of the folder the DAO query skips;
     * removeRemovableMessagesOutsideOfSyncInterval passes maxMailsToKeepInSync. Only id and
     * starred flag are kept from each row.
     */
    private fun getRedundantMails(accountUuid: String, folder: ImapFolder, offset: Int = 0) =
            mailDao.getRedundantMailIdsAndStarred(accountUuid, folder.folderId, offset)
                    .map { MailIdStarred(it.id, it.isStarred) }

    fun updateMailStarredState(accountUuid:String, remoteMailUids: Array<String>, isStarred: Boolean) {
        // The starred state is written batch by batch, then a single starred-URI change is posted
        // after all batches.
        remoteMailUids.toList().chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT) {
            mailDao.updateMailStarredState(accountUuid, it, isStarred)
        }
        context.contentResolver.notifyChange(RoomMailProvider.getMailStarredUri(authority), null)
    }

    fun updateMailStarredState(mailIds: List<Long>, isStarred: Boolean) {
        mailIds.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT) {
            mailDao.updateMailStarredState(it, isStarred)
        }
    }

    fun moveMessages(accountUuid: String, remoteMailUids: Array<String>, folder: ImapFolder) {
        // toSet drops duplicate uids before batching, so each uid is moved once. Observers of both
        // the moved URI and the extended view are then told.
        remoteMailUids.toSet().chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT) {
            mailDao.moveMails(accountUuid, it, folder.folderId)
        }
        context.contentResolver.notifyChange(RoomMailProvider.getMailMovedUri(authority), null)
        notifyUpdatesExtended()
    }

    /**
     * flatMap joins the per-batch results in batch order into one list.
     */
    suspend fun getMailsByRemoteUuids(accountId: Long, databaseMailUuids: List<String>): List<MailListEntity> = databaseMailUuids.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT).flatMap {
        mailDao.getMailsByRemoteUids(accountId, it)
    }

    private suspend fun getMailIdsByRemoteUuids(accountId: Long, databaseMailUuids: List<String>): List<Long> = databaseMailUuids.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT).flatMap {
        mailDao.getMailIdsByRemoteUids(accountId, it)
    }

    private fun notifyUpdates(mailId: Long? = null) {
        // Falls back to the general mail URI when no single-mail URI can be built, so a change is
        // still posted.
        val uri = if (mailId != null) {
            RoomMailProvider.getSingleMailUri(authority, mailId)
                    ?: RoomMailProvider.getMailUri(authority)
        } else {
            RoomMailProvider.getMailUri(authority)
        }
        context.contentResolver.notifyChange(uri, null)
    }

    /**
     * Returns the URI it notified so the caller can reuse it.
     */
    fun notifyMailStarredState(): Uri {
        val mailStarredUri = RoomMailProvider.getMailStarredUri(authority)
        context.contentResolver.notifyChange(mailStarredUri, null)
        return mailStarredUri
    }

    fun notifyMailStarredStateExtended() {
        context.contentResolver.notifyChange(RoomMailProvider.getMailStarredExtendedViewUri(authority), null)
    }

    fun getNumberOfSyncedMails(accountUuid: String, folder: ImapFolder) = mailDao.getNumberOfSyncedMails(accountUuid, folder.folderId)

    fun getSyncPointDateMillis(accountUuid: String, folder: ImapFolder) = mailDao.getSyncPointDateMillis(accountUuid, folder.folderId)

    fun getSyncPointDateMillisIncludingHiddenMails(accountUuid: String, folder: ImapFolder) =
            mailDao.getSyncPointDateMillisIncludingHiddenMails(accountUuid, folder.folderId)

    /**
     * Trims a folder down to maxMailsToKeepInSync. Mails past that offset are deleted, except
     * starred ones, which are hidden instead. Returns the virtual folders that held any of those
     * mails, so the caller knows which views are affected. For example, 5 redundant mails with 2
     * starred give 3 deletions and 2 hidden mails, each of the 2 hidden mails getting its own
     * notification.
     */
    fun removeRemovableMessagesOutsideOfSyncInterval(accountUuid: String, folder: ImapFolder, maxMailsToKeepInSync: Int): List<VirtualFolder> {
        val redundantMails = getRedundantMails(accountUuid, folder, maxMailsToKeepInSync)

        if (redundantMails.isEmpty()) return emptyList()

        val redundantMailIds = redundantMails.map { it.id }
        // The virtual folder links are read before anything is deleted, while the cross-reference
        // rows still point at these mails.
        val relatedVirtualFolderIds = mailVirtualFolderXRefDao.getVirtualFolderIdsForMailIds(redundantMailIds)
        val relatedVirtualFolders = relatedVirtualFolderIds.map { VirtualFolder(it) }

        // The deletes and the hiding run together inside runInTransaction.
        runInTransaction {
            val idsToDelete = redundantMails.filter { !it.isStarred }.map { it.id }
            Timber.d("Sync is removing redundant emails: %s", idsToDelete.size)
            deleteMailsByIds(idsToDelete)

            val idsWithStarredFlag = redundantMails.filter { it.isStarred }.map { it.id }
            // hide starred mail items
            updateMailsSyncedState(idsWithStarredFlag, false, false)
            idsWithStarredFlag.forEach(::notifyUpdates)
        }
        return relatedVirtualFolders
    }

    fun getSyncedMailIds(uuid: String, id: Long) = mailDao.getSyncedMailIds(uuid, id)

    fun getFolderMailUpdatesFlowByFolder(folder: ImapFolder): Flow<List<MailListEntity>> =
            mailDao.getMailsByFolderIdFlow(folder.folderId)
                    .distinctUntilChanged()

    /**
     * handleUnknownFolder is applied after the duplicate filter, to the rows of the whole account.
     */
    fun getFolderMailUpdatesFlowByAccount(accountId: Long): Flow<List<MailListEntity>> =
            mailDao.getMailsByAccountIdFlow(accountId)
                    .distinctUntilChanged()
                    .handleUnknownFolder()

    fun getFolderMailUpdatesFlow(): Flow<List<MailListEntity>> =
            mailDao.getMailsFlow()
                    .distinctUntilChanged()

    fun getVisibleMailsFlowForSearchQuery(searchQuery:String): Flow<List<MailListEntity>> =
            mailDao.getVisibleMailsFlowForSearchQuery("%$searchQuery%")
                    .distinctUntilChanged()

    fun setMessagesHidden(mailIds: Set<Long>, hiddenSwipeDeleted: Int) {
        mailIds.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT) {
            // Each batch is turned into an array for the DAO call.
            mailDao.updateMailsHiddenState(it.toTypedArray(), hiddenSwipeDeleted)
        }
    }

    fun getInboxAdsByFolder(accountId: Long, folder: ImapFolder) = mailDao.getInboxAdsByFolderId(accountId, folder.folderId)

    fun deleteAllInboxAds() = mailDao.deleteAllInboxAds()

    fun getNewMailsInSyncedFolder(accountId: Long, lastChecked: Long) =
            mailDao.getNewMailsInSyncedFolder(accountId, lastChecked)
                    .map { NotificationMail.fromNotificationMail(it) }

    fun insertList(entities:List<MailEntity>) = mailDao.insertOrReplaceList(entities)

    fun updateMailAnsweredState(mailId: Long, state: Boolean) = mailDao.updateMailAnsweredState(mailId, state)

    fun updateMailForwardedState(mailId: Long, state: Boolean) = mailDao.updateMailForwardedState(mailId, state)

    fun updateInboxAdAsRead(inboxAdUid: String) {
        mailDao.updateInboxAdReadState(inboxAdUid, false)
    }

    fun updateMailUnread(mailIds: List<Long>, isUnread: Boolean) = mailDao.updateMailUnreadState(mailIds, isUnread)

    /**
     * As a when expression this must cover every Folder subtype. Virtual folders go through their
     * own DAO query, and IMAP folders through the plain one.
     */
    fun getAllMessagesWithPreviewToDownload(accountId: Long, folder: Folder) = when (folder) {
        is VirtualFolder -> mailDao.getAllMessagesWithPreviewToDownloadForVirtualFolder(accountId, folder.folderId)
        is ImapFolder -> mailDao.getAllMessagesWithPreviewToDownload(accountId, folder.folderId)
    }

    //Operation limit: Room MUST stay under 999 parameters
    fun getAllMessagesWithPreviewToDownload(accountUuid: String, mailUids: List<String>): List<MailEntity> {
        val messages = ArrayList<MailEntity>()
        // 950 keeps each batch under Room's 999-parameter limit noted above. The loader gets the
        // shared messages list, this repository and the account uuid for each batch, and the list
        // is returned once all batches have been passed to it.
        mailUids.chunked(950, MailRepositoryPreviewToDownloadChunkLoader(messages, this, accountUuid))
        return messages
    }

    fun updatePreviewText(mailId: Long, textBody: String, preview: String, previewStatus: Int) {
        mailDao.updateMailPreview(mailId, textBody, preview, previewStatus)
    }

    fun updateMailHTMLBody(mailId: Long, localBodyUri: String, mailBodyState: Int, hasImages: Boolean) {
        mailDao.updateMailHTMLBodyState(mailId, localBodyUri, mailBodyState, hasImages)
        // Posts a change on the URI for this one mail, so only its observers re-query.
        context.contentResolver.notifyChange(RoomMailProvider.getSingleMailUri(authority, mailId), null)
    }

    fun updateMailBodyState(mailId: Long, mailBodyState: Int) {
        mailDao.updateMailBodyState(mailId, mailBodyState)
        context.contentResolver.notifyChange(RoomMailProvider.getSingleMailUri(authority, mailId), null)
    }

    /**
     * By default both true and false are allowed, which counts starred mails whatever their unread
     * state.
     */
    fun getFavouriteMailsCount(accountUid: String, isUnread: Set<Boolean> = setOf(true, false)): Int =
            mailDao.getFavouriteMailsCount(accountUid, isUnread)

    fun updateAttachmentFlag(mailId: Long, hasAttachments: Boolean) =
            mailDao.updateMailAttachmentFlag(mailId, hasAttachments)

    fun deleteAllSwipedInboxAdsForAccount(accountId: Long): Boolean {
        // The hidden flag is passed as the string "1", matched together with the EMAIL message
        // type. The method returns true when at least one row was deleted.
        val inboxAdHiddenSwipeDeleted = "1"
        val inboxAdMessageType = MessageType.EMAIL.text

        return mailDao.deleteAllSwipedInboxAdsForAccount(accountId, inboxAdHiddenSwipeDeleted, inboxAdMessageType) > 0
    }

    fun areInboxAdsHidden(accountUuid: String): Boolean = mailDao.areInboxAdsHidden(accountUuid) > 0

    fun removeOldInboxAdsForFolder(existingInboxAds: MutableList<InboxAdData>, folder: ImapFolder, inboxAdsByFolder: List<MailEntity>) {
        // This uuid set is built before the loop, so removals from existingInboxAds below do not
        // change which stored ads are deleted.
        val existingInboxAdsUuids = existingInboxAds.map { it.uuid }.toSet()

        // A stored ad in this folder whose uid is not among the current ads is marked for
        // deletion. Otherwise its matching entry is removed from existingInboxAds, which changes
        // the caller's list. For example, current {A, B} and stored A, C in this folder delete C
        // and leave existingInboxAds as {B}. A stored ad of another folder with an unknown uid
        // finds no match and is left alone.
        val idsOfOldInboxAdsToRemove = inboxAdsByFolder.mapNotNull { inboxAd ->
            if (!existingInboxAdsUuids.contains(inboxAd.remoteMailUid) && inboxAd.folderId == folder.folderId) {
                inboxAd.id
            } else {
                existingInboxAds.find { it.uuid == inboxAd.remoteMailUid }?.run { existingInboxAds.remove(this) }
                null
            }
        }
        deleteMailsByIds(idsOfOldInboxAdsToRemove)
    }

    fun getMailsByFolderIdAndAccountUid(folder: ImapFolder, accountUid: String) = mailDao.getMails(folder.folderId, accountUid)

    /**
     * Each batch is a separate query, and flatten joins the results in batch order.
     */
    fun getMailsByIds(uuid: String?, mailsForVirtualFolder: List<Long>) = mailsForVirtualFolder.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT) {
        mailDao.getMailsByIds(uuid, it)
    }.flatten()

    fun getFolderTypesForMailIds(mailIds: Set<Long>) = mailDao.getFolderTypesForMailIds(mailIds.toList())

    /**
     * Does nothing when searchQuery is null.
     */
    suspend fun rememberQueryForMails(accountId: Long, searchQuery: String?, mailRemoteIds: List<String>) {
        searchQuery?.let {
            // Only the first emission of the full-text search flow is used, so this is a one-time
            // snapshot of the ids already matching the query.
            val mailsForQuery = mailDao.getFullTextSearchFlow(it, accountId).first()
                    .map { searchedMail -> searchedMail.id }
                    .toSet()

            val mailIds = getMailIdsByRemoteUuids(accountId, mailRemoteIds).toSet()

            // Only mails the query does not already match are remembered. For example, matches {1,
            // 2} and remote uids mapping to {2, 3} remember {3}. An empty difference skips the
            // call to the search DAO.
            val mailIdsToGetRemembered = mailIds - mailsForQuery
            if (mailIdsToGetRemembered.isNotEmpty()) mailDatabase.get().mailSearchDao().rememberQueryForMails(it, mailIdsToGetRemembered)
        }
    }
}
