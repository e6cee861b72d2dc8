package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.database.orm.MailFolder

/**
 * A null folder gives null, so callers can chain this on lookups that may fail.
 */
internal fun VirtualFolderEntity?.toFolderTrackingRepresentation(): FolderTrackingRepresentation? = this?.let {
    // The message count is taken from totalMailCount here and from messageCount for MailFolder
    // below.
    FolderTrackingRepresentation(it.unreadCount.toLong(), it.totalMailCount.toLong())
}

internal fun MailFolder?.toFolderTrackingRepresentation(): FolderTrackingRepresentation? = this?.let {
    FolderTrackingRepresentation(it.unreadCount, it.messageCount)
}
