/*
 * Renders a timeline section header. bind formats the section timestamp with a SectionDatePrinter
 * built on the default date format and writes it into the title view, which is looked up only on
 * first use. Subclasses can extend bind, and create inflates the header layout.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.picker.lazyUnsynchronized
import java.text.DateFormat

open class TimelineSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val sectionTitle: TextView by lazyUnsynchronized {
        itemView.findViewById<View>(R.id.title) as TextView
    }

    private val sectionDatePrinter: SectionDatePrinter = SectionDatePrinter(itemView.context,
        DateFormat.getDateInstance())

    open fun bind(section: TimelineItem.Section) {
        sectionTitle.text = sectionDatePrinter.print(section.timestamp)
    }

    companion object {
        fun create(parent: ViewGroup): TimelineSectionViewHolder {
            // attachToRoot is false because the RecyclerView adds the holder's view to the list
            // itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cloud_item_timeline_section, parent,
                false)
            return TimelineSectionViewHolder(view)
        }
    }
}
