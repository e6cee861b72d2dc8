/*
 * Converts a parsed folder node into a Room virtual folder row for a given account and sync time.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

fun Folders.toFolderEntity(accountUUid: String, accountId: Long, lastSynced: Long, sortKey: Long? = null): VirtualFolderEntity {
    // Throws NullPointerException when virtualFolderIdentifier, links or the mails link is null.
    // Missing newMails or clearNew links become empty strings, and a null sortKey becomes 0.
    return VirtualFolderEntity(
            remoteUid = this.virtualFolderIdentifier!!,
            name = this.attribute.folderName,
            accountUid = accountUUid,
            accountId = accountId,
            type = this.attribute.folderType,
            totalMailCount = this.quota.totalMessages,
            unreadCount = this.quota.unreadMessages,
            remoteQuery = this.links!!.mails!!.href,
            lastSynced = lastSynced,
            newMessages = this.quota.newMessages,
            newMailsQuery = this.links?.newMails?.href ?: "",
            clearNewQuery = this.links?.clearNew?.href ?: "",
            sortKey = sortKey ?: 0
    )
}
