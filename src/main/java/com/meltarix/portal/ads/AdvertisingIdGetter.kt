package com.meltarix.portal.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import timber.log.Timber
import java.io.IOException

/**
 * Reads the device's advertising id for the ad targeting. Blocking: call it off the main thread.
 */
class AdvertisingIdGetter {

    /**
     * The advertising id, or null when the user limits ad tracking or the id can't be read.
     */
    fun execute(context: Context): String? {
        return try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (info.isLimitAdTrackingEnabled) null else info.id
        } catch (e: IOException) {
            Timber.w(e, "Could not read the advertising id")
            null
        } catch (e: IllegalStateException) {
            Timber.w(e, "Could not read the advertising id")
            null
        }
    }
}
