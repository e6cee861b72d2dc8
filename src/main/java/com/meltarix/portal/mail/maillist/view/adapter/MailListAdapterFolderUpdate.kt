package com.meltarix.portal.mail.maillist.view.adapter

/**
 * Represents an update for a folder shown in the mail list.
 *
 * @property folderId internal folder id
 * @property folderType the folder type for this update
 * @property folderExpiryDays how many days until items in this folder expire
 */
data class MailListAdapterFolderUpdate(
    val folderId: Long,
    val folderType: Int,
    val folderExpiryDays: Int
)
