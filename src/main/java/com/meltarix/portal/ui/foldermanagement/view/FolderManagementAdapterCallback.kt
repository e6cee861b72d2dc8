package com.meltarix.portal.ui.foldermanagement.view

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem

/**
 * What the rows of the folder management list report: a folder opened, dragged or acted on from
 * its menu, and the alphabetical sorting switched.
 */
interface FolderManagementAdapterCallback {
    fun itemClicked(folder: FolderManagementFolderItem)
    fun startDrag(viewHolder: RecyclerView.ViewHolder)
    fun syncClicked(folder: FolderManagementFolderItem, isChecked: Boolean)
    fun deleteClicked(folder: FolderManagementFolderItem)
    fun renameClicked(folder: FolderManagementFolderItem)
    fun expireDaysChangeClicked(folder: FolderManagementFolderItem)
    fun alphabeticSortingClicked(isChecked: Boolean)
}
