/*
 * Formats epoch-millisecond timestamps as a time or as a date, using the locale and 12/24-hour
 * settings read from the context on each call.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.content.Context
import android.text.format.DateFormat

class DateTimeFormatter(private val context: Context) {

    fun formatToTime(timeStamp: Long): String {
        val format: java.text.DateFormat = DateFormat.getTimeFormat(context)
        return format.format(timeStamp)
    }

    fun formatToDate(timeStamp: Long): String {
        val format: java.text.DateFormat = DateFormat.getDateFormat(context)
        return format.format(timeStamp)
    }
}
