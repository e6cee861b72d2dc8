/*
 * Opens the tapped timeline row's resource through the fragment's view model, checking the
 * fragment's selection tracker first.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineViewHolder

class TimelineFragmentItemClickListener(private val fragment: TimelineFragment) : TimelineViewHolder.OnItemClickListener {

    override fun onItemClicked(position: Int, timelineItem: TimelineItem?) {
        val hasSelection = fragment.selectionTracker.hasSelection()

        // Taps do nothing while any item is selected, and null or non-resource items are ignored,
        // so only a plain tap on a resource opens anything.
        if (!hasSelection && timelineItem is TimelineItem.Resource) {
            fragment.timelineViewModel.open(timelineItem.resource)
        }
    }
}
