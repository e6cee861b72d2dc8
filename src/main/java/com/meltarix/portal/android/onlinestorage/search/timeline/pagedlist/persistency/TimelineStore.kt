package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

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
