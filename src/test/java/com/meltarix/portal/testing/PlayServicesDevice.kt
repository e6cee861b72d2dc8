package com.meltarix.portal.testing

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A device with Google Play services installed and up to date, which push needs (the app offers its push switch only
 * then). Robolectric's device has no Play services package, and a stand-in one could not carry Google's signature.
 * Use with `@Config(instrumentedPackages = ["com.google.android.gms.common"], shadows = [PlayServicesDevice::class])`.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesDevice {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}
