/*
 * Data for one outbox attachment, where only attachmentUri can be reassigned. The source type
 * defaults to LOCAL_FILESYSTEM when none is given.
 */
package com.meltarix.portal.android.mail.outboxsync.representation

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

data class OutboxAttachmentRepresentation(
    val id: Long? = null,
    val name: String?,
    var attachmentUri: String?,
    val thumbnailUri: String? = null,
    val size: Long?,
    val contentType: String?,
    val attachmentSourceType: OutboxAttachmentSourceType = OutboxAttachmentSourceType.LOCAL_FILESYSTEM
)
