/*
 * Converts persisted timeline store items into list items, turning resource entries into Resource
 * items built with toResourceLight.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.toResourceLight

class TimelineStoreItemToTimelineItemConverter {

    fun mapToTimelineItem(timelineStoreItem: TimelineStoreItem): TimelineItem {
        return if (timelineStoreItem is TimelineStoreItem.Resource) {
            TimelineItem.Resource(timelineStoreItem.timelineResource.toResourceLight())
        } else {
            // Every store item that is not a Resource becomes a placeholder that keeps only its
            // date.
            TimelineItem.Placeholder(timelineStoreItem.date)
        }
    }

}
