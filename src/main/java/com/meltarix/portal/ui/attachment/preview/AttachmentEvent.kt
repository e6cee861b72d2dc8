package com.meltarix.portal.ui.attachment.preview

/**
 * Something the attachment preview is asked to do with an attachment (open, share ...).
 */
interface AttachmentEvent
