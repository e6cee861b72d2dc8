/*
 * Room row for one timeline entry: a day bucket plus an optional embedded resource. Rows are
 * indexed by day and sorted by day, then by id.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "timeline_items", indices = [Index(value = ["day"])])
data class TimelineItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val day: Int,
    @Embedded
    val resource: TimelineResource?
) : Comparable<TimelineItem> {

    /**
     * Without a resource, the date falls back to day times milliseconds per day, so day 2 gives
     * 172,800,000. The Long literal keeps the product out of Int overflow.
     */
    val date: Long
        get() = resource?.creationMillis ?: (day * 86_400_000L)

    override fun compareTo(other: TimelineItem): Int =
        if (day != other.day) day.compareTo(other.day) else id.compareTo(other.id)
}
