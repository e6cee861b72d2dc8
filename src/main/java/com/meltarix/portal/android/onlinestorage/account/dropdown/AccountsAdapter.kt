/*
 * Supplies the rows of an account dropdown. Each AccountItemModel holds a name, email and
 * AccountId, and AccountViewHolder writes them into an AccountInfoView inside a newly inflated
 * row. The closed spinner row shows a dropdown arrow and no divider. Open-list rows get an
 * elevation-overlay background and a divider on every row except the last. The whole list is
 * replaced at once through setAccountList.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.google.android.material.shape.MaterialShapeDrawable
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.widget.AccountInfoView

class AccountsAdapter(activity: Activity, private val resourceId: Int) :
    ArrayAdapter<AccountsAdapter.AccountItemModel>(activity, resourceId) {

    data class AccountItemModel(val fullName: String, val email: String, val accountId: AccountId)

    /**
     * Inflates a new row on every call instead of reusing convertView, and turns 24dp into pixels
     * to use as the elevation for the overlay tint. With three items, positions 0 and 1 show the
     * divider and position 2 hides it.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = LayoutInflater.from(parent.context).inflate(resourceId, parent, false).apply {
            background = MaterialShapeDrawable.createWithElevationOverlay(parent.context, DeviceUtils.dpToPx(context, 24f).toFloat())
        }
        val viewHolder = AccountViewHolder(item)

        val accountItemModel = getItem(position)!!

        return viewHolder.bind(accountItemModel, isLastPosition(position))
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = LayoutInflater.from(parent.context).inflate(resourceId, parent, false)
        val viewHolder = AccountViewHolder(item)

        val accountItemModel = getItem(position)!!

        return viewHolder.bind(accountItemModel, true, true)
    }

    private fun isLastPosition(position: Int): Boolean {
        return position == count - 1
    }

    /**
     * Replaces every item, so the order of newAccountList is the order shown in the dropdown.
     */
    fun setAccountList(newAccountList: List<AccountItemModel>) {
        clear()
        addAll(newAccountList)
        notifyDataSetChanged()
    }

    class AccountViewHolder(private val itemView: View) {

        private val accountInfoView: AccountInfoView = itemView.findViewById(R.id.account_info_view)
        private val divider: View = itemView.findViewById(R.id.divider)

        fun bind(model: AccountItemModel, isLastItem: Boolean, showDropdownIcon: Boolean = false): View {
            accountInfoView.setText(model.fullName, model.email)

            if (showDropdownIcon) {
                accountInfoView.setRightIcon(R.drawable.cloud_ic_arrow_drop_down)
            }

            if (isLastItem) divider.visibility = View.INVISIBLE else divider.visibility = View.VISIBLE

            return itemView
        }
    }
}
