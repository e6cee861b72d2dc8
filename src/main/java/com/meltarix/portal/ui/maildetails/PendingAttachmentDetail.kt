/*
 * Plain value holder pairing an attachment id with an Int position.
 */
package com.meltarix.portal.ui.maildetails

data class PendingAttachmentDetail(val attachmentId: Long, val position: Int)
