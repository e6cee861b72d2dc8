package com.meltarix.portal.navigationDrawer.repo

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes

/**
 * In One Inbox mode the inbox itself is not listed: the smart inbox categories (with "general" as
 * the inbox) stand in its place, so only the other mail folders remain.
 */
internal fun List<FolderEntity>.filterFoldersForOneInbox(): List<FolderEntity> =
    filter { it.type != FolderTypes.FOLDER_TYPE_INBOX }

/**
 * Of the virtual folders, One Inbox lists the smart inbox categories only, not the filter folders
 * (favourites, unread).
 */
internal fun List<VirtualFolderEntity>.filterVirtualFoldersForOneInbox(): List<VirtualFolderEntity> =
    filter { FolderTypes.convertVirtualFolderTypeToFolderType(it.type) in FolderTypes.smartInboxFolderTypes }
