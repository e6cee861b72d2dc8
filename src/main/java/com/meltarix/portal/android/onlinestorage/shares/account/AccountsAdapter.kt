/*
 * Drives a `RecyclerView` of accounts, one row per `AccountItemModel`. The whole list is swapped
 * in through `setItemList`. Each row shows the full name and email and hides its divider if it is
 * the last row. A tap is forwarded through `Listener` with that row's `AccountId`, which the
 * picker dialog uses to report the selection.
 */
package com.meltarix.portal.android.onlinestorage.shares.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.shares.account.AccountPickerFragment.AccountItemModel
import com.meltarix.portal.android.onlinestorage.widget.AccountInfoView

class AccountsAdapter(private val listener: Listener) : RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {

    private var list = emptyList<AccountItemModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cloud_listitem_account, parent, false)

        return AccountViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(list[position], listener, isLastPosition(position))
    }

    /**
     * With three items, only position 2 counts as last.
     */
    private fun isLastPosition(position: Int): Boolean = position == itemCount - 1

    fun setItemList(newList: List<AccountItemModel>) {
        // The given list is kept by reference, not copied. With no diffing, every row is redrawn.
        list = newList
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val accountInfoView: AccountInfoView = itemView.findViewById(R.id.account_info_view)
        private val divider: View = itemView.findViewById(R.id.divider)

        fun bind(model: AccountItemModel, listener: Listener, lastItem: Boolean) {
            accountInfoView.setText(model.fullName, model.email)
            // `INVISIBLE` rather than `GONE` keeps the divider's space, so the last row stays the
            // same height as the others.
            divider.visibility = if (lastItem) View.INVISIBLE else View.VISIBLE
            // The click handler is reset on every bind because holders are reused for other
            // positions and must point at the current model.
            itemView.setOnClickListener { listener.onAccountSelected(model.accountId) }
        }
    }

    interface Listener {
        fun onAccountSelected(accountId: AccountId)
    }
}
