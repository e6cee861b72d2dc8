package com.meltarix.portal.ui.pinlock

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the keys of a grid: neighbouring columns are horizontalSpacing apart, shared out so
 * every key keeps the same width, and each row below the first is verticalSpacing lower.
 */
class ItemSpaceDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        outRect.left = horizontalSpacing * column / spanCount
        outRect.right = horizontalSpacing * (spanCount - 1 - column) / spanCount
        if (position >= spanCount) {
            outRect.top = verticalSpacing
        }
    }
}
