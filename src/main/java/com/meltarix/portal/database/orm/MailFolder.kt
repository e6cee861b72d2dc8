/*
 * An immutable value holding one mail folder's stored state, with an emptiness check and a
 * conversion to an IMAP folder keyed only by its id.
 */
package com.meltarix.portal.database.orm

import com.meltarix.portal.model.Folder

data class MailFolder(
    val id: Long,
    val uid: String,
    val accountId: Long,
    val accountUuid: String,
    val name: String,
    val path: String,
    val unreadCount: Long,
    val starredCount: Long,
    val messageCount: Long,
    val type: Int,
    val isSyncEnabled: Boolean,
    val parentFolderId: Long,
    val lastSynced: Long,
    val depth: Long,
    val isCurrentlyRefreshing: Boolean,
    val sortingPath: String,
    val etag: String?,
    val expireDays: Int,
    val isSmartInboxVirtualFolder: Boolean,
    val lastVisitDate: Long
) {

    /**
     * True for a count of 0 or any negative value; a count of 1 gives false.
     */
    val isEmpty: Boolean get() = messageCount < 1

    /**
     * @see Folder.ImapFolder
     */
    fun toImapFolder() = Folder.ImapFolder(id)
}
