/*
 * Wraps the Room folder DAOs behind methods keyed by a Folder.ImapFolder id, an account UUID, a
 * remote folder UID or a folder type, and converts rows to MailFolder where callers want that
 * form. Every DAO is reached through a getter on the injected dagger Lazy MailDatabase. Most
 * methods are single DAO calls. updateFolderData and updateBaseFolderSyncState group several of
 * these writes inside BaseRepository.runInTransaction, and deleteFolder follows its delete with a
 * content-resolver change notification. The Flow-returning methods let callers observe folder rows
 * as they change.
 */
package com.meltarix.portal.database.repositories

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.orm.toMailFolder
import com.meltarix.portal.database.orm.toMailFolderList
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.BaseRepository
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class FolderRepository(private val context: Context, private val mailDatabase: Lazy<MailDatabase>) :
    BaseRepository(mailDatabase) {

    /**
     * These are getters, not stored fields: each use calls mailDatabase.get(), which dagger's Lazy
     * resolves once and then returns the same database, so the DAO is fetched fresh from it on
     * every call.
     */
    private val dao: FolderDao get() = mailDatabase.get().folderDao()
    private val mailVirtualFolderXRefDao: MailVirtualFolderXRefDao get() = mailDatabase.get().mailVirtualFolderXRefDao()
    private val virtualFolderDao: VirtualFolderDao get() = mailDatabase.get().virtualFolderDao()

    /**
     * Returns null when no row exists for the folder id; otherwise the row is converted with
     * toMailFolder.
     */
    fun getMailFolder(folder: Folder.ImapFolder): MailFolder? = dao.getFolder(folder.folderId)?.toMailFolder()

    fun getMailFolder(accountUuid: String, folderType: Int) = dao.getFolder(accountUuid, folderType)?.toMailFolder()

    /**
     * Used only by getMailFolderForWidget for non-virtual folder types; the lookup takes the
     * remote UID and the type but no account.
     */
    private fun getMailFolderByRemoteFolderUid(remoteFolderUid: String, folderType: Int) =
        dao.getFolderByRemoteFolderUid(remoteFolderUid, folderType)?.toMailFolder()

    fun getMailFolderByPath(accountUuid: String, folderPath: String) =
        dao.getByAccountAndPath(accountUuid, folderPath)?.toMailFolder()

    @Deprecated("Use the version with accountUid")
    fun getMailFolder(accountId: Long, folderType: Int) = dao.getFolder(accountId, folderType)?.toMailFolder()

    fun getMailFolder(accountUuid: String, remoteFolderUid: String) =
        dao.getByAccountAndRemoteUid(accountUuid, remoteFolderUid)?.toMailFolder()

    fun getSyncEnabledFolderList(accountId: Long) = dao.getSyncEnabledFolderList(accountId).toMailFolderList()

    /**
     * includeSubFolders only chooses which of two DAO queries runs; both results are converted
     * with toMailFolderList.
     */
    fun getAllFoldersSortedBySortingPath(accountUuid: String, includeSubFolders: Boolean) =
        if (includeSubFolders) dao.getAllByAccountSorted(accountUuid).toMailFolderList()
        else dao.getAllWithoutSubFoldersByAccountSorted(accountUuid).toMailFolderList()

    fun getRemoteFolderId(folder: Folder.ImapFolder): String? = dao.getFolder(folder.folderId)?.remoteFolderUid

    fun updateFolderExpireDays(folder: Folder.ImapFolder, expireDays: Int) =
        dao.updateFolderExpireDate(folder.folderId, expireDays)

    fun updateFolderEtag(folder: Folder.ImapFolder, responseEtag: String) =
        dao.updateFolderEtag(folder.folderId, responseEtag)

    fun updateFolderMessagesCount(folder: Folder.ImapFolder, totalCount: Int) =
        dao.updateTotalMailCount(folder.folderId, totalCount)

    fun updateFolderIsRefreshing(folder: Folder.ImapFolder, isRefreshing: Boolean) =
        dao.updateFolderIsRefreshing(folder.folderId, isRefreshing)

    /**
     * Takes no folder, so the DAO alone decides which rows the flag is written to.
     */
    fun updateUnifiedInboxRefreshing(isRefreshing: Boolean) = dao.updateUnifiedInboxRefreshing(isRefreshing)

    fun updateFolderLastSync(folder: Folder.ImapFolder, currentTimeMillis: Long) =
        dao.updateFolderLastSync(folder.folderId, currentTimeMillis)

    fun updateFolderSyncState(folder: Folder.ImapFolder, isSyncEnabled: Boolean) =
        dao.updateFolderSyncState(folder.folderId, isSyncEnabled)

    fun updateSortingPaths(sortingPathsList: List<SortingPathUpdate>) = dao.updateSortingPaths(sortingPathsList)

    fun updateLocalState(
        accountUid: String,
        remoteFolderUid: String,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    ) = dao.updateLocalState(accountUid, remoteFolderUid, isSyncEnabled, sortingPath, lastVisit)

    fun updateLocalState(
        accountUid: String,
        folderType: Int,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    ) = dao.updateLocalState(accountUid, folderType, isSyncEnabled, sortingPath, lastVisit)

    fun updateFolderLastVisitDate(folder: Folder.ImapFolder, lastVisitDate: Long) =
        dao.updateFolderLastVisitDate(folder.folderId, lastVisitDate)

    /**
     * The DAO id is widened with toLong before it is wrapped, and a null id yields a null folder
     * rather than an ImapFolder.
     */
    @Deprecated("Don't use accountId!")
    fun getFolder(accountId: Long, folderType: Int): Folder.ImapFolder? =
        dao.getFolderId(accountId, folderType)?.toLong()?.let { folderId -> Folder.ImapFolder(folderId) }

    fun getFolder(accountUuid: String, folderType: Int): Folder.ImapFolder? =
        dao.getFolderId(accountUuid, folderType)?.toLong()?.let { folderId -> Folder.ImapFolder(folderId) }

    fun updateFolderUnreadCount(folder: Folder.ImapFolder, unreadFlaggedMailsCount: Int) =
        dao.updateUnreadCount(folder.folderId, unreadFlaggedMailsCount)

    fun updateFolderNameAndPath(folder: Folder.ImapFolder, newName: String, newPath: String) =
        dao.updateFolderNameAndPath(folder.folderId, newName, newPath)

    /**
     * The Flow comes straight from the DAO, filtered by account, parent folder id and the given
     * type set.
     */
    fun getFoldersWithCountSorted(
        accountUuid: String,
        parentFolder: Folder.ImapFolder,
        folderTypes: Set<Int>
    ): Flow<List<FolderManagementEntity>> {
        return dao.getFoldersWithCount(accountUuid, parentFolder.folderId, folderTypes)
    }

    fun getByIdWithSubFolderCount(folder: Folder.ImapFolder): FolderManagementEntity? =
        dao.getByIdWithSubFolderCount(folder.folderId)

    fun getAllFolders(): List<FolderEntity> = dao.getAllFolders()

    fun getAllFoldersWithoutSmartInboxSorted(accountUuid: String): List<FolderEntity> =
        dao.getAllFolders(accountUuid, FolderTypes.nonSmartInboxFolderTypes)

    /**
     * The fold starts at 0, so an account with no matching folders sums to 0; unread counts of 3,
     * 0 and 5 give 8.
     */
    fun getSumOfAllUnreadCountsForImapFolders(accountUuid: String): Int {
        // folder type 9 is left out of the sum
        val nonSmartInboxFoldersWithoutMergedInbox = FolderTypes.nonSmartInboxFolderTypes.minus(FolderTypes.FOLDER_TYPE_FAVORITES)

        return dao.getAllFolders(accountUuid, nonSmartInboxFoldersWithoutMergedInbox).fold(0) { acc, folder ->
            acc + folder.unreadCount
        }
    }

    fun getSubFolders(parentFolder: Folder.ImapFolder) = dao.getSubFolders(parentFolder.folderId)

    fun getSubFoldersFlow(parentFolderId: Long): Flow<List<FolderEntity>> = dao.getSubFoldersFlow(parentFolderId)

    fun resetEtagForUnifiedInbox() = dao.resetEtagForUnifiedInbox()

    fun resetAllFoldersEtags() = dao.resetEtags()

    /**
     * The row is deleted first, so observers that re-query on the notification no longer find it.
     */
    fun deleteFolder(folder: Folder.ImapFolder) {
        dao.deleteById(folder.folderId)
        // Inside apply, this is the folder Uri, so the template builds that Uri with "?deleted"
        // appended before notifyChange is sent with no specific observer.
        RoomMailProvider.getFolderUri(RoomMailProvider.getAuthority(context)).apply {
            context.contentResolver.notifyChange(Uri.parse("$this?deleted"), null)
        }
    }

    fun deleteAllFolders() = dao.deleteAllFolders()

    fun deleteFoldersForAccount(accountUuid: String) = dao.deleteByAccountUuid(accountUuid)

    /**
     * No account is passed, so the DAO sums over folders of the given types in every account.
     */
    fun getUnreadCountOfFoldersByType(folderTypes: Set<Int>): Int = dao.getUnreadCountOfFoldersByType(folderTypes)

    /**
     * Both writes go through runInTransaction, so the new total count and the new etag are written
     * as one group rather than as two separate updates.
     */
    fun updateFolderData(folder: Folder.ImapFolder, totalCount: Int, eTag: String) {
        runInTransaction {
            updateFolderMessagesCount(folder, totalCount)
            updateFolderEtag(folder, eTag)
        }
    }

    /**
     * The refreshing flag is always cleared; the last-sync time is stamped with the current
     * wall-clock millis only when updateFolderLastSync is true.
     */
    fun updateBaseFolderSyncState(folder: Folder.ImapFolder, updateFolderLastSync: Boolean) {
        runInTransaction {
            updateFolderIsRefreshing(folder, false)
            if (updateFolderLastSync) {
                updateFolderLastSync(folder, System.currentTimeMillis())
            }
        }
    }

    /**
     * distinctUntilChanged drops an emission that equals the previous one, so collectors only
     * react when the emitted folder value actually differs.
     */
    fun getFolderUpdate(folder: Folder.ImapFolder) =
        dao.getByIdFlow(folder.folderId).distinctUntilChanged()

    /**
     * Virtual folder types are looked up by account id and type through the deprecated Long
     * overload, with accountId widened from Int. Any other type is looked up by remote UID and
     * type, and accountId is not used.
     */
    fun getMailFolderForWidget(accountId: Int, remoteFolderUid: String, folderType: Int): MailFolder? {
        return if (FolderTypes.isVirtualFolderType(folderType)) {
            getMailFolder(accountId.toLong(), folderType)
        } else {
            getMailFolderByRemoteFolderUid(remoteFolderUid, folderType)
        }
    }

    fun insertFolder(folderEntity: FolderEntity) = dao.insertNonSuspend(folderEntity)

    /**
     * A null sum from the DAO is turned into 0.
     */
    suspend fun getSumOfUnreadCountForAccount(accountUuid: String): Int =
        dao.getSumOfUnreadMailsByAccountUuid(accountUuid) ?: 0

    /**
     * Only top-level folders are taken, because includeSubFolders is false. A folder is kept when
     * lastSynced is above 0 and FolderHelper allows its type, and the sorting-path order is
     * preserved in the result.
     */
    fun getInboxAdFoldersForAccount(accountUuid: String): List<Folder.ImapFolder> =
        getAllFoldersSortedBySortingPath(accountUuid, false)
            .filter { it.lastSynced > 0 && FolderHelper.isInboxAdAllowed(it.type) }
            .map(MailFolder::toImapFolder)

    /**
     * True whenever the DAO returns any row for this folder id and name.
     */
    suspend fun folderNameExists(folder: Folder.ImapFolder, folderName: String): Boolean =
        dao.getOtherFolderWithTheSameName(folder.folderId, folderName) != null

    /**
     * Keyed by the Long account id and a folder type rather than by a single folder.
     */
    suspend fun setFolderTypeIsRefreshing(accountId: Long, folderType: Int, isRefreshing: Boolean) =
        dao.setFolderTypeIsRefreshing(accountId, folderType, isRefreshing)

    /**
     * Each id returned by the cross-reference DAO is wrapped as a Folder.VirtualFolder, in the
     * order the DAO returns them.
     */
    fun getVirtualFolderIds(mailIds: List<Long>): List<Folder.VirtualFolder> {
        return mailVirtualFolderXRefDao.getVirtualFolderIdsForMailIds(mailIds).map { Folder.VirtualFolder(it) }
    }

    /**
     * All the given folder ids are reset in one DAO call instead of one call per folder.
     */
    fun resetVirtualFoldersEtags(virtualFolders: List<Folder.VirtualFolder>) {
        virtualFolderDao.resetFoldersEtag(virtualFolders.map { it.folderId })
    }

}
