/*
 * Pairs a save status with an optional filename, path and string resource id. When no resource id
 * is given it defaults to -1.
 */
package com.meltarix.portal.ui.attachment.preview

data class AttachmentStatusWrapper @JvmOverloads constructor(
        val filename: String? = null,
        val attachmentSaveStatus: AttachmentSaveStatus,
        val stringResourceId: Int = -1,
        val filepath: String? = null)
