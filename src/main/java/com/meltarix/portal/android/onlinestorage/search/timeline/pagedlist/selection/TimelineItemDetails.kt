/*
 * Describes one adapter row to the selection library. Its key is the resource id only for a
 * TimelineItem.Resource, so any other row, or a null item, reports a null key.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection

import androidx.recyclerview.selection.ItemDetailsLookup

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem

internal class TimelineItemDetails(private val adapterPosition: Int, private val item: TimelineItem?)
    : ItemDetailsLookup.ItemDetails<String>() {

    override fun getPosition() = adapterPosition

    override fun getSelectionKey(): String? {
        return (item as? TimelineItem.Resource)?.resource?.resourceId
    }

}
