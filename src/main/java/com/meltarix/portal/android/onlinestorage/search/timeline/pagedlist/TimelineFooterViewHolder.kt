/*
 * Shows the timeline footer, a single TextView whose text includes the footer's item count. The
 * constructor is private, so create is the only way to build one: it inflates the row, and bind
 * then fills in the text.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.module.R

class TimelineFooterViewHolder private constructor(val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(footer: TimelineItem.Footer) {
        // The cast assumes the layout's root view is a TextView; otherwise bind throws a
        // ClassCastException.
        with(view as TextView) {
            text = resources.getString(R.string.cloud_timeline_footer, footer.itemsCount)
        }
    }

    companion object {
        fun create(parent: ViewGroup): TimelineFooterViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cloud_item_timeline_footer, parent, false)
            return TimelineFooterViewHolder(view)
        }
    }
}
