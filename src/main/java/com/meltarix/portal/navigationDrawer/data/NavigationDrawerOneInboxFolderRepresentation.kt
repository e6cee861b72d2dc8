package com.meltarix.portal.navigationDrawer.data

import androidx.annotation.DrawableRes
import com.meltarix.portal.model.Folder

/**
 * A folder of the One Inbox drawer list, where smart inbox categories stand among the mail folders
 * under their (localised) names.
 */
data class NavigationDrawerOneInboxFolderRepresentation(
    override val folder: Folder,
    override val type: Int,
    val folderName: String,
    @DrawableRes override val iconResId: Int,
    override val unreadCount: Int,
    override val depth: Int
) : NavigationDrawerFolderRepresentation()
