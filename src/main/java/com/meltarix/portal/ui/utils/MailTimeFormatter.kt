package com.meltarix.portal.ui.utils

import android.content.Context
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.helper.DateFormatter
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Formats a timestamp so that it matches the Android presentation conventions:
 * - if the timestamp is 'today', only the time is displayed (i.e. 09:30)
 * - otherwise, only the date is displayed (i.e. 04/18/32)
 */
class MailTimeFormatter(private val context: Context) {

    /**
     * Both formats follow the device locale and its 12/24-hour setting as read from the context at
     * construction.
     */
    private val timeFormat = android.text.format.DateFormat.getTimeFormat(context)
    private val dateFormat = android.text.format.DateFormat.getDateFormat(context)
    private val thenCal = GregorianCalendar()
    private val nowCal = GregorianCalendar()

    fun format(then: Long, now: Long): String {
        // The shared calendars are mutated on every call, so concurrent callers must be
        // serialized.
        synchronized(this) {
            thenCal.timeInMillis = then
            nowCal.timeInMillis = now

            // If the timestamp is today, we show the time, otherwise the date
            val isToday = thenCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR) &&
                thenCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH) &&
                thenCal.get(Calendar.DAY_OF_MONTH) == nowCal.get(Calendar.DAY_OF_MONTH)

            val formatter = if (isToday) timeFormat else dateFormat
            return formatter.format(thenCal.time)
        }
    }

    /**
     * Get string for last sync field
     *
     * @param lastChecked Last sync time stamp in milliseconds.
     */
    fun getLastSyncText(lastChecked: Long) = if (lastChecked != 0L) {
        var relativeTimeSpanString = DateFormatter.getRelativeTimeSpan(
            context,
            lastChecked,
            System.currentTimeMillis()
        )
        context.getString(R.string.lastSync, relativeTimeSpanString)
    } else {
        context.getString(R.string.lastSync, "-")
    }
}
