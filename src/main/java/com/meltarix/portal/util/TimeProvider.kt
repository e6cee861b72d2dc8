/*
 * Reads wall-clock time in milliseconds or whole seconds, plus uptime since boot excluding deep
 * sleep.
 */
package com.meltarix.portal.util

import android.os.SystemClock

class TimeProvider {
    val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    val currentTimeSeconds: Long
        get() = currentTimeMillis / 1000

    val uptimeMillis: Long
        get() = SystemClock.uptimeMillis()
}
