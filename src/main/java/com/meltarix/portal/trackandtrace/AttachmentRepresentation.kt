/*
 * Immutable data tying an attachment's id, file name and icon attribute to its mail.
 */
package com.meltarix.portal.trackandtrace

data class AttachmentRepresentation(
    val id: Long,
    val fileName: String,
    val mailId: Long,
    val iconAttrRes: Int
)
