/*
 * Formats screen size and density from the Context's DisplayMetrics. Each getter reads the metrics
 * anew and uses zero for every value when they cannot be read.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

import android.content.Context
import android.util.DisplayMetrics
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

internal class ScreenInformationProvider(private val context: Context) {

    private fun getDisplayMetrics(): DisplayMetrics? {
        return try {
            context.resources.displayMetrics
        } catch (e: Exception) {
            Timber.e(e, "Error getting DisplayMetrics.")
            null
        }
    }

    fun getScreenResolution(): String {
        val displayMetrics = getDisplayMetrics()
        // The larger dimension is always put first so the result does not change with rotation:
        // 1080 by 2400 in portrait gives "2400x1080". Null metrics give "0x0".
        val width = if(displayMetrics != null) max(displayMetrics.widthPixels, displayMetrics.heightPixels) else 0
        val height = if(displayMetrics != null) min(displayMetrics.widthPixels, displayMetrics.heightPixels) else 0
        return "${width}x${height}"
    }

    fun getScreenDensity(): Float {
        val displayMetrics = getDisplayMetrics()
        // density is a scale factor such as 2.75, while densityDpi below is dots per inch.
        return displayMetrics?.density ?: 0F
    }

    fun getScreenDpi(): Int {
        val displayMetrics = getDisplayMetrics()
        return displayMetrics?.densityDpi ?: 0
    }
}
