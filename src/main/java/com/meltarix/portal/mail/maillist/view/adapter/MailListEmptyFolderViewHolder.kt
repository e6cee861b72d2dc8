/*
 * Wraps an EmptyFolderHeaderView as a RecyclerView row, setting its click listener once at
 * creation and passing folder type and expiry days to the view on each bind.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView

class MailListEmptyFolderViewHolder(
    private val emptyFolderHeaderView: EmptyFolderHeaderView,
    emptyFolderClickListener: EmptyFolderHeaderView.OnEmptyFolderCLickListener
) : RecyclerView.ViewHolder(emptyFolderHeaderView) {

    init {
        emptyFolderHeaderView.setOnEmptyFolderCLickListener(emptyFolderClickListener)
    }

    /**
     * Callers that omit hideEmptyButton pass false through to the header view.
     */
    fun bind(folderUpdate: MailListAdapterFolderUpdate, hideEmptyButton: Boolean = false) =
        emptyFolderHeaderView.bind(folderUpdate.folderType, folderUpdate.folderExpiryDays, hideEmptyButton)
}
