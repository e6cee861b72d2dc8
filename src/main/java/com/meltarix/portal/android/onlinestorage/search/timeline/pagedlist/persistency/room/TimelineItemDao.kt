package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Access to the timeline table of one account. Items are ordered newest first: by day, then by
 * insertion id, the same order TimelineItem.compareTo gives in reverse.
 */
@Dao
interface TimelineItemDao {

    /** Runs a raw count query, e.g. on sqlite_sequence, which Room cannot check at compile time. */
    @RawQuery
    fun hasPersistedContent(query: SupportSQLiteQuery): Int

    @Query("SELECT * FROM timeline_items ORDER BY day DESC, id DESC LIMIT :count OFFSET :position")
    fun getItemsAtPositionSortedByDate(position: Int, count: Int): List<TimelineItem>

    @Query("SELECT id, creationMillis, day FROM timeline_items ORDER BY day DESC, id DESC")
    fun getAllItemsIdsSortedByDate(): List<TimelineItemIdDateDay>

    /** At most 999 ids per call, the SQLite limit of bound parameters. */
    @Query("DELETE FROM timeline_items WHERE id IN (:ids)")
    fun removeItems(ids: List<String>)

    /** Items keep their ids, so each one overwrites the row with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceItems(items: List<TimelineItem>)

    /** Items with id 0 get a new autoincrement id. */
    @Insert
    fun insertItems(items: List<TimelineItem>)

    @Query("SELECT COUNT(*) FROM timeline_items")
    fun getItemsCount(): Int

    @Query("DELETE FROM timeline_items")
    fun deleteTimelineTable()

    @Query("SELECT MAX(day) FROM timeline_items")
    fun getMaxDay(): Long?

    @Query("SELECT MIN(day) FROM timeline_items")
    fun getMinDay(): Long?
}
