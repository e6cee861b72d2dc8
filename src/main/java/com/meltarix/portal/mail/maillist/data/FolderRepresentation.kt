/*
 * Holds a folder's display and sync state, passing type, expiryDays and accountId up to
 * MailListRepresentation.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.model.Folder

data class FolderRepresentation(
    val id: Long,
    val isVirtual: Boolean,
    override val type: Int,
    val name: String,
    val isRefreshing: Boolean,
    val lastSynced: Long,
    override val expiryDays: Int?,
    override val accountId: Long,
) : MailListRepresentation(type, expiryDays, accountId) {

    fun toFolder(): Folder {
        // Only id and isVirtual reach the resulting Folder; name, sync and expiry fields are
        // dropped.
        return Folder.withFolderId(id, isVirtual)
    }
}
