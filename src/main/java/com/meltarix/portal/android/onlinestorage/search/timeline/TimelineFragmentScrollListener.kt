/*
 * Reports each scroll of the timeline grid to the fragment's view model with the first visible
 * position and the vertical delta, then lets the fragment decide whether to track the scroll.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TimelineFragmentScrollListener(private val gridLayoutManager: GridLayoutManager, private val fragment: TimelineFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition()

        // NO_POSITION comes back when nothing is laid out, such as for an empty list, and then
        // neither call is made.
        if (RecyclerView.NO_POSITION != firstVisiblePosition) {
            fragment.timelineViewModel.onListScrolled(firstVisiblePosition, dy)
            fragment.maybeTrackScroll(dy)
        }
    }
}
