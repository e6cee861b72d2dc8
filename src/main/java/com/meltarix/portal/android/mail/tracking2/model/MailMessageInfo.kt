/*
 * Captures a mail's unread, favorite and attachment flags, while mailId, tdCheckerId and
 * tdSenderId may be null.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class MailMessageInfo(
        val mailId: String?,
        val isUnread: Boolean,
        val isFavorite: Boolean,
        val hasAttachments: Boolean,
        val tdCheckerId: String?,
        val tdSenderId: String?
)
