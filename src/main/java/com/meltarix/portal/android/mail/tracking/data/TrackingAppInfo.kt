/*
 * Holds app-level values for tracking, such as version and advertising data and the IOL session
 * type, and maps the numeric brand code to a name.
 */
package com.meltarix.portal.android.mail.tracking.data

import de.infonline.lib.IOLSessionType

data class TrackingAppInfo(
    val hasAtLeastOneAccount: Boolean,
    val appBrand: Int,
    val versionCode: Int,
    val versionNameAndCalculatedVersionCode: String,
    val advertisingId: String,
    val advertisingOptedOut: Boolean,
    val iolSessionType: IOLSessionType
) {

    val appBrandString: String = when (appBrand) {
        0 -> "gmx"
        1 -> "webde"
        2 -> "mailcom"
        3 -> "1und1"
        // Codes 5 and 6 also give "gmx"; 4 and every other code fall to "unknown".
        5, 6 -> "gmx"
        else -> "unknown"
    }
}
