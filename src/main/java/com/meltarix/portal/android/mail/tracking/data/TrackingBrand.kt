/*
 * Holds a brand, a country defaulting to empty, and a combined brand string.
 */
package com.meltarix.portal.android.mail.tracking.data

data class TrackingBrand(
    val brand: String,
    val country: String = "",
    val combinedBrand: String
)
