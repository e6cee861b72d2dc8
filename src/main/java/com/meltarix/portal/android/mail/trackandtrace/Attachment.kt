/*
 * Holds one attachment's file name, icon attribute resource, id and mail id.
 */
package com.meltarix.portal.android.mail.trackandtrace

data class Attachment(
    val fileName: String,
    val iconAttrRes: Int,
    val id: Long,
    val mailId: Long
)
