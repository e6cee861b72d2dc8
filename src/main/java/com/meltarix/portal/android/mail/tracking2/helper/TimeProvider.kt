package com.meltarix.portal.android.mail.tracking2.helper

/**
 * The wall clock, replaceable in tests.
 */
open class TimeProvider {
    open val currentTimeMillis: Long
        get() = System.currentTimeMillis()
}
