/*
 * Treats a device as high-performing only when it passes four hardware checks read from
 * ActivityManager and the runtime. All values are read again on every property access.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo

import android.app.ActivityManager
import android.content.Context

/**
 * Decides whether an Android device is a high-performance one, using ActivityManager.
 */
class DevicePerformanceIndicator(private val context: Context) {

    companion object {
        private const val HIGH_END_NUMBER_OF_CORES = 4
        private const val HIGH_END_MEMORY_CLASS = 192 // in MBs
        private const val HIGH_END_TOTAL_SMARTPHONE_MEMORY = 3000 // in MBs
    }

    val isHighPerformingDevice: Boolean
        get() {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // The checks short-circuit in this order: not flagged low-RAM, at least 4 cores, a
            // per-app heap limit of at least 192 MB, then total RAM of at least 3000 MB.
            return (!activityManager.isLowRamDevice) && Runtime.getRuntime().availableProcessors() >= HIGH_END_NUMBER_OF_CORES
                    && activityManager.memoryClass >= HIGH_END_MEMORY_CLASS
                    && getTotalMemoryMB(activityManager) >= HIGH_END_TOTAL_SMARTPHONE_MEMORY
        }

    private fun getTotalMemoryMB(activityManager: ActivityManager): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // totalMem is in bytes and is divided by decimal millions, so 4,294,967,296 bytes gives
        // 4294.
        return memoryInfo.totalMem / 1000000
    }
}
