/*
 * Draws a sticky section header over the top of a RecyclerView laid out by a LinearLayoutManager.
 * On each onDrawOver it looks up the header position for the first visible item, inflates and
 * binds a fresh header view, and measures and lays it out against the parent's width. It then
 * finds the child touching the header's bottom edge within dividerHeight. If that child is itself
 * a header, the current header is drawn shifted up so the next one pushes it away; otherwise it is
 * drawn at the top.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.R

class HeaderItemDecoration(
    private val stickyHeaderInterface: StickyHeaderInterface,
    private val dividerHeight: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Holds the measured height of the header most recently laid out by fixLayoutSize.
     */
    private var stickyHeaderHeight: Int = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Any other layout manager makes this cast throw ClassCastException.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val topChildPosition = layoutManager.findFirstVisibleItemPosition()
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        // No header position for the top item means no sticky header is drawn.
        val currentHeader = getHeaderForItemOrNull(topChildPosition, parent) ?: return
        fixLayoutSize(parent, currentHeader)
        // The header is laid out at y 0, so its bottom equals its measured height.
        val childInContact = getChildInContact(parent, currentHeader.bottom) ?: return

        val adapterPosition = parent.getChildAdapterPosition(childInContact)
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        // The next section's header has reached the sticky one, so it is pushed up instead of
        // overlapping.
        if (stickyHeaderInterface.isHeader(adapterPosition)) {
            moveHeader(c, currentHeader, childInContact)
            return
        }

        drawHeader(c, currentHeader)
    }

    private fun getHeaderForItemOrNull(itemPosition: Int, parent: RecyclerView): View? {
        val headerPosition = stickyHeaderInterface.getHeaderPositionForItem(itemPosition)

        if (headerPosition == RecyclerView.NO_POSITION) {
            return null
        }

        val layoutResId = R.layout.mail_list_header_item
        val header = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        stickyHeaderInterface.bindHeaderData(parent.context, header, headerPosition)

        return header
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        // Specs for parent (RecyclerView)
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Width is fixed to the parent's width, height is unconstrained, and the child specs
        // subtract the parent's padding.
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Specs for children (headers)
        val childWidthSpec: Int = ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                view.layoutParams.width
        )
        val childHeightSpec: Int = ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                view.layoutParams.height
        )

        view.measure(childWidthSpec, childHeightSpec)

        // Laid out at the origin; the measured height is also stored in stickyHeaderHeight.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight.also { stickyHeaderHeight = it })
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (child in parent.children) {
            // Matches the first child overlapping the band around the contact point. For example,
            // with contact 48 and divider 2, a child from top 40 to bottom 60 matches, because 60
            // > 46 and 40 <= 50.
            if (child.bottom > contactPoint - dividerHeight && child.top <= contactPoint + dividerHeight) {
                return child
            }
        }

        return null
    }

    /**
     * Draws the header pinned at the top of the list.
     */
    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // Places the header's bottom on the next header's top. For example, a next top of 30 and a
        // height of 48 draw it at -18.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }
}
