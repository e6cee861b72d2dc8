/*
 * A flat row model for the attachment list, with a converter from Attachment. As a data class its
 * equality covers every field, including saveToFileIconState, so DiffUtil sees an icon change as
 * changed content. fromAttachmentList maps items one to one and in order, and each row starts with
 * the NORMAL icon state.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.net.Uri
import com.meltarix.portal.ui.attachment.Attachment

data class AttachmentListItemRepresentation(
    val attachmentId: Long,
    val accountId: Long,
    val mailId: Long,
    val fileName: String,
    val fileSize: Long,
    val contentType: String,
    val attachmentUri: String?,
    val temporaryUri: String?,
    val localPathUri: Uri?,
    val saveToFileIconState: SaveToFileIconState = SaveToFileIconState.NORMAL
) {
    companion object Converter {
        fun fromAttachmentList(
            attachmentList: List<Attachment>
        ): List<AttachmentListItemRepresentation> {
            // The result is a concrete ArrayList, which the adapter's submitList relies on when it
            // casts the list and inserts the header.
            val attachmentListRepresentation: MutableList<AttachmentListItemRepresentation> =
                ArrayList(attachmentList.size)
            for (item in attachmentList) {
                attachmentListRepresentation.add(
                    AttachmentListItemRepresentation(
                        item.id,
                        item.accountId,
                        item.mailId,
                        item.name,
                        item.size,
                        item.contentType,
                        item.attachmentUri,
                        item.temporaryUriFactoryUri,
                        item.attachmentLocalPathUri
                    )
                )
            }
            return attachmentListRepresentation
        }
    }
}
