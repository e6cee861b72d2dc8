package com.meltarix.portal.navigationDrawer.repo

import android.content.Context
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import de.web.mobile.android.mail.R

/**
 * The unified inbox is one entry over the inboxes of all accounts; a null count (no such folders)
 * shows as 0.
 */
fun Int?.toUnifiedInboxDrawerFolderList(context: Context): List<DrawerFolder> = listOf(
    DrawerFolder(
        folder = Folder.ImapFolder(FolderTypes.UNIFIED_INBOX_FOLDER_ID),
        type = FolderTypes.FOLDER_TYPE_UNIFIED_INBOX,
        name = context.getString(R.string.navigation_drawer_unified_inbox_title),
        unreadCount = this ?: 0,
        depth = 0,
        sortingPath = ""
    )
)
