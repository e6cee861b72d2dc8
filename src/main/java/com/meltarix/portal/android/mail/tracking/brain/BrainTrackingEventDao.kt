/*
 * Room data access for queued tracking events, covering insert, reading all events or one
 * account's, deletion and the earliest timestamp per account. The two pop methods read and then
 * delete inside one transaction, so the returned rows are removed from the table as a unit. They
 * return the events keyed by account id, and groupBy keeps the original row order within each
 * account.
 */
package com.meltarix.portal.android.mail.tracking.brain

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BrainTrackingEventDao {
    /**
     * Inserts a brain tracking event into the database.
     * If the tracking event already exists, replaces it.
     *
     * @param brainTrackingEvent The tracking event to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Suppress("AddSuspendModifierLint")
    suspend fun insert(brainTrackingEvent: BrainTrackingEvent)

    @Query("SELECT * FROM " + BrainDatabase.TABLE_NAME_BRAIN_TRACKING_EVENTS_TABLE)
    suspend fun getAllEvents(): List<BrainTrackingEvent>

    @Query(
        "SELECT * FROM " + BrainDatabase.TABLE_NAME_BRAIN_TRACKING_EVENTS_TABLE +
            " WHERE " + BrainDatabase.COLUMN_NAME_ACCOUNT_ID + " = :accountId"
    )
    suspend fun getEventsForUser(accountId: Long): List<BrainTrackingEvent>

    @Delete
    suspend fun delete(brainTrackingEvents: List<BrainTrackingEvent>)

    @Transaction
    suspend fun popEventsForAllUsers(): Map<Long, List<BrainTrackingEvent>> {
        val events = getAllEvents()

        delete(events)

        return events.groupBy { it.accountId }
    }

    @Transaction
    suspend fun popEventsForUser(accountId: Long): Map<Long, List<BrainTrackingEvent>> {
        val events = getEventsForUser(accountId)

        delete(events)

        // Returns a single-entry map even when the account has no events, while
        // popEventsForAllUsers returns an empty map in that case.
        return mapOf(accountId to events)
    }

    @Query(
        "SELECT MIN(" + BrainDatabase.COLUMN_NAME_TIMESTAMP + ") FROM " +
            BrainDatabase.TABLE_NAME_BRAIN_TRACKING_EVENTS_TABLE + " WHERE " +
            BrainDatabase.COLUMN_NAME_ACCOUNT_ID + " = :accountId"
    )
    /**
     * Returns the smallest timestamp among the account's events, or null when it has none, because
     * SQL MIN over no rows yields NULL.
     */
    suspend fun getCurrentLengthOfSectionsForUser(accountId: Long): Long?
}
