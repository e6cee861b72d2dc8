/*
 * Maps between adapter positions and string keys for the selection library, which gets keys from
 * resourceId. SCOPE_CACHED means keys are only looked up for items the RecyclerView still holds.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection

import androidx.recyclerview.selection.ItemKeyProvider

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter

internal class TimelineItemKeyProvider(private val timelinePagedAdapter: TimelinePagedAdapter)
    : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED) {

    override fun getPosition(key: String) = timelinePagedAdapter.getPosition(key)

    override fun getKey(position: Int): String? {
        val timelineItem = timelinePagedAdapter.getItem(position)
        // An unloaded position (null item) or a non-resource row yields null, so it has no key.
        return (timelineItem as? TimelineItem.Resource)?.resource?.resourceId
    }

}
