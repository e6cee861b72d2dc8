/*
 * Wraps an ExpireDaysHeaderView as a RecyclerView row; the change-expiry listener is set once in
 * init, and each bind passes on only the folder's expiry days.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView

class MailListExpireDaysViewHolder(
    private val expireDaysHeaderView: ExpireDaysHeaderView,
    changeExpiryDateClickListener: ExpireDaysHeaderView.OnChangeExpiryDateClickListener
) : RecyclerView.ViewHolder(expireDaysHeaderView) {

    init {
        expireDaysHeaderView.setOnChangeExpiryDateClickListener(changeExpiryDateClickListener)
    }

    /**
     * Every other field of the update is ignored here.
     */
    fun bind(folderUpdate: MailListAdapterFolderUpdate) =
        expireDaysHeaderView.bind(folderUpdate.folderExpiryDays)
}
