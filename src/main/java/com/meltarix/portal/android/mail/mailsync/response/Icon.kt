/*
 * Icon given by URL; suppressTinting stays false unless set explicitly.
 */
package com.meltarix.portal.android.mail.mailsync.response

data class Icon(
    val iconUrl: String,
    val suppressTinting: Boolean = false
)
