package com.meltarix.portal.navigationDrawer.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.meltarix.portal.model.Folder

/**
 * A smart inbox category of the drawer; its title is a string resource of the category.
 */
data class NavigationDrawerVirtualFolderRepresentation(
    override val folder: Folder,
    override val type: Int,
    @StringRes val titleResId: Int,
    @DrawableRes override val iconResId: Int,
    override val unreadCount: Int,
    override val depth: Int
) : NavigationDrawerFolderRepresentation()
