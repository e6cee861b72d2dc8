package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.network.Attachment
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import java.util.Date

// Response header names and values
private const val QUOTA_EXCEEDED_HEADER_VALUE = "QUOTA_EXCEEDED"
/**
 * Header values the server sends to mark quota and mail size failures.
 */
private const val MAIL_SIZE_EXCEEDED_HEADER_VALUE = "MAIL_SIZE_LIMIT_EXCEEDED"
private const val X_UI_ENHANCED_STATUS_HEADER = "X-UI-Enhanced-Status"
private const val LOCATION_HEADER = "Location"

/**
 * Maps MailMetaInfo to Draft Database Entity
 */
internal fun MailMetaInfo.convertToDraftEntity(accountId: Long): Draft {
    // The row id is left to its default, so a new draft row is created from the server metadata.
    return Draft(
        uid = attributes.mailIdentifier,
        accountId = accountId,
        isRead = attributes.isRead,
        isFlagged = attributes.isFlagged
    )
}

/**
 * Maps MailMetaInfo to Revision Database Entity
 */
internal fun MailMetaInfo.convertToRevisionEntity(): Revision {
    // The draft id is zero here and must be set to the real parent draft before the revision is
    // stored. A missing from field becomes an empty string, while sender keeps the null. Recipient
    // lists are joined with a comma and space, for example two addresses give "a, b".
    return Revision(
        draftId = 0,
        subject = mailHeader.subject,
        from = mailHeader.from ?: "",
        sender = mailHeader.from,
        to = mailHeader.to.joinToString(),
        cc = mailHeader.cc.joinToString(),
        bcc = mailHeader.bcc.joinToString(),
        priority = createPriorityFromString(mailHeader.priority),
        dispositionNotificationRequested = this.isDispositionNotificationExpected,
        bodyUri = mailBodyURI,
        draftSyncState = DraftSyncState.SYNCED,
        creationDate = Date(attributes.internalDate)
    )
}

/**
 * Maps Attachment to DraftAttachment Database Entity
 */
internal fun Attachment.convertToDraftAttachmentEntity(
    revisionId: Long = 0
): DraftAttachment {
    // The revision id defaults to zero, so callers should pass the real id once it is known. Every
    // attachment converted here is marked as forwarded.
    return DraftAttachment(
        revisionId = revisionId,
        name = filename,
        attachmentUri = "trinity://$attachmentURI",
        size = estimatedSize,
        contentType = contentType,
        thumbnailUri = null,
        draftSourceType = DraftAttachmentSourceType.FORWARDED
    )
}

private fun createPriorityFromString(priorityString: String?): DraftPriority {
    // Only the exact strings "1" and "5" map to high and low priority; null or any other value
    // gives normal priority.
    return when (priorityString) {
        // TODO please add these constants to a more central place
        "1" -> DraftPriority.HIGH
        "5" -> DraftPriority.LOW
        else -> DraftPriority.NORMAL
    }
}
