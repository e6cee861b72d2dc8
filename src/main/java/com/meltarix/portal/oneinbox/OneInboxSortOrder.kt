package com.meltarix.portal.oneinbox

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.navigationDrawer.data.DrawerFolder

/**
 * The order of the drawer folders in One Inbox: the inbox, its categories, the folders inside the
 * inbox, then the virtual and the system folders, then every other folder. Folders of the same rank
 * keep their order.
 */
enum class OneInboxSortOrder(private val folderType: Int?) {
    INBOX(FolderTypes.FOLDER_TYPE_INBOX),
    NEWSLETTER(FolderTypes.FOLDER_TYPE_NEWSLETTER),
    SOCIAL_MEDIA(FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA),
    ORDERS(FolderTypes.FOLDER_TYPE_ORDERS),
    CONTRACTS(FolderTypes.FOLDER_TYPE_CONTRACTS),
    GENERAL(FolderTypes.FOLDER_TYPE_GENERAL),
    UNDEFINED_SMART_FOLDER(FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER),
    INBOX_CHILD(null),
    FAVORITES(FolderTypes.FOLDER_TYPE_FAVORITES),
    UNREAD(FolderTypes.FOLDER_TYPE_UNREAD),
    DRAFTS(FolderTypes.FOLDER_TYPE_DRAFTS),
    OUTBOX(FolderTypes.FOLDER_TYPE_OUTBOX),
    SENT(FolderTypes.FOLDER_TYPE_SENT),
    SPAM(FolderTypes.FOLDER_TYPE_SPAM),
    TRASH(FolderTypes.FOLDER_TYPE_TRASH),
    ARCHIVE(FolderTypes.FOLDER_TYPE_ARCHIVE),
    OTHER(null);

    companion object {

        /**
         * The rank of a folder of [folderType]; a plain folder inside the inbox ranks right after the
         * inbox's categories.
         */
        fun getFolderOrder(folderType: Int, isInboxChild: Boolean): Int {
            if (folderType == FolderTypes.FOLDER_TYPE_INBOX) {
                return INBOX.ordinal
            }
            val byType = values().firstOrNull { it.folderType == folderType }
            return when {
                byType != null -> byType.ordinal
                isInboxChild -> INBOX_CHILD.ordinal
                else -> OTHER.ordinal
            }
        }

        /**
         * The folders in One Inbox order; [inboxFolderSortingPath] tells which folders lie inside the
         * inbox.
         */
        fun sortForOneInbox(folders: List<DrawerFolder>, inboxFolderSortingPath: String): List<DrawerFolder> =
            folders.sortedWith(OneInboxFolderOrderComparator(inboxFolderSortingPath))
    }
}
