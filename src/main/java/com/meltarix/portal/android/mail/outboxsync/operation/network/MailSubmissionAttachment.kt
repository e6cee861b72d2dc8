/*
 * Attachment for submission. attachmentRef is interpreted per source type, and a null ref omits
 * that field.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

class MailSubmissionAttachment internal constructor(
        val contentType: String,
        val filename: String,
        val attachmentRef: String?,
        val attachmentSourceType: OutboxAttachmentSourceType
)
