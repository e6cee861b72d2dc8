package com.meltarix.portal.android.mail.draftsync.helper

/**
 * The current time in milliseconds, behind an interface so draft storage can be given a clock.
 */
interface TimeProvider {

    val time: Long
}
