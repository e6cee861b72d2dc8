package com.meltarix.portal.android.mail.tracking

/**
 * Representation of a folder, which holds the needed information to track folder data.
 */
internal data class FolderTrackingRepresentation(val unreadCount: Long, val messageCount: Long)
