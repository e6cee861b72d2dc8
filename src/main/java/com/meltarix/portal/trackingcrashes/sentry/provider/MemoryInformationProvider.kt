/*
 * Reports Java heap limits from the Runtime and device-wide RAM from ActivityManager.MemoryInfo.
 * Each system-memory getter takes a fresh MemoryInfo snapshot, so totals and availability read in
 * separate calls can come from different moments. If the snapshot fails, the getters return 0 or
 * false.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

import android.app.ActivityManager
import android.app.ActivityManager.MemoryInfo
import android.content.Context
import android.content.Context.ACTIVITY_SERVICE
import timber.log.Timber

internal class MemoryInformationProvider(private val context: Context) {

    fun getMaxHeapSize() = Runtime.getRuntime().maxMemory()

    fun getAvailableHeapSize(): Long {
        val runtime = Runtime.getRuntime()
        // Used memory is the heap reserved so far minus its free part. Heap not yet reserved still
        // counts as available, so max 256 MB, total 64, free 16 gives used 48 and 208 MB
        // available.
        val usedMemory = runtime.totalMemory() - runtime.freeMemory()
        return runtime.maxMemory() - usedMemory
    }

    fun getTotalMemory() = getMemInfo()?.totalMem ?: 0L

    fun getAvailableMemory() = getMemInfo()?.availMem ?: 0L

    fun getLowMemory() = getMemInfo()?.lowMemory ?: false

    private fun getMemInfo(): MemoryInfo? {
        return try {
            val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = MemoryInfo()
            // getMemoryInfo fills the passed object in place, which is why it is created first and
            // returned afterwards.
            activityManager.getMemoryInfo(memoryInfo)
            memoryInfo
        } catch (e: Exception) {
            Timber.e(e, "Error getting MemoryInfo.")
            null
        }
    }
}
