/*
 * Pairs a copy outcome and its source uri with the attachment representation, which defaults to
 * null.
 */
package com.meltarix.portal.android.mail.compose.data

import android.net.Uri
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

data class AttachmentCopyResult(
    val status: AttachmentCopyResultStatus,
    val uri: Uri,
    val composeAttachmentRepresentation: ComposeAttachmentRepresentation? = null
)
