package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils
import java.util.Date

/**
 * Abstract data source that provides the search timeline items. Implementations of this interface can hold and
 * process data, thus they should not be called from the main thread.
 */
interface TimelineStore {
    /**
     * Defaults return every item; implementations must tolerate count of Int.MAX_VALUE without
     * overflowing position + count.
     */
    fun getItemsAtPositionSortedByDate(position: Int = 0, count: Int = Int.MAX_VALUE): List<TimelineStoreItem>
    fun getAllItemsSortedByDate(): List<TimelineStoreIdAndDate>
    fun getItemsCount(): Int
    fun hasPersistedContent(): Boolean
    fun removeItems(itemsIds: List<Long>)
    fun replaceItems(newItemsToReplaceItemsWithGivenId: Map<Long, TimelineStoreItem>)
    fun insertItems(newItems: List<TimelineStoreItem>)
    fun cleanUpTimeline()
}

/**
 * Counts the items that fall on each day; input order does not change the counts.
 */
fun List<TimelineStoreItem>.getDailyAggregation(): Map<Date, Int> {
    return map { unixTimeMillisToDateWithDayPrecission(it.date) }
        .groupingBy { it }
        .eachCount()
}

/**
 * Cuts the time of day off, so all items of one (UTC) day map to the same date; the day boundary
 * is the one TimelineItem.day uses.
 */
fun unixTimeMillisToDateWithDayPrecission(unixTimeMillis: Long): Date =
    Date(Math.floorDiv(unixTimeMillis, DateFormatUtils.MILLISECONDS_PER_DAY) * DateFormatUtils.MILLISECONDS_PER_DAY)
