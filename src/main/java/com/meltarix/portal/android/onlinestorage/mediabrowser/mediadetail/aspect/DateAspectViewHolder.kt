/*
 * Shows a timestamp as a long localized date title with a weekday-and-time subtitle, and hides the
 * row when the timestamp is not positive.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.module.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * View holder used to show a resource's created date.
 */
@Suppress("UNCHECKED_CAST")
internal class DateAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    AspectViewHolder<Any>(inflater, parent) {

    /**
     * Accepts any Number, such as an Int or Long millisecond value, and widens it to Long; a
     * non-Number argument throws ClassCastException.
     */
    override fun update(data: Any) = update((data as Number).toLong())

    fun update(date: Long) {
        if (date > 0) {
            setVisible(true)
            val dateTime = Date(date)
            val dateFormat =
                DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
            val timeFormat =
                DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            val dayFormat =
                SimpleDateFormat("EEEE", Locale.getDefault())
            val toDate = dateFormat.format(dateTime)
            // The subtitle is the full weekday name, a space, then the short locale time, all
            // taken from the same instant.
            val toTime = dayFormat.format(dateTime) + " " + timeFormat.format(dateTime)
            setData(toDate, toTime, R.drawable.cloud_ic_event, null)
        } else {
            setVisible(false)
        }
    }
}
