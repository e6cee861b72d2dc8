/*
 * Light projection of a timeline row, with the same date fallback as TimelineItem.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

data class TimelineItemIdDateDay(
    val id: Long,
    private val creationMillis: Long?,
    val day: Int
) {

    val date: Long
        get() = creationMillis ?: (day * 86_400_000L)
}
