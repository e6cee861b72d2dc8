/*
 * Reports whether Google Play services are usable on the device, as seen from the given context.
 */
package com.meltarix.portal.android.onlinestorage.play

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dagger.Reusable

@Reusable
class PlayServicesAvailabilityChecker(private val context: Context) {
    fun hasPlayServices(): Boolean {
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // Any other status, such as missing, outdated or disabled services, counts as unavailable.
        return result == ConnectionResult.SUCCESS
    }
}
