package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils

/**
 * Orders pairs first by whole day, using integer division of the millisecond date, then by id
 * within the same day.
 */
data class TimelineStoreIdAndDate(val date: Long, val id: Long) : Comparable<TimelineStoreIdAndDate> {
    override fun compareTo(other: TimelineStoreIdAndDate): Int {
        val comparisonResult = (date / DateFormatUtils.MILLISECONDS_PER_DAY).compareTo(
            other.date / DateFormatUtils.MILLISECONDS_PER_DAY
        )
        // Dates 1000 and 86399999 both fall in day 0, so the lower id sorts first.
        return if (comparisonResult == 0) {
            id.compareTo(other.id)
        } else comparisonResult
    }

    override fun toString() = "TimelineStoreIdAndDate(id=$id, date=${DateFormatUtils.formatDateWithoutTimezone(date)})"
}
