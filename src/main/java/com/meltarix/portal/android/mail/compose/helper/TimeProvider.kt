package com.meltarix.portal.android.mail.compose.helper

/**
 * The clock of the compose screen: the current time in milliseconds, for stamping drafts and
 * outgoing mails.
 */
class TimeProvider {

    val currentTimeMillis: Long
        get() = System.currentTimeMillis()
}
