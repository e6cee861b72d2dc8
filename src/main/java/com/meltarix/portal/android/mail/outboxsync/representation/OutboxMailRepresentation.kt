/*
 * Holds one outbox mail as an immutable value (account, date, sync state, body location,
 * addressing, priority and content flags), with equality, hashing and copy derived from every
 * constructor field.
 */
package com.meltarix.portal.android.mail.outboxsync.representation

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import java.util.Date

/**
 * Fields without defaults, including both nullable quoted-mail ids, must be passed; id,
 * previewText, the three Boolean flags and pgpContentType fall back to 0L, empty text or false.
 */
data class OutboxMailRepresentation(
    val id: Long = 0L,
    val accountId: Long,
    val date: Date,
    val outboxSyncState: OutboxSyncState,
    val bodyUri: String,
    val subject: String,
    val sender: String,
    val from: String,
    val previewText: String = "",
    val to: String,
    val cc: String,
    val bcc: String,
    val priority: OutboxMailPriority,
    val dispositionNotificationRequested: Boolean = false,
    val hasAttachments: Boolean = false,
    val forwardedQuotedMailId: String?,
    val replayedQuotedMailId: String?,
    val isHtmlContent: Boolean = false,
    val pgpContentType: String = ""
)
