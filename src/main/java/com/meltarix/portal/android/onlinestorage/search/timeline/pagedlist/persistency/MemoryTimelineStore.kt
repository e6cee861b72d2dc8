/*
 * Keeps timeline items in a synchronized in-memory linked list that ends with the process, so
 * hasPersistedContent is always false. Both read methods first sort the list in descending natural
 * order of its items. insertItems gives out ids from a counter that starts at 1.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import java.util.Collections
import java.util.LinkedList

class MemoryTimelineStore : TimelineStore {

    private var timeline = Collections.synchronizedList(LinkedList<TimelineStoreItem>())

    private var maxId: Long = 1L

    override fun hasPersistedContent(): Boolean = false

    override fun getItemsAtPositionSortedByDate(position: Int, count: Int): List<TimelineStoreItem> {
        timeline.sortDescending()

        return if (timeline.isNotEmpty()) {
            // With 5 items, position 3 and the default count, start is 3 and end is 5, so the last
            // two items are returned; toList copies them rather than exposing a live view.
            val coercedStartPosition = position.coerceAtMost(timeline.size - 1)
            // computed as Long so that the default count of Int.MAX_VALUE cannot overflow
            val coercedEndPosition = (position.toLong() + count).coerceAtMost(timeline.size.toLong()).toInt()
            timeline.subList(coercedStartPosition, coercedEndPosition).toList()
        } else {
            Collections.emptyList()
        }
    }

    override fun getAllItemsSortedByDate(): List<TimelineStoreIdAndDate> {
        timeline.sortDescending()

        return timeline.map { TimelineStoreIdAndDate(it.date, it.id) }.toList()
    }

    override fun removeItems(itemsIds: List<Long>) {
        itemsIds.forEach { itemToRemoveId ->
            val itemToRemove = timeline.firstOrNull { itemInTimeline -> itemInTimeline.id == itemToRemoveId }
            // Ids with no matching item are skipped.
            if (itemToRemove != null) {
                timeline.remove(itemToRemove)
            }
        }
    }

    override fun replaceItems(newItemsToReplaceItemsWithGivenId: Map<Long, TimelineStoreItem>) {
        newItemsToReplaceItemsWithGivenId.forEach { (id, newItem) ->
            val indexToRemove = timeline.indexOfFirst { it.id == id }
            // The replacement keeps the old id. An id that is not in the list gives index -1, and
            // the set call then throws IndexOutOfBoundsException.
            timeline[indexToRemove] = newItem.copy(newId = id)
        }
    }

    override fun insertItems(newItems: List<TimelineStoreItem>) {
        newItems.forEach { item ->
            timeline.add(item.copy(maxId++))
        }
    }

    override fun getItemsCount(): Int = timeline.size

    override fun cleanUpTimeline() {
        timeline.clear()
    }
}
