/*
 * Resolves a touch to the item under it for the selection library. It finds the child view at the
 * event's coordinates and asks that view's holder for details. Only holders implementing
 * ItemDetailsExtractor take part, and a touch anywhere else returns null.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

internal class SelectionItemDetailsLookup(
        private val recyclerView: RecyclerView
) : ItemDetailsLookup<String>() {

    interface ItemDetailsExtractor {
        fun extractItemDetails(): ItemDetails<String>
    }

    override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)

        if (view != null) {
            val viewHolder = recyclerView.getChildViewHolder(view)
            if (viewHolder is ItemDetailsExtractor) {
                return viewHolder.extractItemDetails()
            }
        }

        return null
    }
}
