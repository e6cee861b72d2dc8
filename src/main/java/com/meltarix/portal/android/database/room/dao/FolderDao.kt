package com.meltarix.portal.android.database.room.dao

import android.database.Cursor

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate

import io.reactivex.Flowable

import kotlinx.coroutines.flow.Flow

@Dao
abstract class FolderDao : BaseDao<FolderEntity>() {

    @Query("SELECT * FROM folder_table")
    abstract fun getAllFolders(): List<FolderEntity>

    @Query("SELECT * FROM folder_table WHERE _id= :id")
    abstract suspend fun getById(id: Long): FolderEntity?

    @Query("SELECT * FROM folder_table WHERE _id= :id")
    abstract fun getByIdNotSuspend(id: Long): FolderEntity?

    @Query("SELECT * FROM folder_table WHERE _id= :id")
    abstract fun getByIdFlow(id: Long): Flow<FolderEntity?>

    @Query("SELECT * FROM folder_table WHERE _id= :id")
    abstract fun getByIdFlowable(id: Long): Flowable<FolderEntity?>

    @Query("SELECT folder_table.* FROM folder_table " +
            "WHERE folder_table._id = :id LIMIT 1")
        /**
         * Same query as getById, but mapped onto FolderManagementEntity.
         */
        abstract fun getByIdWithSubFolderCount(id: Long): FolderManagementEntity?

    @Query(
        "SELECT * FROM folder_table WHERE account_uid = :accountUuid " +
            "AND type in (:folderTypes)"
    )
    /**
     * Room expands the set into an IN list; an empty set matches nothing.
     */
    abstract fun getAllFolders(accountUuid: String, folderTypes: Set<Int>): List<FolderEntity>

    @Query(
        "SELECT * FROM folder_table WHERE account_uid = :accountUuid " +
            "AND type in (:folderTypes)"
    )
    abstract fun getAllFoldersFlow(accountUuid: String, folderTypes: Set<Int>): Flow<List<FolderEntity>>

    @Query("SELECT * FROM folder_table WHERE type in (:folderTypes)")
    abstract fun getByTypesFlowable(folderTypes: Set<Int>): Flowable<List<FolderEntity>>

    @Query("SELECT * FROM folder_table WHERE type in (:folderTypes)")
    abstract fun getByTypesFlow(folderTypes: Set<Int>): Flow<List<FolderEntity>?>

    @Query("DELETE FROM folder_table where _id = :folderId")
    abstract fun deleteById(folderId: Long): Int

    @Query("DELETE FROM folder_table where account_uid = :accountUuid")
    abstract fun deleteByAccountUuid(accountUuid: String): Int

    @Query("SELECT * FROM folder_table WHERE account_uid = :accountUuid " +
            "AND type = :folderType LIMIT 1")
    /**
     * The non-null return type means a missing folder is an error, not null.
     */
    abstract fun getFolder(accountUuid: String, folderType: Int): FolderEntity

    @Deprecated("Use the version with accountUid")
    @Query("SELECT * FROM folder_table WHERE account_id = :accountId " +
            "AND type = :folderType LIMIT 1")
    abstract fun getFolder(accountId: Long, folderType: Int): FolderEntity

    @Query("SELECT * FROM folder_table WHERE account_id = :accountId " +
            "AND path = :folderPath LIMIT 1")
    abstract fun getFolder(accountId: Long, folderPath: String): FolderEntity

    @Query("SELECT * FROM folder_table WHERE _id = :folderId LIMIT 1")
    abstract fun getFolder(folderId: Long): FolderEntity

    @Query("SELECT * FROM folder_table WHERE _id = :folderId LIMIT 1")
    abstract fun getFolderFlow(folderId: Long): Flow<FolderEntity?>

    @RawQuery(observedEntities = [FolderEntity::class])
    abstract fun getFolderCursor(sqLiteQuery: SupportSQLiteQuery): Cursor

    @Query("SELECT * FROM folder_table WHERE account_id=:accountId AND name=:folderName LIMIT 1")
    abstract fun getFolderByName(accountId: Long, folderName: String): FolderEntity?

    @Query("SELECT * FROM folder_table WHERE remote_folder_uid=:remoteFolderUid LIMIT 1")
    abstract suspend fun getFolder(remoteFolderUid: String): FolderEntity

    @Query("SELECT * FROM folder_table WHERE account_uid = :accountUuid " +
            "AND remote_folder_uid = :remoteFolderUid LIMIT 1")
    abstract fun getByAccountAndRemoteUid(accountUuid: String, remoteFolderUid: String): FolderEntity

    @Query("SELECT * FROM folder_table WHERE account_uid = :accountUuid " +
            "AND path = :path LIMIT 1")
    abstract fun getByAccountAndPath(accountUuid: String, path: String): FolderEntity

    @Query("SELECT * FROM folder_table " +
            "WHERE remote_folder_uid = :remoteFolderUid AND type = :folderType " +
            "LIMIT 1")
    abstract fun getFolderByRemoteFolderUid(remoteFolderUid: String, folderType: Int): FolderEntity?

    @Query("SELECT * FROM folder_table WHERE parent_folder_id = :parentFolderId " +
            "ORDER BY (CASE WHEN type = 3 THEN 1 ELSE 2 END) COLLATE NOCASE ASC")
    abstract fun getSubFolders(parentFolderId: Long): List<FolderEntity>

    @Query("SELECT * FROM folder_table WHERE parent_folder_id = :parentFolderId " +
            "ORDER BY (CASE WHEN type = 3 THEN 1 ELSE 2 END) COLLATE NOCASE ASC")
    abstract fun getSubFoldersFlow(parentFolderId: Long): Flow<List<FolderEntity>>

    /**
     * The join filters by account uuid because the folder is linked through account_id.
     */
    @Query("SELECT folder_table._id " +
            "FROM folder_table " +
            "INNER JOIN account_table ON account_table._id = folder_table.account_id AND account_table.uuid=:accountUuid " +
            "WHERE type = :folderType")
    /**
     * Without LIMIT, if several folders have this type Room returns the first row.
     */
    abstract fun getFolderId(accountUuid: String, folderType: Int): Long?

    @Deprecated("Use the version with accountUid")
    @Query("SELECT folder_table._id " +
            "FROM folder_table " +
            "WHERE folder_table.account_id = :accountId AND type = :folderType")
    abstract fun getFolderId(accountId: Long, folderType: Int): Long?

    @Query("SELECT count(*) " +
            "FROM folder_table " +
            "INNER JOIN account_table ON account_table._id = folder_table.account_id AND uuid=:accountUuid")
    abstract fun getFolderCount(accountUuid: String): Int

    @Query("SELECT type " +
            "FROM folder_table INNER JOIN account_table ON account_table._id = folder_table.account_id " +
            "WHERE folder_table._id = :folderId AND uuid=:accountUuid")
    abstract fun getFolderType(accountUuid: String, folderId: Long): Int?

    @Query("UPDATE folder_table SET unread_count = :unreadFlaggedMailsCount " +
            "WHERE _id = :folderId")
    abstract fun updateUnreadCount(folderId: Long, unreadFlaggedMailsCount: Int)

    @Query("UPDATE folder_table SET name = :newName WHERE _id = :folderId")
    abstract fun updateName(folderId: Long, newName: String)

    @Query("UPDATE folder_table SET path = :newPath WHERE _id = :folderId")
    abstract fun updateFolderPath(folderId: Long, newPath: String)

    @Query("UPDATE folder_table " +
            "SET account_uid = :accountUid, is_sync_enabled = :isSyncEnabled, " +
            "sorting_path = :sortingPath, last_visit = :lastVisit " +
            "WHERE remote_folder_uid = :remoteFolderUid")
    /**
     * Matches only on remote_folder_uid and not on the account, so every folder with that uid is
     * updated.
     */
    abstract fun updateLocalState(
        accountUid: String,
        remoteFolderUid: String,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    )

    @Query("UPDATE folder_table " +
            "SET account_uid = :accountUid, is_sync_enabled = :isSyncEnabled, " +
            "sorting_path = :sortingPath, last_visit = :lastVisit " +
            "WHERE type = :folderType")
    /**
     * Matches only on type, across all accounts, so every folder of that type is updated,
     * including its account_uid.
     */
    abstract fun updateLocalState(
        accountUid: String,
        folderType: Int,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    )

    // Partial update of the folder rows matched by the entries' primary keys
    @Update(entity = FolderEntity::class)
    abstract fun updateSortingPaths(sortingPathsList: List<SortingPathUpdate>)

    /**
     * sorting_path is compared without case, so paths that differ only in letter case sort
     * together.
     */
    @Query("SELECT * FROM folder_table " +
            "WHERE account_uid = :accountUuid " +
            "ORDER BY sorting_path COLLATE NOCASE ASC")
    abstract fun getAllByAccountSorted(accountUuid: String): List<FolderEntity>

    @Query("SELECT * FROM folder_table " +
            "WHERE account_uid = :accountUuid AND sub_folder_count <=0 " +
            "ORDER BY sorting_path COLLATE NOCASE ASC")
    abstract fun getAllWithoutSubFoldersByAccountSorted(accountUuid: String): List<FolderEntity>

    @Query("SELECT folder.* FROM folder_table AS folder " +
            "WHERE account_uid = :accountUuid AND parent_folder_id = :parentFolderId " +
            "AND type in (:folderTypes) " +
            "ORDER BY sorting_path COLLATE NOCASE ASC")
    abstract fun getFoldersWithCount(
        accountUuid: String,
        parentFolderId: Long,
        folderTypes: Set<Int>
    ): Flow<List<FolderManagementEntity>>

    /**
     * All three updates happen in one transaction, so observers never see a name that does not
     * match its counts.
     */
    @Transaction
    open fun updateFolder(
        folderId: Long, name: String, unreadCount: Int,
        totalMailCount: Int
    ) {
        updateName(folderId, name)
        updateUnreadCount(folderId, unreadCount)
        updateTotalMailCount(folderId, totalMailCount)
    }

    /**
     * Name and path change together, or neither does.
     */
    @Transaction
    open fun updateFolderNameAndPath(folderId: Long, newName: String, newPath: String) {
        updateName(folderId, newName)
        updateFolderPath(folderId, newPath)
    }

    /**
     * The name check ignores case and covers all accounts, since the query has no account filter.
     */
    @Query("SELECT * FROM folder_table " +
            "WHERE _id <> :folderIdToRename AND name = :newFolderName COLLATE NOCASE " +
            "LIMIT 1")
    abstract suspend fun getOtherFolderWithTheSameName(
        folderIdToRename: Long,
        newFolderName: String
    ): FolderEntity?

    @Query("UPDATE folder_table SET is_sync_enabled = :isSyncEnabled " +
            "WHERE _id = :folderId")
    abstract fun updateFolderSyncState(folderId: Long, isSyncEnabled: Boolean)

    @Query("UPDATE folder_table SET currently_refreshing = :refreshing " +
            "WHERE _id = :folderId")
    abstract fun updateFolderIsRefreshing(folderId: Long, refreshing: Boolean)

    @Query("UPDATE folder_table SET etag = :responseEtag " +
            "WHERE _id = :folderId")
    abstract fun updateFolderEtag(folderId: Long, responseEtag: String)

    @Query("UPDATE folder_table SET expire_days = :folderExpireDate " +
            "WHERE _id = :folderId")
    abstract fun updateFolderExpireDate(folderId: Long, folderExpireDate: Int)

    @Query("UPDATE folder_table SET last_visit = :lastVisitDate " +
            "WHERE _id = :folderId")
    abstract fun updateFolderLastVisitDate(folderId: Long, lastVisitDate: Long): Int

    @Query("UPDATE folder_table SET total_mail_count = :totalCount " +
            "WHERE _id = :folderId")
    abstract fun updateTotalMailCount(folderId: Long, totalCount: Int)

    @Query("UPDATE folder_table SET currently_refreshing = :isRefreshing " +
            "WHERE account_id = :accountId AND type = :folderType")
    abstract suspend fun setFolderTypeIsRefreshing(accountId: Long, folderType: Int, isRefreshing: Boolean)

    /**
     * COUNT counts rows, not the sum of unread_count. The LEFT JOIN keeps folders of other types
     * too, with null account columns, so they form their own group. The Flow emits only the first
     * column as Int.
     */
    @Query("SELECT COUNT(new_folder_table.unread_count) AS unread_count, new_account_table.* FROM folder_table AS new_folder_table " +
            "LEFT JOIN account_table AS new_account_table ON new_account_table._id = new_folder_table.account_id AND new_folder_table.type = 1 " +
            "GROUP BY new_account_table._id " +
            "ORDER BY new_account_table.name")
    abstract fun getFoldersUnreadCountByAccountFlow(): Flow<List<Int?>?>

    /**
     * SUM is NULL when no row matches, which is why the result is Int?.
     */
    @Query("SELECT SUM(folder_table.unread_count) " +
            "FROM folder_table " +
            "WHERE type in (:folderTypes)")
    abstract fun getUnreadCountOfFoldersByTypeFlow(
        folderTypes: Set<Int>
    ): Flow<Int?>

    @Query("SELECT SUM(unread_count) " +
            "FROM folder_table " +
            "WHERE type in (:folderTypes)")
    /**
     * With no matching rows SUM gives NULL, which does not fit the non-null Int return type.
     */
    abstract fun getUnreadCountOfFoldersByType(folderTypes: Set<Int>): Int

    @Query("SELECT SUM(unread_count) " +
            "FROM folder_table " +
            "WHERE account_uid = :accountUuid " +
            "AND unread_count is not null")
    /**
     * The is not null filter is redundant for SUM, but with no rows the result is still NULL.
     */
    abstract suspend fun getSumOfUnreadMailsByAccountUuid(accountUuid: String): Int

    @Query("SELECT * FROM folder_table " +
            "WHERE account_id = :accountId AND is_sync_enabled = 1")
    abstract fun getSyncEnabledFolderList(accountId: Long): List<FolderEntity>

    // The unified inbox consists of the inbox folders (type 1) of all accounts
    @Query("UPDATE folder_table " +
            "SET etag = '' WHERE type = 1")
    abstract fun resetEtagForUnifiedInbox(): Int

    /**
     * An empty etag on every folder, presumably so the next sync is treated as a full one.
     */
    @Query("UPDATE folder_table SET etag = ''")
    abstract fun resetEtags(): Int

    @Query("UPDATE folder_table SET currently_refreshing = :refreshing " +
            "WHERE type = 1")
    abstract fun updateUnifiedInboxRefreshing(refreshing: Boolean)

    @Query("DELETE FROM folder_table")
    abstract fun deleteAllFolders()

    @Query("UPDATE folder_table SET last_synced = :currentTimeMillis " +
            "WHERE _id = :folderId")
    abstract fun updateFolderLastSync(folderId: Long, currentTimeMillis: Long)

    /**
     * Counts the inbox folders (type 1) of all accounts.
     */
    @Query("SELECT COUNT(*) FROM folder_table WHERE type = 1")
    abstract fun getCountForInboxFlowable(): Flowable<Int>

    @Query("SELECT COUNT(*) FROM folder_table WHERE account_id = :accountId AND type = 1")
    abstract fun getCountForOneInboxFlowable(accountId: Long): Flowable<Int>

    @Query("SELECT COUNT(folder_table._id) FROM folder_table " +
            "WHERE account_id = :accountId")
    abstract fun getAllFoldersCountByAccountIdFlowable(accountId: Long): Flowable<Int>
}
