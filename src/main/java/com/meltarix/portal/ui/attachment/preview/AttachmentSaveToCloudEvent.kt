package com.meltarix.portal.ui.attachment.preview

import com.meltarix.portal.cloud.SmartDriveCredentials

/**
 * The cloud accepted an upload of the attachment: what the cloud screen needs to store it.
 */
data class AttachmentSaveToCloudEvent(
    val smartDriveCredentials: SmartDriveCredentials,
    val attachmentName: String,
    val attachmentId: Long,
    val attachmentUri: String
)
