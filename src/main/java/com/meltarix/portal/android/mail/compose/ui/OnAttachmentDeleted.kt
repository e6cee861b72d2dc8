package com.meltarix.portal.android.mail.compose.ui

/**
 * Told when the user swipes an attachment of the mail away; the id is the attachment's temporary
 * uuid.
 */
interface OnAttachmentDeleted {

    fun onAttachmentDeleted(attachmentTemporaryId: String)
}
