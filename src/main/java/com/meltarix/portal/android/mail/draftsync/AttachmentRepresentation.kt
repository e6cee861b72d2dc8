package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType

/**
 * An attachment of a draft as the draft sync hands it out and takes it in. id is the stored row's
 * id (null for an attachment not stored yet); attachmentUri is mutable so the upload can replace
 * it with the uri the server understands.
 */
data class AttachmentRepresentation(
    val id: Long? = null,
    val name: String?,
    var attachmentUri: String?,
    val thumbnailUri: String?,
    val size: Long?,
    val contentType: String?,
    val draftSourceType: DraftAttachmentSourceType?
)
