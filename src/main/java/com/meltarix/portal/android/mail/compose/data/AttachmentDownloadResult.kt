/*
 * Reports whether an attachment download succeeded, with an optional representation that defaults
 * to null.
 */
package com.meltarix.portal.android.mail.compose.data

import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

class AttachmentDownloadResult(
    val success: Boolean,
    val composeAttachmentRepresentation: ComposeAttachmentRepresentation? = null
)
