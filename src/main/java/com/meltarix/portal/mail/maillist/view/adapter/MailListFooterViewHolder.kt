/*
 * Shows the list footer that asks for more mails: a tap on the row or on its text calls
 * loadMoreClicked on MailListItemActions, and updateLoadingProgress swaps the text for a progress
 * indicator while a load runs.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.maillist.databinding.MailListFooterBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions

class MailListFooterViewHolder(
    private val binding: MailListFooterBinding,
    private val mailListItemActions: MailListItemActions
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by updateLoadingProgress; while it is true, taps are dropped so a second load is
     * not requested during the first.
     */
    private var isLoading = false

    init {
        itemView.setOnClickListener {
            loadMoreClicked()
        }

        binding.txtLoadMoreMessages.setOnClickListener {
            loadMoreClicked()
        }
    }

    private fun loadMoreClicked() {
        if (!isLoading) mailListItemActions.loadMoreClicked()
    }

    fun updateLoadingProgress(isLoading: Boolean) {
        this.isLoading = isLoading
        binding.txtLoadMoreMessages.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.progressLoadingMoreMessages.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
