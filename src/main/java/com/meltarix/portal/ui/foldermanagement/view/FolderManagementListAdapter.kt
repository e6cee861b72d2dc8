/*
 * Backs a RecyclerView of folder rows that may be topped by a single alphabetical-sorting header
 * row. setNewFolderList builds the new item list, diffs it against the current contents with
 * DiffUtil, replaces the contents in place and then dispatches the changes. onItemMove swaps
 * entries while a row is dragged, and setAlphabeticSorting stores the header's state and rebinds
 * position 0. The view type comes from the item's class, and onCreateViewHolder and
 * onBindViewHolder cast holders and items to match it.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAlphabeticalSortingHeaderItem
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementItem

import de.web.mobile.android.mail.R

import java.util.ArrayList
import java.util.Collections

class FolderManagementListAdapter(
    private val callback: FolderManagementAdapterCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val _folderList: MutableList<FolderManagementItem> = ArrayList()

    /**
     * Returns the backing list itself rather than a copy, so changes made through it are not
     * announced to the RecyclerView.
     */
    public val folderList: MutableList<FolderManagementItem> get() = _folderList

    private var isAlphabeticalSortingEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).run {
            if (viewType == HEADER_ITEM_VIEW_TYPE) {
                val view = inflate(R.layout.folder_management_list_header, parent, false)
                FolderManagementAlphabeticalSortingItemViewHolder(view, callback)
            } else {
                val view = inflate(R.layout.folder_management_item, parent, false)
                FolderManagementListItemViewHolder(view, callback)
            }
        }

    override fun getItemCount(): Int {
        return folderList.size
    }

    /**
     * Header items map to view type 0 and every other item to 1, and onCreateViewHolder inflates
     * the layout that matches this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (folderList[position] is FolderManagementAlphabeticalSortingHeaderItem) {
            HEADER_ITEM_VIEW_TYPE
        } else {
            FOLDER_ITEM_VIEW_TYPE
        }
    }

    /**
     * Any non-header item must be a FolderManagementFolderItem, otherwise the cast below throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == HEADER_ITEM_VIEW_TYPE) {
            (holder as FolderManagementAlphabeticalSortingItemViewHolder).bind(isAlphabeticalSortingEnabled)
        } else {
            (holder as FolderManagementListItemViewHolder).bind(folderList[position] as FolderManagementFolderItem)
        }
    }

    public fun setNewFolderList(
        newFolderManagementFolderList: List<FolderManagementFolderItem>,
        isRootFolder: Boolean
    ) {
        val newItemsList: MutableList<FolderManagementItem> = ArrayList()
        // Only the root folder gets the header, which always goes first at index 0.
        if (isRootFolder) {
            newItemsList.add(FolderManagementAlphabeticalSortingHeaderItem())
        }
        newItemsList.addAll(newFolderManagementFolderList)

        // The diff must be calculated before _folderList is cleared, because the callback is given
        // that same list object, which is overwritten just below.
        val diffCallBack = DiffUtilCallBack(_folderList, newItemsList)
        val diffResult = DiffUtil.calculateDiff(diffCallBack)

        _folderList.clear()
        _folderList.addAll(newItemsList)

        // Updates are dispatched only after the contents are replaced, so the binds they trigger
        // read the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Swaps just the two entries: moving from 2 to 3 exchanges items 2 and 3, and notifyItemMoved
     * then animates that single step.
     */
    public fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(_folderList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    public fun setAlphabeticSorting(enabled: Boolean) {
        this.isAlphabeticalSortingEnabled = enabled
        // Position 0 is where setNewFolderList puts the header.
        notifyItemChanged(0)
    }

    companion object {
        private const val HEADER_ITEM_VIEW_TYPE = 0
        private const val FOLDER_ITEM_VIEW_TYPE = 1
    }
}
