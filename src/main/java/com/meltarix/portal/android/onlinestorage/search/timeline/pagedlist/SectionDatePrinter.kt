package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.content.Context
import android.text.format.DateUtils
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Formats the date of a timeline section header. Today and yesterday are written as the
 * system's relative words; other days use the given date format.
 */
class SectionDatePrinter(
    private val context: Context,
    private val dateFormat: DateFormat,
    private val now: () -> Long = System::currentTimeMillis
) {

    fun print(timestamp: Long): String {
        val currentTime = now()
        return when {
            isSameDay(timestamp, currentTime) || isSameDay(timestamp, currentTime - DateUtils.DAY_IN_MILLIS) ->
                DateUtils.getRelativeTimeSpanString(timestamp, currentTime, DateUtils.DAY_IN_MILLIS).toString()
            else -> dateFormat.format(Date(timestamp))
        }
    }

    private fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
