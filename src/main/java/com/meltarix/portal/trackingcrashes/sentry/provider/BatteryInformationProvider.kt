package com.meltarix.portal.trackingcrashes.sentry.provider

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import timber.log.Timber

/**
 * Reads the sticky battery broadcast on each access.
 */
internal class BatteryInformationProvider(private val context: Context) {

    /**
     * The charge in percent, or null when the battery state is unknown.
     */
    val batteryLevel: Float?
        get() {
            val intent = getBatteryIntent() ?: return null
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            return if (level < 0 || scale <= 0) null else level * 100f / scale
        }

    /**
     * Plugged in to any power source; null when the battery state is unknown.
     */
    val isCharging: Boolean?
        get() {
            val intent = getBatteryIntent() ?: return null
            return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) > 0
        }

    private fun getBatteryIntent(): Intent? {
        return try {
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (e: Exception) {
            Timber.e(e, "Error getting the battery state.")
            null
        }
    }
}
