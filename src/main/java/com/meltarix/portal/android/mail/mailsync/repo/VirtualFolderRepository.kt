/*
 * Keeps virtual folders, their sync bookkeeping and their links to mails in the local database in
 * step with sync. It does this by wrapping the virtual folder, folder, mail and cross-reference
 * DAOs behind one class. Numeric folder types are turned into stored names through FolderTypes
 * before lookups. Counts, etags and sync times are written by folder id. Mails past a keep limit
 * are pruned, but starred ones are spared. Steps that must land together run in a single database
 * transaction, so readers never see half of such an update.
 */
package com.meltarix.portal.android.mail.mailsync.repo

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailIdStarred
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.database.utils.QueryUtils
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.attachmentStates
import com.meltarix.portal.ui.maillist.viewmodel.favoriteStates
import com.meltarix.portal.ui.maillist.viewmodel.unreadStates
import dagger.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The repository stores all the folders of {@link Folder.VirtualFolder} type
 */
class VirtualFolderRepository(private val mailDatabase: Lazy<MailDatabase>) {
    companion object {
        /**
         * Reverse lookup by scanning every entry: the first key whose name matches wins, and a
         * name with no match gives FOLDER_TYPE_UNKNOWN.
         */
        fun folderTypeOf(name: String): Int {
            return FolderTypes.FOLDER_TYPE_TO_NAME.entries.firstOrNull { it.value == name }?.key ?: FolderTypes.FOLDER_TYPE_UNKNOWN
        }
    }

    /**
     * Each accessor calls get() on the dagger Lazy, so the database is first resolved on the first
     * call and reused after that.
     */
    internal fun dao() = mailDatabase.get().virtualFolderDao()

    private fun folderDao() = mailDatabase.get().folderDao()

    private fun mailDao() = mailDatabase.get().mailDao()

    private fun mailVirtualFolderXRefDao() = mailDatabase.get().mailVirtualFolderXRefDao()

    private fun runInTransaction(body: Runnable) = mailDatabase.get().runInTransaction(body)

    fun insertOrUpdateFolders(list: List<VirtualFolderEntity>) {
        dao().insertOrUpdateList(list)
    }

    /**
     * Only folders already stored for the account, matched by remoteUid, are updated; incoming
     * folders with no stored match are dropped. Each kept copy takes the stored id, lastSynced,
     * lastVisit and etag, so new server data does not reset local sync state.
     */
    fun updateFolders(accountUUid: String, list: List<VirtualFolderEntity>) {
        val current = dao().getVirtualFolders(accountUUid).associateBy { it.remoteUid }
        dao().updateList(list.mapNotNull { folder -> current[folder.remoteUid]?.let { folder.copy(id = it.id, lastSynced = it.lastSynced, lastVisit = it.lastVisit, etag = it.etag) } })
    }

    suspend fun deleteAllFoldersForAccount(uuid: String) {
        dao().deleteByAccountUuid(uuid)
    }

    suspend fun getVirtualFolder(accountId: Long, folderType: Int): Folder.VirtualFolder? {
        // A type missing from FOLDER_TYPE_TO_NAME returns null without querying.
        return FolderTypes.FOLDER_TYPE_TO_NAME[folderType]?.let { dao().getVirtualFolderFor(accountId, it)?.toVirtualFolder() }
    }

    /**
     * Blocks the calling thread until the loader's suspend lookup finishes.
     */
    fun getVirtualFolderBlocking(accountId: Long, folderType: Int): Folder.VirtualFolder? =
        runBlocking(block = VirtualFolderRepositoryVirtualFolderLoader(folderType, this, accountId))

    fun getVirtualFolderBlocking(accountId: Long, folderType: String) = runBlocking { dao().getVirtualFolderFor(accountId, folderType)?.toVirtualFolder() }

    suspend fun getVirtualFolder(accountUuid: String, folderType: Int): VirtualFolderEntity? {
        // The DAO returns a list here; only its first row is used, and an empty list gives null.
        return FolderTypes.FOLDER_TYPE_TO_NAME[folderType]?.let { dao().getVirtualFolderFor(accountUuid, it).getOrNull(0) }
    }

    fun getVirtualFolder(virtualFolder: Folder.VirtualFolder) = dao().getVirtualFolder(virtualFolder.folderId)

    fun updateFolderData(virtualFolder: Folder.VirtualFolder, totalCount: Int, eTag: String?, lastSynced: Long = System.currentTimeMillis()) {
        // A null eTag is stored as an empty string, so the column is never written with null by
        // this method.
        dao().updateFolderData(virtualFolder.folderId, totalCount, lastSynced, eTag ?: "")
    }

    fun updateFolderEtag(virtualFolder: Folder.VirtualFolder, eTag: String?) {
        dao().updateFolderEtag(virtualFolder.folderId, eTag ?: "")
    }

    fun updateBaseFolderSyncState(virtualFolder: Folder.VirtualFolder, updateFolderLastSync: Boolean, lastSynced: Long = System.currentTimeMillis()) {
        // The refreshing flag is cleared, and the optional last-sync time is set, in one
        // transaction, so they commit together.
        runInTransaction {
            dao().updateFolderIsRefreshing(virtualFolder.folderId, false)
            if (updateFolderLastSync) {
                dao().updateFolderLastSync(virtualFolder.folderId, lastSynced)
            }
        }
    }

    fun getVirtualFoldersFlow(accountUUid: String) = dao().getVirtualFoldersFlow(accountUUid)

    fun getMailFolder(accountUuid: String, remoteFolderId: String) = folderDao().getByAccountAndRemoteUid(accountUuid, remoteFolderId)

    fun getRemoteMailUuids(accountUuid: String) = mailDatabase.get().mailDao().getAllRemoteMailUuids(accountUuid)

    /**
     * A null count from the DAO is reported as 0.
     */
    fun getNumberOfSyncedMails(virtualFolder: Folder.VirtualFolder) = mailVirtualFolderXRefDao().getNumberOfSyncedMails(virtualFolder.folderId) ?: 0

    fun updateFolderIsRefreshing(virtualFolder: Folder.VirtualFolder, isRefreshing: Boolean) {
        dao().updateFolderIsRefreshing(virtualFolder.folderId, isRefreshing)
    }

    /**
     * A false flag passes both true and false, so that state is not filtered. The default limit of
     * Int.MAX_VALUE means no cap in practice.
     */
    fun getMailsSenders(virtualFolder: Folder.VirtualFolder, unreadOnly: Boolean = false, newOnly: Boolean = false, limit: Int = Int.MAX_VALUE) = dao().getMailsSendersFlow(
        virtualFolderId = virtualFolder.folderId,
        unreadStates = if (unreadOnly) listOf(true) else listOf(true, false),
        newStates = if (newOnly) listOf(true) else listOf(true, false),
        limit = limit
    )

    /**
     * first() takes one snapshot of the flow and then stops collecting.
     */
    suspend fun getMails(virtualFolder: Folder.VirtualFolder, mailFilters: Set<MailFilter>) = dao().getMailsFlow(
        virtualFolderId = virtualFolder.folderId,
        unreadStates = mailFilters.unreadStates(),
        attachmentStates = mailFilters.attachmentStates(),
        starredStates = mailFilters.favoriteStates()
    ).first()

    fun getMostRecentMailTimeStampForFolder(accountId: Long, folder: Folder.VirtualFolder) = dao().getMostRecentMailTimeStampForFolder(accountId, folder.folderId)

    fun updateFolderLastVisitDate(folder: Folder.VirtualFolder, lastVisit: Long) = dao().updateFolderLastVisitDate(folder.folderId, lastVisit)

    fun getXrefsForMail(mailId: Long) = mailVirtualFolderXRefDao().getXrefsForMail(mailId)

    fun updateFolderUnreadCount(virtualFolder: Folder.VirtualFolder, unreadCount: Int) {
        dao().updateFolderUnreadCount(virtualFolder.folderId, unreadCount)
    }

    fun updateTotalMailCount(virtualFolder: Folder.VirtualFolder, totalMailCount: Int) {
        dao().updateTotalMailCount(virtualFolder.folderId, totalMailCount)
    }

    fun deleteFolders(folderRemoteUids: List<String>) {
        dao().deleteByVirtualFolderId(folderRemoteUids)
    }

    fun getVirtualFoldersForMail(mailId: Long) = mailVirtualFolderXRefDao().getVirtualFolderForMail(mailId)

    /**
     * Keeps a folder only if its name maps to a known type that isSmartInboxFolderType accepts;
     * names not in the map are skipped, and null results when nothing matches.
     */
    fun getFirstSupportedVirtualFolderForMail(mailId: Long) = mailVirtualFolderXRefDao()
        .getVirtualFolderForMail(mailId)
        .firstOrNull { virtualFolder ->
            FolderTypes.FOLDER_NAME_TO_TYPE[virtualFolder.name]?.let { FolderTypes.isSmartInboxFolderType(it) } == true
        }

    suspend fun clearFolderNewMessagesCount(virtualFolder: Folder.VirtualFolder) {
        // New mail ids are updated in chunks of SQLITE_QUERY_LENGTH_LIMIT to keep each query
        // within SQLite limits. For example, with a limit of 500, 1200 ids give calls of 500, 500
        // and 200.
        dao().getMailIds(virtualFolderId = virtualFolder.folderId, newStates = listOf(true)).chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT).map { chunk ->
            mailVirtualFolderXRefDao().updateIsNewForMailsIn(chunk)
        }
        // The folder's new count is zeroed only after every chunk has been updated.
        dao().updateFolderNewCount(virtualFolder.folderId, 0)
    }

    /**
     * The offset is passed to the DAO query, which decides which rows lie beyond it.
     */
    private suspend fun getRedundantMails(folder: Folder.VirtualFolder, offset: Int = 0) = dao().getRedundantMailIdsAndStarred(folder.folderId, offset).map { MailIdStarred(it.id, it.isStarred) }

    fun deleteMails(mailIds: Collection<Long>) {
        // The transform form of chunked runs one delete per chunk.
        mailIds.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT) { mailDao().deleteByIds(it) }
    }

    suspend fun removeRemovableMessagesOutsideOfSyncInterval(virtualFolder: Folder.VirtualFolder, maxMailsToKeepInSync: Int) {
        val messages = getRedundantMails(virtualFolder, offset = maxMailsToKeepInSync)
        // Returns early so an empty result opens no transaction.
        if (messages.isEmpty()) return
        runInTransaction {
            // Unstarred mails are deleted, while starred ones stay and are marked through
            // updateMailSyncedState with false, false. For example, with a keep limit of 100 and
            // 30 rows returned, 5 of them starred, 25 are deleted and 5 are updated.
            messages.filterNot { it.isStarred }.map { it.id }.let { ids ->
                Timber.d("Sync is removing redundant emails: %s", ids.size)
                deleteMails(ids)
            }
            messages.filter { it.isStarred }.map { it.id }.let { ids -> mailDao().updateMailSyncedState(ids, false, false) }
        }
    }

    /**
     * Removes only the links between these mails and this folder; the mail rows themselves stay.
     */
    fun removeXrefsFor(mailIds: List<Long>, virtualFolder: Folder.VirtualFolder) {
        mailVirtualFolderXRefDao().removeXrefsFor(mailIds, virtualFolder.folderId)
    }
}
