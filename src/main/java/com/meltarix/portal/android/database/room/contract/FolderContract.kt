/*
 * Defines the folder table's column names as constants, mostly in snake_case, plus a path-only Uri
 * for folders. Unlike the attachment and mail contracts, it builds no combined column list.
 */
package com.meltarix.portal.android.database.room.contract

import android.net.Uri

object FolderContract {
    const val id = "_id"
    const val accountId = "account_id"
    const val accountUid = "account_uid"
    const val parentFolderId = "parent_folder_id"
    const val remoteFolderUid = "remote_folder_uid"
    const val name = "name"
    const val path = "path"
    const val type = "type"
    const val expireDays = "expire_days"
    const val currentlyRefreshing = "currently_refreshing"
    const val lastVisit = "last_visit"
    const val isSyncEnabled = "is_sync_enabled"
    const val totalMailCount = "total_mail_count"
    const val unreadCount = "unread_count"
    const val etag = "etag"
    const val lastSynced = "last_synced"
    const val depth = "depth"
    const val sortingPath = "sorting_path"
    const val subFolderCount = "sub_folder_count"

    /**
     * Parsed from a bare path, so the Uri carries only the path segment, with no scheme or
     * authority.
     */
    internal val FOLDER_URI = Uri.parse("/folder")
}
