/*
 * Turns a touch event into the selection details of the mail list row under it, so the selection
 * tracker can tell which item a press or drag lands on.
 */
package com.meltarix.portal.mail.maillist.selection

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.view.adapter.MailListInboxAdViewHolder
import com.meltarix.portal.mail.maillist.view.adapter.MailListMailViewHolder

class MailListItemLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
        val view: View? = recyclerView.findChildViewUnder(event.x, event.y)
        if (view != null) {
            val viewHolder = recyclerView.getChildViewHolder(view)
            // Only mail rows and inbox ad rows report details; a touch on any other holder type,
            // or on empty space, falls through to null, meaning no item.
            when (viewHolder) {
                is MailListMailViewHolder -> return viewHolder.getItemDetails()
                is MailListInboxAdViewHolder -> return viewHolder.getItemDetails()
            }
        }
        return null
    }
}
