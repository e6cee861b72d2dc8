/*
 * Defines a shared sentinel folder item with every numeric field set to -1 and no available
 * actions.
 */
@file:JvmName("FolderManagementFolderItemKt")

package com.meltarix.portal.ui.foldermanagement.data

val ROOT_FOLDER = FolderManagementFolderItem(
    id = -1,
    name = "",
    type = -1,
    isSynced = false,
    parentFolderId = -1,
    resourceId = -1,
    expireDays = -1,
    availableActions = emptyList(),
    subfolderCount = -1
)
