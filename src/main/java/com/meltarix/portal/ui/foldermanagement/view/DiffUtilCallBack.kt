/*
 * Compares two snapshots of the folder management list for RecyclerView's DiffUtil. Rows are
 * matched by id, then matched rows are checked for changed content with equals.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.recyclerview.widget.DiffUtil

import com.meltarix.portal.ui.foldermanagement.data.FolderManagementItem

class DiffUtilCallBack(
    private val oldMailFolderList: List<FolderManagementItem>,
    private val newMailFolderList: List<FolderManagementItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldMailFolderList.size
    override fun getNewListSize(): Int = newMailFolderList.size

    /**
     * Matched rows keep their view holder; an id found only in the new list is inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldMailFolderList[oldItemPosition].id == newMailFolderList[newItemPosition].id

    /**
     * Folder items compare field by field, so a renamed folder with id 7 is matched but changed.
     * Header items use reference equality, so a newly created header instance always counts as
     * changed and is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldMailFolderList[oldItemPosition] == newMailFolderList[newItemPosition]
}
