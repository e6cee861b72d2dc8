/*
 * Reports hardware and build identity from android.os.Build, and the current screen orientation
 * from the Context's configuration. isEmulator combines three heuristic checks on Build strings
 * and returns false if any of them throws. The getters that can fail log through Timber and return
 * a default.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import timber.log.Timber

internal class DeviceInformationProvider(private val context: Context) {

    fun isEmulator(): Boolean {
        return try {
            // Evaluation short-circuits in this order, so later checks run only when earlier ones
            // find nothing.
            checkFingerPrint() || checkBuildModel() || checkDevice()
        } catch (e: Exception) {
            Timber.e(e, "Error checking whether application is running in an emulator.")
            false
        }
    }

    private fun checkDevice(): Boolean {
        // A brand prefix alone is not enough here: brand and device must both start with
        // "generic".
        return (Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT)
    }

    private fun checkBuildModel(): Boolean {
        return (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86"))
    }

    /**
     * Get the family of the device,
     * for example Build.MODEL = "Samsung Galaxy S21 FE" returns family = "Samsung".
     */
    fun getFamily(): String {
        return try {
            // Splits on a single space and takes the first piece, so "Pixel 7 Pro" gives "Pixel".
            // An empty model splits to [""], which dropLastWhile removes, so indexing [0] throws
            // and the catch returns "".
            Build.MODEL.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        } catch (e: Exception) {
            Timber.e(e, "Error getting device family.")
            ""
        }
    }

    private fun checkFingerPrint(): Boolean {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
    }

    fun getCpuArchitecture(): String {
        // joinToString uses ", " as the separator, for example "arm64-v8a, armeabi-v7a".
        return Build.SUPPORTED_ABIS.joinToString()
    }

    fun getBuildId(): String = Build.ID

    fun getModel(): String = Build.MODEL

    fun getBrand(): String = Build.BRAND

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getOrientation(): String {
        var deviceOrientation = "unknown"
        try {
            // Any other configuration value, such as undefined, leaves "unknown".
            when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> deviceOrientation = "portrait"
                Configuration.ORIENTATION_LANDSCAPE -> deviceOrientation = "landscape"
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting device orientation.")
        }
        return deviceOrientation
    }

}
