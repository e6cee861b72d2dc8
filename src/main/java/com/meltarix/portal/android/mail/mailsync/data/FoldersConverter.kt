package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

/**
 * Throws NullPointerException if virtualFolderIdentifier, links or links.mails is null, so only
 * virtual folders with a mail link can be converted.
 */
fun Folders.toFolderEntity(accountUUid: String, accountId: Long, lastSynced: Long, sortKey: Long? = null): VirtualFolderEntity {
    return VirtualFolderEntity(
            uid = this.virtualFolderIdentifier!!,
            folderName = this.attribute.folderName,
            accountUid = accountUUid,
            accountId = accountId,
            type = this.attribute.folderType,
            totalCount = this.quota.totalMessages,
            unreadCount = this.quota.unreadMessages,
            folderSelfLink = this.links!!.mails!!.href,
            lastChecked = lastSynced,
            newCount = this.quota.newMessages,
            newMailLink = this.links?.newMails?.href ?: "",
            clearNewLink = this.links?.clearNew?.href ?: "",
            sortKey = sortKey ?: 0
    )
}
