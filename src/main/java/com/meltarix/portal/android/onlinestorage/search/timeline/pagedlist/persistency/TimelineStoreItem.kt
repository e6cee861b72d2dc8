/*
 * Models a timeline store entry as either a resource-backed item or a placeholder, each carrying
 * an id and a date in epoch millis. toTimelineItem turns an entry into a Room TimelineItem row
 * with the date reduced to a day number. fromTimelineItem builds an entry from a row, choosing
 * Placeholder when the row has no resource. Entries sort by day, then by id, and copy(newId)
 * reassigns ids without the caller knowing the subtype.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineResource

sealed class TimelineStoreItem : Comparable<TimelineStoreItem> {

    abstract val id: Long
    abstract val date: Long

    data class Resource(
        val timelineResource: TimelineResource,
        override val id: Long = UNSPECIFIED_ID
    ) : TimelineStoreItem() {

        /**
         * Taken from the resource's creation time, so a resource entry falls on the day its
         * resource was created.
         */
        override val date: Long = timelineResource.creationMillis

        override fun copy(newId: Long): TimelineStoreItem = copy(id = newId)

        override fun toString() =
            "Resource(id=$id, date=${DateFormatUtils.formatDateWithoutTimezone(date)})"
    }

    data class Placeholder(override val date: Long, override val id: Long = UNSPECIFIED_ID) : TimelineStoreItem() {

        override fun copy(newId: Long): TimelineStoreItem = copy(id = newId)

        override fun toString() =
            "Placeholder(id=$id, date=${DateFormatUtils.formatDateWithoutTimezone(date)})"
    }

    /**
     * The stored day is the epoch millis divided by DateFormatUtils.MILLISECONDS_PER_DAY, with the time of day
     * dropped. For example, 90,000,000 ms / 86,400,000 gives day 1.
     */
    fun toTimelineItem(newId: Long = id): TimelineItem {
        return when (this) {
            is TimelineStoreItem.Placeholder -> TimelineItem(newId, (date / DateFormatUtils.MILLISECONDS_PER_DAY).toInt(), null)
            is TimelineStoreItem.Resource -> TimelineItem(newId, (date / DateFormatUtils.MILLISECONDS_PER_DAY).toInt(), this.timelineResource)
        }
    }

    companion object {
        /**
         * Default id for an entry that has not been given an id yet.
         */
        private const val UNSPECIFIED_ID = -1L

        fun fromTimelineItem(timelineItem: TimelineItem) =
            if (timelineItem.resource == null) {
                TimelineStoreItem.Placeholder(timelineItem.date, timelineItem.id)
            } else {
                TimelineStoreItem.Resource(timelineItem.resource, timelineItem.id)
            }
    }

    // Orders by day first, then by id within the same day
    override fun compareTo(other: TimelineStoreItem): Int {
        // Integer division drops the time of day, so 90,000,000 ms and 100,000,000 ms both fall on
        // day 1 and are then ordered by id.
        val dayResult = (date / DateFormatUtils.MILLISECONDS_PER_DAY).compareTo(other.date / DateFormatUtils.MILLISECONDS_PER_DAY)
        val idResult = id.compareTo(other.id)

        return if (dayResult == 0) idResult else dayResult
    }

    abstract fun copy(newId: Long): TimelineStoreItem

    /**
     * Abstract so every subclass must provide them; both data classes use their generated
     * versions, which compare all constructor properties including id.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int
}
