package com.meltarix.portal.android.lib.util

/**
 * The wall clock, as an object so tests can stand in another time.
 */
open class CurrentTime {
    open val millis: Long
        get() = System.currentTimeMillis()
}
