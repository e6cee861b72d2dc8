package com.meltarix.portal.navigationDrawer.data

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.model.Folder

/**
 * One folder as the navigation drawer lists it, taken from a folder or virtual folder row. The
 * sorting path orders One Inbox folders; virtual folders have none.
 */
data class DrawerFolder(
    val folder: Folder,
    val type: Int,
    val name: String,
    val unreadCount: Int,
    val depth: Int,
    val sortingPath: String
)

fun List<FolderEntity>.toDrawerFolderList(): List<DrawerFolder> = map { folderEntity ->
    DrawerFolder(
        folder = Folder.ImapFolder(folderEntity.id),
        type = folderEntity.type,
        name = folderEntity.name,
        unreadCount = folderEntity.unreadCount,
        depth = folderEntity.depth,
        sortingPath = folderEntity.sortingPath
    )
}

/**
 * Virtual folders are not nested, so they get depth 0; their type is mapped to the folder type of
 * the category.
 */
fun List<VirtualFolderEntity>.convertToDrawerFolderList(): List<DrawerFolder> = map { virtualFolderEntity ->
    DrawerFolder(
        folder = Folder.VirtualFolder(virtualFolderEntity.id),
        type = FolderTypes.convertVirtualFolderTypeToFolderType(virtualFolderEntity.type),
        name = virtualFolderEntity.name,
        unreadCount = virtualFolderEntity.unreadCount,
        depth = 0,
        sortingPath = ""
    )
}
