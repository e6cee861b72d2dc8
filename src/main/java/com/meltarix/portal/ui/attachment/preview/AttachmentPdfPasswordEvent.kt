package com.meltarix.portal.ui.attachment.preview

/**
 * A PDF attachment could not be shown because it is protected by a password.
 */
data class AttachmentPdfPasswordEvent(val accountId: Long) : AttachmentEvent
