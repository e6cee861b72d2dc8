package com.meltarix.portal.android.mail.draftsync.helper

/**
 * The system clock.
 */
class CurrentTimeProvider : TimeProvider {

    override val time: Long
        get() = System.currentTimeMillis()
}
