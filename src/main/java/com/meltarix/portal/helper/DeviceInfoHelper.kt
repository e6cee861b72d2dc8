/*
 * Measures screen size and density once and caches them in the default SharedPreferences.
 * calculateDeviceInfo must run before the getters return real values; until then they return 0.
 * Each value is written only when its key is missing. Later calls therefore keep the first
 * measurement, even after rotation or a display change.
 */
package com.meltarix.portal.helper

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.view.WindowManager
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import kotlin.Pair

/**
 * Provide helper class for getting and saving common device info
 */
class DeviceInfoHelper(
        context: Context
) {

    private var sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun calculateDeviceInfo(activity: Activity) {
        calculateAndSaveScreenSize(activity)
        calculateAndSaveScreenDensity(activity)
    }

    private fun calculateAndSaveScreenSize(context: Context) {
        // Both dimensions are rewritten if either key is missing, so width and height always come
        // from the same measurement.
        if (!sp.contains(KEY_SCREEN_SIZE_WIDTH) || !sp.contains(KEY_SCREEN_SIZE_HEIGHT)) {

            val screenPoint = getScreenSize(context)

            sp.edit {
                putInt(KEY_SCREEN_SIZE_WIDTH, screenPoint.x)
                putInt(KEY_SCREEN_SIZE_HEIGHT, screenPoint.y)
            }
        }
    }

    private fun calculateAndSaveScreenDensity(context: Context) {
        if (!sp.contains(KEY_SCREEN_DENSITY)) {

            val screenDensity = getScreenDensity(context)

            sp.edit { putFloat(KEY_SCREEN_DENSITY, screenDensity) }
        }
    }

    fun getSavedScreenSize() = Pair(sp.getInt(KEY_SCREEN_SIZE_WIDTH, 0), sp.getInt(KEY_SCREEN_SIZE_HEIGHT, 0))

    fun getSavedScreenDensity() = sp.getFloat(KEY_SCREEN_DENSITY, 0f)

    /**
     * Scales the density factor to dots per inch; for example, 2.0 becomes 320.
     */
    private fun getScreenDensity(context: Context) = context.resources.displayMetrics.density * 160f


    private fun getScreenSize(context: Context): Point {
        val point = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Fills the point with the default display's width and height in pixels.
        windowManager.defaultDisplay.getSize(point)
        return point
    }

    companion object {
        private const val KEY_SCREEN_SIZE_WIDTH = "device_info:screen_size_width"
        private const val KEY_SCREEN_SIZE_HEIGHT = "device_info:screen_size_height"
        private const val KEY_SCREEN_DENSITY = "device_info:screen_density"
    }
}
