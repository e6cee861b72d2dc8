/*
 * Tells a list differ how mail-list items compare between an old and a new list. Items match by id
 * unless animations are switched off. Contents equality is special-cased by item type. Mail items
 * whose unread flag changed return the payload true, so a bound view can refresh just that state.
 */
package com.meltarix.portal.ui.maillist.view.adapter

import androidx.recyclerview.widget.DiffUtil

import com.meltarix.portal.mail.maillist.data.MailListEmptyFolderItem
import com.meltarix.portal.mail.maillist.data.MailListExpireDaysItem
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem

class MailListItemDiffUtilCallBackNew : DiffUtil.ItemCallback<MailListItem>() {

    // When false, no two items are treated as the same, so item animations are skipped
    var areAnimationsEnabled: Boolean = true

    override fun areItemsTheSame(oldItem: MailListItem, newItem: MailListItem): Boolean {
        return areAnimationsEnabled && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MailListItem, newItem: MailListItem): Boolean {
        return when {
            oldItem is MailListExpireDaysItem && newItem is MailListExpireDaysItem -> true
            // An empty-folder item on either side always counts as changed, so it is rebound. Two
            // expire-days items were already matched by the check above.
            oldItem is MailListEmptyFolderItem || newItem is MailListEmptyFolderItem -> false
            oldItem is MailListFooterItem && newItem is MailListFooterItem -> true
            else -> oldItem == newItem
        }
    }

    override fun getChangePayload(oldItem: MailListItem, newItem: MailListItem): Any? {
        if (oldItem !is MailListMailItem || newItem !is MailListMailItem) {
            return super.getChangePayload(oldItem, newItem)
        }
        // Only an unread change yields the payload true; other mail changes get the DiffUtil
        // default payload, which is null.
        return if (oldItem.isUnread != newItem.isUnread) {
            true
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
