/*
 * Holds one mail record's addresses, priority, sync state, body file location, creation date and
 * quoted-mail references as a single immutable value.
 */
package com.meltarix.portal.android.mail.outboxsync.entities

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import java.util.Date

/**
 * Equality compares every property, including id, and copy() yields a changed instance without
 * mutating this one; nullable subject and to have no defaults, so callers must still pass them,
 * even as null.
 */
data class OutboxMail(
    val id: Long = 0,
    val accountId: Long,
    val subject: String?,
    val sender: String,
    val from: String,
    val previewText: String? = null,
    val to: String?,
    val cc: String? = null,
    val bcc: String? = null,
    val priority: OutboxMailPriority,
    val dispositionNotificationRequested: Boolean = false,
    /**
     * [Uri] of the body file
     */
    val bodyUri: String,
    val outboxSyncState: OutboxSyncState,
    val creationDate: Date,
    val enhancedStatusMessage: String? = null,
    val forwardedQuotedMailId: String? = null,
    val replayedQuotedMailId: String? = null,
    val pgpType: String = "",
    val isHtml: Boolean = false
)
