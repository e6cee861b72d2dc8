/*
 * Room DAO over the virtual_folder table. It reads folders by account, id or virtualFolderType,
 * and it writes single columns such as counters, etag, lastSynced and isSyncing in one statement
 * per call. It also reads mails through the mail_virtual_folder_reference join table, filtered by
 * folder and by flag lists, with the longer SQL kept in SqlQueries. Room re-emits the Flow results
 * whenever the tables they read change, so the update methods here reach their collectors. Suspend
 * methods need a coroutine, and the others block the caller.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.MailStarredEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class VirtualFolderDao : BaseDao<VirtualFolderEntity>() {

    @Transaction
    @Query(SqlQueries.QUERY_DATABASE_UPDATE_FOLDER_LIST)
    abstract fun insertOrUpdateList(obj: List<VirtualFolderEntity>)

    @Query("SELECT * FROM virtual_folder WHERE accountId = :accountUuid")
    abstract fun getVirtualFolders(accountUuid: String): List<VirtualFolderEntity>

    @Query("SELECT * FROM virtual_folder WHERE accountId = :accountUuid")
    abstract fun getVirtualFoldersFlow(accountUuid: String): Flow<List<VirtualFolderEntity>>

    @Query("SELECT * FROM virtual_folder WHERE accountId = :accountUuid")
    abstract fun getAllVirtualFoldersFlow(accountUuid: String): Flow<List<VirtualFolderEntity>>

    @Query("SELECT * FROM virtual_folder WHERE id = :folderId LIMIT 1")
    abstract fun getVirtualFolder(folderId: Long): VirtualFolderEntity

    @Query("SELECT * FROM virtual_folder WHERE id = :folderId LIMIT 1")
    abstract fun getVirtualFolderFlow(folderId: Long): Flow<VirtualFolderEntity>

    /**
     * Returns null when the account has no folder of that type. If several folders match, Room
     * maps only the first row, while the overload below returns all of them.
     */
    @Query("SELECT * FROM virtual_folder WHERE accountId = :accountId AND virtualFolderType = :folderType")
    abstract suspend fun getVirtualFolderFor(accountId: Long, folderType: String): VirtualFolderEntity?

    @Query("SELECT * FROM virtual_folder WHERE accountId = :accountUuid and virtualFolderType = :folderType")
    abstract suspend fun getVirtualFolderFor(accountUuid: String?, folderType: String): List<VirtualFolderEntity>

    @Query("SELECT etag from virtual_folder where accountId = :accountId and virtualFolderType = :virtualFolderId limit 1")
    abstract fun getMostRecentMailTimeStampForFolder(accountId: Long, virtualFolderId: Long): Long

    @Query("UPDATE virtual_folder SET unreadMailCount = :unreadCount WHERE id = :folderId")
    abstract fun updateFolderUnreadCount(folderId: Long, unreadCount: Int)

    @Query("UPDATE virtual_folder SET newMailCount = :newMessages WHERE id = :folderId")
    abstract suspend fun updateFolderNewCount(folderId: Long, newMessages: Int)

    @Query("UPDATE virtual_folder SET totalMailCount = :totalMailCount WHERE id = :folderId")
    abstract fun updateTotalMailCount(folderId: Long, totalMailCount: Int)

    @Query("UPDATE virtual_folder SET etag = :eTag WHERE id = :folderId")
    abstract fun updateFolderEtag(folderId: Long, eTag: String)

    /**
     * Clears etag and zeroes lastSynced for each listed id in one statement, and an empty list
     * matches no rows.
     */
    @Query("UPDATE virtual_folder SET etag = '' , lastSynced = 0 WHERE id IN (:folderIds)")
    abstract fun resetFoldersEtag(folderIds: List<Long>)

    @Query("UPDATE virtual_folder SET isSyncing = :refreshing WHERE id = :folderId")
    abstract fun updateFolderIsRefreshing(folderId: Long, refreshing: Boolean)

    @Query("UPDATE virtual_folder SET lastSynced = :lastSynced WHERE id = :folderId")
    abstract fun updateFolderLastSync(folderId: Long, lastSynced: Long)

    /**
     * Writes into lastSynced, the same column as updateFolderLastSync, and returns how many rows
     * changed, so 0 means no folder has folderId.
     */
    @Query("UPDATE virtual_folder SET lastSynced = :lastVisit WHERE id = :folderId")
    abstract fun updateFolderLastVisitDate(folderId: Long, lastVisit: Long): Int

    /**
     * One statement sets all three columns, so no reader sees a row with only some of them
     * updated.
     */
    @Query("UPDATE virtual_folder SET lastSynced = :lastSynced, totalMailCount = :totalCount, etag = :eTag WHERE id = :folderId")
    abstract fun updateFolderData(folderId: Long, totalCount: Int, lastSynced: Long, eTag: String)

    @Query("DELETE FROM virtual_folder WHERE id IN (:folderRemoteUids)")
    abstract fun deleteByVirtualFolderId(folderRemoteUids: List<String>)

    @Query("DELETE FROM virtual_folder WHERE accountId = :accountUuid")
    abstract suspend fun deleteByAccountUuid(accountUuid: String): Int

    @Query(SqlQueries.QUERY_VIRTUAL_FOLDERS_COUNT)
    abstract fun getFolderCount(accountUuid: String): Int

    // Mails of the folder beyond the newest :offset ones
    @Query(
        value = """SELECT * FROM mails WHERE mailId NOT IN (
            SELECT mailId FROM mail_virtual_folder_reference 
        WHERE virtualFolderType = :virtualFolderId ORDER BY (SELECT m.timestampInMillis FROM mails m WHERE m.mailId = mail_virtual_folder_reference.mailId) DESC 
        LIMIT :offset
        ) AND mailId IN (
        SELECT mailId FROM mail_virtual_folder_reference WHERE virtualFolderType = :virtualFolderId)"""
    )
    /**
     * The inner subquery orders this folder's references by each mail's timestampInMillis, newest
     * first, and keeps :offset mailIds, and the outer query returns the folder's other mails. For
     * example, 5 mails with offset 3 return the 2 oldest, and offset 0 returns all 5. Mails with
     * equal timestamps may fall on either side of the cut.
     */
    abstract suspend fun getRedundantMailIdsAndStarred(virtualFolderId: Long, offset: Int): List<MailStarredEntity>

    /**
     * Each state list defaults to both true and false, and limit defaults to Int.MAX_VALUE, so
     * callers pass only the parameters they narrow; every value is bound into the SqlQueries
     * statement.
     */
    @Query(SqlQueries.QUERY_MAIL_IDS)
    abstract fun getMailIds(
        virtualFolderId: Long,
        unreadStates: List<Boolean> = listOf<Boolean>(true, false),
        newStates: List<Boolean> = listOf<Boolean>(true, false),
        attachmentStates: List<Boolean> = listOf<Boolean>(true, false),
        starredStates: List<Boolean> = listOf<Boolean>(true, false),
        limit: Int = Int.MAX_VALUE
    ): List<Long>

    @Query(SqlQueries.QUERY_SENDERS_MAILS)
    abstract fun getMailsSendersFlow(
        virtualFolderId: Long,
        unreadStates: List<Boolean> = listOf<Boolean>(true, false),
        newStates: List<Boolean> = listOf<Boolean>(true, false),
        attachmentStates: List<Boolean> = listOf<Boolean>(true, false),
        starredStates: List<Boolean> = listOf<Boolean>(true, false),
        limit: Int = Int.MAX_VALUE
    ): Flow<List<String>>

    @Query(SqlQueries.QUERY_GET_INBOX_ADS_IN_VIRTUAL_FOLDER)
    abstract suspend fun getInboxAdsInVirtualFolder(virtualFolderId: Long?, limit: Int = Int.MAX_VALUE): List<MailEntity>

    @Transaction
    @Query(SqlQueries.QUERY_MAILS_PAGED_ALL)
    abstract fun getMailsFlow(
        virtualFolderId: Long,
        unreadStates: List<Boolean> = listOf<Boolean>(true, false),
        attachmentStates: List<Boolean> = listOf<Boolean>(true, false),
        starredStates: List<Boolean> = listOf<Boolean>(true, false),
        limit: Int = Int.MAX_VALUE
    ): Flow<List<MailListEntity>>

    @Query(SqlQueries.QUERY_GET_NUMBER_OF_SYNCED_MAILS_FOR_FOLDER)
    abstract suspend fun getNumberOfSyncedMails(virtualFolderId: Long): Int
}
