/*
 * A folder row in the folder management list. Because it is a data class, equality compares every
 * field, so any change in name, sync flag, expire days, actions or subfolder count counts as
 * changed content.
 */
package com.meltarix.portal.ui.foldermanagement.data

data class FolderManagementFolderItem(
    override val id: Long,
    val name: String,
    val type: Int,
    val isSynced: Boolean,
    val parentFolderId: Long,
    val resourceId: Int,
    val expireDays: Int,
    val availableActions: List<FolderManagementAction>,
    val subfolderCount: Int,
) : FolderManagementItem(id)
