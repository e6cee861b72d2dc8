package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import java.util.Date

/**
 * Counts the items that fall on each day; input order does not change the counts.
 */
fun getDailyAggregation(itemsSortedByDate: List<TimelineStoreItem>): Map<Date, Int> {
    return itemsSortedByDate.map { unixTimeMillisToDateWithDayPrecission(it.date) }
        .groupingBy { it }
        .eachCount()
}
