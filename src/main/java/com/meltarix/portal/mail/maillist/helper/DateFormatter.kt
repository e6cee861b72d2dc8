package com.meltarix.portal.mail.maillist.helper

import android.content.Context
import android.text.format.DateUtils
import com.meltarix.portal.mail.maillist.R
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    private val tz = TimeZone.getTimeZone("UTC")
    /**
     * One shared instance whose time zone is changed per call; SimpleDateFormat is not thread
     * safe, so concurrent calls can mix zones.
     */
    private val dateFormatWithMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.GERMAN)

    /**
     * Gets a representation of how much time has passed starting from oldDate up to currentTimeMillis.
     *
     * @param oldDate    reference point in time, in milliseconds.
     * @param currentTimeMillis    reference point in time, in milliseconds.
     * @return "just now" or "x time ago" respectively starting from oldDate to currentTimeMillis
     */
    fun getRelativeTimeSpan(context: Context, oldDate: Long, currentTimeMillis: Long): String {
        // A gap under one minute, including a negative one when oldDate lies in the future, counts
        // as just now.
        val justNow = currentTimeMillis - oldDate < DateUtils.MINUTE_IN_MILLIS
        return if (justNow) {
            getJustNowString(context)
        } else {
            formatRelativeTimeSpan(oldDate, currentTimeMillis)
        }
    }

    /**
     * Formats the given [oldDate] with [DateUtils] as a relative time span to [currentTimeMillis].
     *
     * Example: formatting a result which would be like hour ago.
     *
     * @param oldDate    reference point in time, in milliseconds.
     * @param currentTimeMillis    reference point in time, in milliseconds.
     */
    fun formatRelativeTimeSpan(oldDate: Long, currentTimeMillis: Long): String {
        // Minute resolution: 90 minutes before now reads as "1 hour ago" and 5 minutes as "5
        // minutes ago".
        val relativeText = DateUtils.getRelativeTimeSpanString(oldDate, currentTimeMillis, DateUtils.MINUTE_IN_MILLIS)
        return relativeText.toString()
    }

    fun getJustNowString(context: Context): String {
        return context.getString(R.string.txtSyncJustNow)
    }

    /**
     * @return the UTC dateTime in ISO 8601
     */
    fun getTimeFormattedISO8601ForUTC(currentTimeMillis : Long = System.currentTimeMillis()): String {
        // The zone must be set on every call because the local variant changes it on the same
        // formatter.
        dateFormatWithMillis.setTimeZone(tz)
        return dateFormatWithMillis.format(Date(currentTimeMillis));
    }

    /**
     * @return the device dateTime in ISO 8601 formatted with device timezone, e.g.: 2024-01-01T15:00:00.000+01:00
     */
    fun getTimeFormattedISO8601ForLocalTimezone(currentTimeMillis : Long = System.currentTimeMillis()): String {
        // The pattern writes the zone's offset, so the local time reads back as the same moment.
        dateFormatWithMillis.setTimeZone(TimeZone.getDefault())
        return dateFormatWithMillis.format(Date(currentTimeMillis));
    }
}
