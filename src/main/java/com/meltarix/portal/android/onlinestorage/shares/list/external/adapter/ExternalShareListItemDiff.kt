/*
 * Tells DiffUtil how two snapshots of the external share list relate when
 * ExternalShareListAdapter.setList runs. Sections count as the same item when their type's
 * intValue matches, resources when their shareHash matches, and a section never matches a
 * resource. Contents are compared the same way for sections, so matched headers never rebind,
 * while resources rebind whenever their resource objects are unequal.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import androidx.recyclerview.widget.DiffUtil

import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

class ExternalShareListItemDiff(
    private val oldList: List<ExternalShareListItem>,
    private val newList: List<ExternalShareListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newShare = newList[newItemPosition]
        val oldShare = oldList[oldItemPosition]
        return when {
            newShare is ExternalShareListItem.Section && oldShare is ExternalShareListItem.Section ->
                newShare.type.intValue == oldShare.type.intValue
            newShare is ExternalShareListItem.Resource && oldShare is ExternalShareListItem.Resource ->
                oldShare.resource.shareHash == newShare.resource.shareHash
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newShare = newList[newItemPosition]
        val oldShare = oldList[oldItemPosition]

        return when {
            newShare is ExternalShareListItem.Section && oldShare is ExternalShareListItem.Section ->
                newShare.type.intValue == oldShare.type.intValue
            newShare is ExternalShareListItem.Resource && oldShare is ExternalShareListItem.Resource ->
                newShare.resource == oldShare.resource
            else -> false
        }
    }
}
