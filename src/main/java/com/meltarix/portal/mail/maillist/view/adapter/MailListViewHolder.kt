/*
 * Base RecyclerView holder for mail list rows. Subclasses must implement bind to show one item
 * with its folder update and badge animation details, and may override disposeResources, which
 * does nothing by default.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails

abstract class MailListViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(
        mail: MailListItem,
        folderUpdate: MailListAdapterFolderUpdate,
        animationDetails: ContactBadgeAnimationDetails,
    )

    open fun disposeResources() {
        // NOOP
    }
}
