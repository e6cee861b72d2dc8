package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import androidx.sqlite.db.SimpleSQLiteQuery
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItemDao
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItemIdDateDay

/**
 * Implements the timeline store on a Room DAO, converting rows to TimelineStoreItem values and
 * back. Most store methods are synchronized on the store. minDate and maxDate turn stored day
 * numbers into millisecond bounds.
 */
class RoomTimelineStore(private val dao: TimelineItemDao) : TimelineStore {

    /**
     * Reads the autoincrement counter that SQLite keeps for timeline_items in sqlite_sequence.
     * That counter remains when rows are deleted, so content counts as persisted once the counter
     * has been recorded.
     */
    override fun hasPersistedContent(): Boolean =
        dao.hasPersistedContent(SimpleSQLiteQuery("SELECT seq + 1 FROM main.sqlite_sequence WHERE name = 'timeline_items'")) > 0

    @Synchronized
    override fun getItemsAtPositionSortedByDate(position: Int, count: Int): List<TimelineStoreItem> =
        dao.getItemsAtPositionSortedByDate(position, count).map { TimelineStoreItem.fromTimelineItem(it) }

    @Synchronized
    override fun getAllItemsSortedByDate(): List<TimelineStoreIdAndDate> {
        return dao.getAllItemsIdsSortedByDate().map { ids -> TimelineStoreIdAndDate(ids.date, ids.id) }
    }

    @Synchronized
    override fun removeItems(itemsIds: List<Long>) {
        // Limits each delete to at most 999 bound parameters: 2500 ids give deletes of 999, 999
        // and 502.
        itemsIds.chunked(MAX_NUMBER_SQL_PARAMS).forEach { idsChunk ->
            dao.removeItems(idsChunk.map { it.toString() })
        }
    }

    @Synchronized
    override fun replaceItems(newItemsToReplaceItemsWithGivenId: Map<Long, TimelineStoreItem>) {
        // Each item is converted with the id of the row it replaces, whereas insertItems below
        // passes 0.
        val replacementItems = newItemsToReplaceItemsWithGivenId.map { (id, item) -> item.toTimelineItem(id) }
        dao.replaceItems(replacementItems)
    }

    @Synchronized
    override fun insertItems(newItems: List<TimelineStoreItem>) {
        val insertItems = newItems.map { item -> item.toTimelineItem(0) }
        dao.insertItems(insertItems)
    }

    @Synchronized
    override fun getItemsCount(): Int = dao.getItemsCount()

    override fun cleanUpTimeline() {
        dao.deleteTimelineTable()
    }

    override fun toString(): String = "RoomTimelineStore(dao=$dao)"

    // stored days are converted to milliseconds
    val maxDate: Long
        get() = dao.getMaxDay()?.let { it * 86400000L } ?: System.currentTimeMillis()

    /**
     * Day 2 becomes 172800000 ms. With no stored day, minDate is 1 and maxDate is the current
     * time.
     */
    val minDate: Long
        get() = dao.getMinDay()?.let { it * 86400000L } ?: 1L

    companion object {
        const val MAX_NUMBER_SQL_PARAMS = 999
    }
}
