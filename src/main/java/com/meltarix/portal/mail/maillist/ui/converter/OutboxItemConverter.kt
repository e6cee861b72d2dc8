package com.meltarix.portal.mail.maillist.ui.converter

import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.model.MessageType
import javax.inject.Inject

/**
 * Turns the mails waiting in the outbox into mail list rows; the row's sync status is the outbox
 * sync state (pending, sending, error), which the outbox click handler shows.
 */
class OutboxItemConverter @Inject constructor() {

    fun convertOutboxMailRepresentationToMailItem(representations: List<*>, folderId: Long): List<MailListMailItem> =
        representations.filterIsInstance<OutboxMailRepresentation>().map { mail -> mail.toMailItem(folderId) }

    private fun OutboxMailRepresentation.toMailItem(folderId: Long): MailListMailItem =
        MailListMailItem(
            id = id,
            uuid = null,
            folderId = folderId,
            accountId = accountId,
            subject = subject,
            sender = sender,
            from = from,
            replyTo = null,
            to = to,
            cc = cc,
            bcc = bcc,
            internalDate = date.time,
            priority = priority.priorityInt,
            preview = previewText,
            hasAttachments = hasAttachments,
            isUnread = false,
            isForwarded = forwardedQuotedMailId != null,
            isAnswered = replayedQuotedMailId != null,
            isStarred = false,
            trustedLogoId = null,
            syncStatus = outboxSyncState.ordinal,
            sealUri = null,
            trustedLogo = null,
            pgpType = pgpContentType.ifEmpty { null },
            mailType = MessageType.EMAIL.text,
            previewDownloaded = 1,
            mailFolderType = FolderTypes.FOLDER_TYPE_OUTBOX.toString(),
            trustedCheckId = null
        )
}
