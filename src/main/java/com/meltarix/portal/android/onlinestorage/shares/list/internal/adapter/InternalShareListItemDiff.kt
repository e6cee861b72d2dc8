/*
 * Tells DiffUtil how two snapshots of the internal share list relate: identity is decided per item
 * kind, and content equality by a fixed set of resource fields. A section matches another section
 * with the same type value, a resource matches one with the same resourceId, and an item never
 * matches one of the other kind. DiffUtil consults areContentsTheSame only for pairs that
 * areItemsTheSame accepted. A false result there leads to a change notification that rebinds the
 * row.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import androidx.recyclerview.widget.DiffUtil

import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem

/**
 * Compares resources by just the resourceId (and not the whole object)!
 */
class InternalShareListItemDiff(
    private val oldList: List<InternalShareListItem>,
    private val newList: List<InternalShareListItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]
        return when {
            newItem is InternalShareListItem.Section && oldItem is InternalShareListItem.Section -> {
                newItem.type.intValue == oldItem.type.intValue
            }
            newItem is InternalShareListItem.Resource && oldItem is InternalShareListItem.Resource -> {
                oldItem.resource.resourceId == newItem.resource.resourceId
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]
        return when {
            newItem is InternalShareListItem.Section && oldItem is InternalShareListItem.Section -> {
                // A section shows nothing beyond its type, so its contents are equal whenever its
                // identity is.
                newItem.type.intValue == oldItem.type.intValue
            }

            newItem is InternalShareListItem.Resource && oldItem is InternalShareListItem.Resource -> {
                val newResource = newItem.resource
                val oldResource = oldItem.resource
                // This inner return exits the function directly; the first field that differs
                // yields false, and Resource fields not listed here never cause a rebind.
                return when {
                    newResource.name != oldResource.name -> false
                    newResource.systemFolder != oldResource.systemFolder -> false
                    newResource.thumbnailUri != oldResource.thumbnailUri -> false
                    newResource.eTag != oldResource.eTag -> false
                    newResource.isKeepOffline != oldResource.isKeepOffline -> false
                    newResource.isFile != oldResource.isFile -> false
                    newResource.isContainer != oldResource.isContainer -> false
                    newResource.isShared != oldResource.isShared -> false
                    newResource.hasSharePin != oldResource.hasSharePin -> false
                    newResource.shareExpirationDateMillis != oldResource.shareExpirationDateMillis -> false
                    newResource.modificationMillis != oldResource.modificationMillis -> false
                    // creationMillis and size count only for non-containers: two folders that
                    // differ only in size compare equal, while two files that differ only in size
                    // compare unequal and get rebound.
                    !newResource.isContainer -> when {
                        newResource.creationMillis != oldResource.creationMillis -> false
                        newResource.size != oldResource.size -> false
                        else -> true
                    }
                    else -> true
                }
            }

            else -> false
        }
    }
}
