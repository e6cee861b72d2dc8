/*
 * Room data access for the INBOX_AD table. Rows are found by uuid, or by accountUuid and
 * virtualFolderType and ordered by priority. Suspend, blocking and Flow variants run the same
 * queries. Two default methods build on the simpler ones: one swaps an account's ads for a new
 * list inside one transaction, and the other removes a parent ad and turns on its fallback ads.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.meltarix.portal.android.database.room.entities.InboxAdData
import kotlinx.coroutines.flow.Flow

@Dao
interface InboxAdDao {

    /**
     * Returns null when no row has this uuid.
     */
    @Query("SELECT * FROM INBOX_AD WHERE uuid = :uuid")
    suspend fun getSuspendInboxAdByUuid(uuid: String?): InboxAdData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInboxAds(inboxAdData: List<InboxAdData>): List<Long>

    /**
     * Room matches the row by primary key, so an unknown key changes nothing.
     */
    @Update
    suspend fun update(inboxAdData: InboxAdData)

    @Delete
    suspend fun delete(inboxAdData: InboxAdData)

    @Update
    fun updateBlocking(inboxAdData: InboxAdData)

    @Query(
        """
            SELECT * FROM INBOX_AD
            WHERE accountUuid = :accountUuid AND virtualFolderType = :folderType
            ORDER BY priority
            """
    )
    /**
     * Blocking call. Room rejects it on the main thread unless main-thread queries are allowed.
     */
    fun getAllInboxAdByAccountUuidBlocking(accountUuid: String, folderType: String = "inbox"): List<InboxAdData>

    @Query(
        """
            SELECT * FROM INBOX_AD
            WHERE accountUuid = :accountUuid AND virtualFolderType = :folderType
            ORDER BY priority
            """
    )
    /**
     * Room emits a fresh priority-ordered list each time the INBOX_AD table changes.
     */
    fun getAllInboxAdFlow(accountUuid: String?, folderType: String = "inbox"): Flow<List<InboxAdData>>

    @Delete
    suspend fun deleteAll(inboxAdData: List<InboxAdData>)

    /**
     * Clears the rows of every account.
     */
    @Query("DELETE FROM INBOX_AD")
    fun deleteAllMessagesBlocking()

    @Query("DELETE FROM INBOX_AD WHERE accountUuid = :accountUuid")
    fun deleteAllMessagesByAccountUuidBlocking(accountUuid: String)

    /**
     * Replaces all stored ads of the given account and folder type with [inboxAdData].
     */
    @Transaction
    suspend fun clearExistingInboxAdsAndInsertNewOnes(
        accountUuid: String,
        inboxAdData: List<InboxAdData>,
        folderType: String = "inbox",
    ): List<Long> {
        // Reads the current rows in the same transaction, so the delete removes exactly these.
        val inboxAds = getAllInboxAdByAccountUuidBlocking(accountUuid, folderType)
        deleteAll(inboxAds)

        // With three old rows and two new ones, this folder ends with only the two new rows, and
        // other folders keep theirs.
        return insertInboxAds(inboxAdData = inboxAdData)
    }

    @Query(
        """UPDATE INBOX_AD SET pga_height = :aspectRatio
            WHERE uuid = :uuid"""
    )
    /**
     * Writes the ratio into pga_height and returns the number of updated rows, which is 0 for an
     * unknown uuid.
     */
    suspend fun updatePgaAspectRatio(uuid: String, aspectRatio: Float): Int

    /**
     * With currentTimeStamp 1000 and deletionInterval 300, rows inserted before 700 are removed.
     */
    @Query(
        """DELETE FROM INBOX_AD WHERE insertionTimestamp < :currentTimeStamp - :deletionInterval
            AND accountUuid IN (
                SELECT UUID FROM UserAccount 
                WHERE fullLookCompleted = 1
            )"""
    )
    /**
     * Rows are kept for accounts whose fullLookCompleted is not 1. Every other row with
     * insertionTimestamp below currentTimeStamp minus deletionInterval is removed.
     */
    suspend fun deleteInboxAdsOlderThanDeletionInterval(
        currentTimeStamp: Long,
        deletionInterval: Long,
    )

    @Query("SELECT * FROM INBOX_AD WHERE uuid = :uuid")
    fun getInboxAdByUuidBlocking(uuid: String): InboxAdData?

    @Query("UPDATE INBOX_AD SET fallbackEnabled = 1 WHERE parentAdUuid = :parentAdUuid")
    suspend fun enableFallBackFor(parentAdUuid: String): Int

    /**
     * Deletes the parent ad and enables its fallback ads; returns whether any fallback was enabled.
     */
    suspend fun enableFallbackOf(parentInboxAdData: InboxAdData): Boolean {
        this.delete(parentInboxAdData)
        // Returns true only if at least one row named this uuid as its parentAdUuid.
        return enableFallBackFor(parentInboxAdData.uuid) > 0
    }
}
