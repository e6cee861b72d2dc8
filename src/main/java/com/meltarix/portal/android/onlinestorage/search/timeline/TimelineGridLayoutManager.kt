/*
 * Grid layout manager that widens the right edge of the last attached child to the manager's width
 * whenever that child is fetched, so it fills the rest of its row.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

class TimelineGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    /**
     * Only index childCount - 1 is changed. Its right bound is reset on every fetch, and a null
     * child passes through unchanged.
     */
    override fun getChildAt(index: Int): View? =
        if (index == childCount - 1) stretchItemToTheEndOfTheRow(super.getChildAt(index))
        else super.getChildAt(index)

    private fun stretchItemToTheEndOfTheRow(lastChildInRow: View?): View? {
        lastChildInRow?.right = width
        return lastChildInRow
    }
}
