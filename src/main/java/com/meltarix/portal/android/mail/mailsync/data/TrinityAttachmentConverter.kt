package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.mailsync.response.MailUriHelper
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse.MessageAttachment

import dagger.Reusable
import javax.inject.Inject

@Reusable
internal class TrinityAttachmentConverter @Inject constructor() {

    /**
     * Converts attachments in list order, giving positions -1, -2, -3 and so on, each tied to
     * mailId.
     */
    fun convertToAttachmentEntity(
        trinityMailAttachments: List<MessageAttachment>,
        mailId: Long
    ): List<AttachmentEntity> {
        // Attachments get negative, descending positions starting at -1
        var i = -1
        return trinityMailAttachments.map {
            // The position is read before it is decremented, so the first attachment gets -1.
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
            mimeType = trinityMailAttachment.contentType.run {
                // Keeps only the media type before any parameters, so "text/plain; charset=utf-8"
                // becomes "text/plain".
                if (contains(";")) split(";")[0] else this
            },
            fileName = trinityMailAttachment.filename,
            estimatedSize = trinityMailAttachment.estimatedSize,
            downloadStatus = DOWNLOADED,
            contentDisposition = "",
            files = null,
            tempFileUri = MailUriHelper.ensureDoubleBackPath(trinityMailAttachment.temporaryURIfactoryURI),
            hashValue = "",
            attachmentUri = MailUriHelper.ensureDoubleBackPath(trinityMailAttachment.attachmentURI),
            attachmentPos = pos,
            contentId = trinityMailAttachment.contentId,
            inline = trinityMailAttachment.inline,
            progress = 1,
            thumbnailAttachmentUri = null
        )
}

/**
 * Download status stored for every converted attachment, with progress set to 1.
 */
private const val DOWNLOADED = 1
