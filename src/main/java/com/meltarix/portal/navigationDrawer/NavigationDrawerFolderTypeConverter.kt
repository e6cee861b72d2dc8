/*
 * Turns DrawerFolder entries into the three drawer row models: virtual smart-inbox folders,
 * ordinary folders and one-inbox folders. All three map the folder type to an icon through the
 * inherited getIconResForFolderType. Virtual rows get a title resource chosen from the type and a
 * trailing 0 where the other two models pass the folder depth. Ordinary and one-inbox rows keep
 * the folder's own name and depth, and their unread count is zeroed for drafts, sent and trash.
 * The functions are static and hold no state.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerNonVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerOneInboxFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.ui.maillist.oneinbox.FolderTypeConverter
import de.web.mobile.android.mail.R

class NavigationDrawerFolderTypeConverter : FolderTypeConverter() {
    companion object {

        @JvmStatic
        fun getVirtualFolderRepresentation(drawerFolder: DrawerFolder): NavigationDrawerVirtualFolderRepresentation {
            // Virtual rows use the raw unread count; the zeroing in getUnreadCount does not apply
            // here. A type with no smart-inbox title makes this call throw.
            return NavigationDrawerVirtualFolderRepresentation(
                    drawerFolder.folder,
                    drawerFolder.type,
                    getSmartInboxStringResForFolderType(drawerFolder.type),
                    getIconResForFolderType(drawerFolder.type),
                    drawerFolder.unreadCount,
                    0
            )
        }

        @JvmStatic
        fun getNonVirtualFolderRepresentation(drawerFolder: DrawerFolder): NavigationDrawerNonVirtualFolderRepresentation {
            // Example: a sent folder with 7 unread messages is shown with 0, while a folder of any
            // type outside drafts, sent and trash with 7 unread is shown with 7.
            val unreadCount = getUnreadCount(drawerFolder)

            return NavigationDrawerNonVirtualFolderRepresentation(
                    drawerFolder.folder,
                    drawerFolder.type,
                    drawerFolder.name,
                    getIconResForFolderType(drawerFolder.type),
                    unreadCount,
                    drawerFolder.depth
            )
        }

        @JvmStatic
        fun getOneInboxFolderRepresentation(drawerFolder: DrawerFolder): NavigationDrawerOneInboxFolderRepresentation {
            // Uses the same unread rule and the same fields as the non-virtual row; only the
            // resulting model type differs.
            val unreadCount = getUnreadCount(drawerFolder)

            return NavigationDrawerOneInboxFolderRepresentation(
                    drawerFolder.folder,
                    drawerFolder.type,
                    drawerFolder.name,
                    getIconResForFolderType(drawerFolder.type),
                    unreadCount,
                    drawerFolder.depth
            )
        }

        private fun getUnreadCount(drawerFolder: DrawerFolder): Int {
            // folder types 1, 2 and 3 show no unread count
            val unreadCount = when (drawerFolder.type) {
                FolderTypes.FOLDER_TYPE_DRAFTS, FolderTypes.FOLDER_TYPE_SENT, FolderTypes.FOLDER_TYPE_TRASH -> 0
                else -> drawerFolder.unreadCount
            }

            return unreadCount
        }

        /**
         * Favorites and unread share one title. Any type not listed here, including drafts, sent
         * and trash, throws IllegalArgumentException, so getVirtualFolderRepresentation must only
         * be given smart-inbox types.
         */
        private fun getSmartInboxStringResForFolderType(folderType: Int): Int {
            return when (folderType) {
                FolderTypes.FOLDER_TYPE_FAVORITES, FolderTypes.FOLDER_TYPE_UNREAD -> R.string.favorites_category_text
                FolderTypes.FOLDER_TYPE_NEWSLETTER -> R.string.navigation_drawer_smart_inbox_newsletter_title
                FolderTypes.FOLDER_TYPE_ORDERS -> R.string.navigation_drawer_smart_inbox_track_and_trace_title
                FolderTypes.FOLDER_TYPE_GENERAL -> R.string.navigation_drawer_smart_inbox_general_title
                FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA -> R.string.navigation_drawer_smart_inbox_social_media_title
                FolderTypes.FOLDER_TYPE_CONTRACTS -> R.string.contracts_category_text
                else -> throw IllegalArgumentException("Unsupported smart inbox folder type: $folderType")
            }
        }
    }
}
