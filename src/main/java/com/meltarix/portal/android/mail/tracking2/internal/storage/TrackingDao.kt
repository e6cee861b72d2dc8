/*
 * Room access to the tracking_event table. It covers inserts, deletes, a live query over all rows,
 * newest-first batches per account, and a cleanup that removes rows by age and then by count.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface TrackingDao {
    @Insert
    suspend fun insert(obj: TrackingEventEntity): Long

    @Insert
    suspend fun insert(obj: List<TrackingEventEntity>): List<Long>

    @Query("SELECT * FROM tracking_event")
    fun getAllTrackingEventsFlow(): Flow<List<TrackingEventEntity>>

    /**
     * IS, unlike =, matches a null accountUid to rows stored without an account. Results are
     * newest first and capped at limit.
     */
    @Query("SELECT * FROM tracking_event WHERE accountUid IS :accountUid ORDER BY createdAt DESC LIMIT :limit")
    suspend fun getTrackingEvents(accountUid: String?, limit: Int): List<TrackingEventEntity>

    @Query("SELECT DISTINCT accountUid FROM tracking_event")
    suspend fun getAccountsWithEvents(): List<String>

    @Delete
    suspend fun delete(obj: List<TrackingEventEntity>)

    @Delete
    suspend fun delete(obj: TrackingEventEntity)

    /**
     * Keeps only the newest rows across all accounts by createdAt; a limit of 0 deletes every
     * row.
     */
    @Query("DELETE FROM tracking_event WHERE id NOT IN (SELECT id FROM tracking_event ORDER BY createdAt DESC LIMIT :maxEventsCountToStore)")
    suspend fun deleteEventsMoreThan(maxEventsCountToStore: Int)

    /**
     * Uses a strict comparison, so a row whose createdAt equals the cut-off is kept.
     */
    @Query("DELETE FROM tracking_event WHERE :oldestDateToKeep > createdAt")
    suspend fun deleteEventsOlderThan(oldestDateToKeep: Long)

    /**
     * Age runs first, so the cap counts only rows that survived it. Example: with 150 rows, 30
     * expired and a cap of 100, 120 rows remain and then the newest 100 are kept.
     */
    suspend fun cleanUp(maxEventsCountToStore: Int, oldestDateToKeep: Long) {
        deleteEventsOlderThan(oldestDateToKeep)
        deleteEventsMoreThan(maxEventsCountToStore)
    }
}
