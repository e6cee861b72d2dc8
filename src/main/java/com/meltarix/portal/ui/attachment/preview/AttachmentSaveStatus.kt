package com.meltarix.portal.ui.attachment.preview

/**
 * Progress of saving an attachment to a file.
 */
enum class AttachmentSaveStatus {
    IN_PROGRESS,
    SUCCESS,
    FAILURE
}
