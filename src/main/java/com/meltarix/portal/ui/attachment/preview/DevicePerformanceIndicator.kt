package com.meltarix.portal.ui.attachment.preview

import android.app.ActivityManager
import android.content.Context

/**
 * Decides whether the device counts as high performing, for the pixel budget of rendered PDF
 * pages (PdfPageSizeCalculator). The context is passed per call, so an instance holds no state.
 */
open class DevicePerformanceIndicator {

    /**
     * True when all four checks pass: the device is not flagged as low RAM, has at least 4 cores,
     * a per-app heap class of 192 MB or more and about 3000 MB total memory.
     */
    open fun isHighPerformingDevice(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return !activityManager.isLowRamDevice &&
            Runtime.getRuntime().availableProcessors() >= HIGH_END_NUMBER_OF_CORES &&
            activityManager.memoryClass >= HIGH_END_MEMORY_CLASS &&
            getTotalMemoryMB(activityManager) >= HIGH_END_TOTAL_SMARTPHONE_MEMORY
    }

    private fun getTotalMemoryMB(activityManager: ActivityManager): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Decimal megabytes: 3 GiB (3221225472 bytes) yields 3221 and passes the threshold.
        return memoryInfo.totalMem / 1_000_000
    }

    private companion object {
        const val HIGH_END_NUMBER_OF_CORES = 4
        const val HIGH_END_MEMORY_CLASS = 192 // MB
        const val HIGH_END_TOTAL_SMARTPHONE_MEMORY = 3000 // MB
    }
}
