package com.meltarix.portal.oneinbox

import java.util.Calendar

/**
 * The calendar week a point in time falls in, as week-based year * 100 + week of that year in the
 * device's calendar (e.g. 202652), so two times compare equal exactly when they lie in the same week.
 */
internal fun toWeekIdentifier(timeMillis: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timeMillis
    val weekYear = if (calendar.isWeekDateSupported) calendar.weekYear else calendar.get(Calendar.YEAR)
    return weekYear * 100 + calendar.get(Calendar.WEEK_OF_YEAR)
}
