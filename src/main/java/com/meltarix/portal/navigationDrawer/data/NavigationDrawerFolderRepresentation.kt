package com.meltarix.portal.navigationDrawer.data

import androidx.annotation.DrawableRes
import com.meltarix.portal.model.Folder

/**
 * A folder entry of the navigation drawer, ready to show: its icon, unread badge and indentation.
 */
sealed class NavigationDrawerFolderRepresentation {
    abstract val folder: Folder
    abstract val type: Int
    @get:DrawableRes
    abstract val iconResId: Int
    abstract val unreadCount: Int
    abstract val depth: Int
}
