/*
 * Callable that receives each new list of timeline items, hands it to the fragment's adapter, and
 * updates the fragment's page counter and scroll position. The model's current loading state
 * decides between an append-only submit and a full submit.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem

internal class TimelineFragmentTimelineItemsSubmitter(
    private val model: TimelineViewModel,
    private val fragment: TimelineFragment
) : (List<TimelineItem>) -> Unit {

    override fun invoke(timelineItems: List<TimelineItem>) {
        val loadingState = model.loadingState.value

        // After the first full load that follows a preview, the new list only adds items at the
        // end, so the append-only submit is used. Any other state, including a null value, takes
        // the full path.
        if (loadingState is LoadingState.DONE && loadingState.isInitialLoadAfterPreview) {
            fragment.adapterTimeline.submitListWhichHasAppendedElementsOnly(timelineItems)
        } else {
            // The current scroll position is saved before the full submit replaces the list.
            fragment.previousScrollPosition = fragment.getScrollPosition()
            fragment.adapterTimeline.submitList(timelineItems)
        }

        // One page is counted per submitted list, whichever path was taken.
        fragment.timelineMonitoringRawData.numberOfPagesLoaded += 1

        fragment.scrollListToRestoredPosition()

        // Lists over 900 items leave a crash breadcrumb with the size; for example, 901 items log
        // one and 900 items do not.
        if (timelineItems.size > 900) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Loading timeline with size: ${timelineItems.size}", "timeline"))
        }
    }
}
