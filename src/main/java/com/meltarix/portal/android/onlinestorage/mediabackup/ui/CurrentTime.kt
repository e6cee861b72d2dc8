package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.os.SystemClock

class CurrentTime {

    /**
     * Wall-clock time, which can jump when the user or network changes the clock.
     */
    fun getMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Time since boot, not counting deep sleep; it never goes backwards, so it suits measuring
     * intervals.
     */
    fun getUptimeMillis(): Long {
        return SystemClock.uptimeMillis()
    }
}

/**
 * Property forms of the clock readings, as most callers read them.
 */
val CurrentTime.millis: Long
    get() = getMillis()

val CurrentTime.uptimeMillis: Long
    get() = getUptimeMillis()
