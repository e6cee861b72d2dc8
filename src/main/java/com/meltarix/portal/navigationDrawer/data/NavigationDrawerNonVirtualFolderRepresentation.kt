package com.meltarix.portal.navigationDrawer.data

import androidx.annotation.DrawableRes
import com.meltarix.portal.model.Folder

/**
 * A mail folder of the account in the drawer, shown under its own name.
 */
data class NavigationDrawerNonVirtualFolderRepresentation(
    override val folder: Folder,
    override val type: Int,
    val folderName: String,
    @DrawableRes override val iconResId: Int,
    override val unreadCount: Int,
    override val depth: Int
) : NavigationDrawerFolderRepresentation()
