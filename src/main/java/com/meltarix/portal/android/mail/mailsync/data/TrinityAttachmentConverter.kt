/*
 * Maps the attachment list from a REST message header onto AttachmentEntity rows tied to one mail
 * id. Each row is marked as downloaded, and its temporary and attachment URIs are passed through
 * MailUriHelper.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.mailsync.response.MailUriHelper
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse.MessageAttachment

import dagger.Reusable
import javax.inject.Inject

@Reusable
class TrinityAttachmentConverter @Inject constructor() {

    fun convertToAttachmentEntity(
        trinityMailAttachments: List<MessageAttachment>,
        mailId: Long
    ): List<AttachmentEntity> {
        // Attachments get negative, descending positions starting at -1
        var i = -1
        return trinityMailAttachments.map {
            // The counter lives outside the lambda and is decremented after each conversion, so
            // three attachments get positions -1, -2 and -3 in list order. An empty list yields an
            // empty result.
            convertToAttachmentEntity(it, mailId, i).also { i-- }
        }
    }

    private fun convertToAttachmentEntity(
        trinityMailAttachment: MessageAttachment,
        mailId: Long,
        pos: Int
    ) =
        AttachmentEntity(
            id = 0L,
            mailId = mailId,
            contentType = trinityMailAttachment.contentType.run {
                // Parameters after the first semicolon are dropped, so text/plain; charset=utf-8
                // is stored as text/plain.
                if (contains(";")) split(";")[0] else this
            },
            name = trinityMailAttachment.filename,
            size = trinityMailAttachment.estimatedSize.toLong(),
            status = DOWNLOADED,
            temporaryUri = MailUriHelper.ensureDoubleBackPath(trinityMailAttachment.temporaryURIfactoryURI),
            uri = MailUriHelper.ensureDoubleBackPath(trinityMailAttachment.attachmentURI),
            attachmentId = pos,
            contentId = trinityMailAttachment.contentId,
            inline = trinityMailAttachment.inline
        )
}

/**
 * Download status stored for every converted attachment.
 */
private const val DOWNLOADED = 1
