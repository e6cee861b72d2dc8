package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.view.View

/**
 * What HeaderItemDecoration needs from the adapter to draw the section header of the top row
 * pinned over the list.
 */
interface StickyHeaderInterface {
    /** The position of the section header of the item, or -1 when it has none. */
    fun getHeaderPositionForItem(itemPosition: Int): Int

    fun bindHeaderData(context: Context, header: View, headerPosition: Int)

    fun isHeader(itemPosition: Int): Boolean
}
