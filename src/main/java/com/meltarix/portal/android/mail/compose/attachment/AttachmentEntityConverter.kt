/*
 * Turns a stored attachment row into the compose screen's attachment model. It parses the stored
 * URIs, maps the numeric status, and guesses a MIME type from the file name to decide whether to
 * build a thumbnail. Each result gets a fresh random identifier.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import java.util.UUID

class AttachmentEntityConverter(
    private val attachmentHelper: AttachmentHelper,
    private val thumbnailGenerator: ThumbnailGenerator
) {

    fun convertFromAttachmentEntity(
        attachmentEntity: AttachmentEntity,
        attachmentSource: AttachmentSource
    ): ComposeAttachmentRepresentation {

        val contentUri = Uri.parse(attachmentEntity.uri) ?: Uri.parse("")
        // A missing local path becomes an empty Uri, so localUri is never null.
        val localUri = attachmentEntity.localPathUri?.let {
            Uri.parse(attachmentEntity.localPathUri)
        } ?: Uri.parse("")

        // Stored status codes: 1 = not downloaded, 3 = in progress, anything else = downloaded
        val attachmentStatus = when (attachmentEntity.status) {
            1 -> AttachmentStatus.NOT_DOWNLOADED
            3 -> AttachmentStatus.IN_PROGRESS
            else -> AttachmentStatus.DOWNLOADED
        }

        // A null name is looked up as an empty string. Only the type prefix is tested below, so a
        // result such as "image/png" counts as an image.
        val mimeType = attachmentHelper.getMimeTypeFromFileName(attachmentEntity.name ?: "")

        val isImage = mimeType.startsWith("image/")

        return ComposeAttachmentRepresentation(
            attachmentEntity.name,
            attachmentEntity.id,
            attachmentEntity.contentType,
            attachmentEntity.size,
            attachmentHelper.calculateBase64Size(attachmentEntity.size),
            contentUri,
            localUri,
            if (isImage) thumbnailGenerator.generateImageThumbnail(localUri) else Uri.EMPTY,
            UUID.randomUUID().toString(),
            attachmentSource,
            attachmentStatus
        )
    }
}
