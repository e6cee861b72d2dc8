/*
 * Immutable value for one ad slot: id, probability, network and size.
 */
package com.meltarix.portal.ads

import com.google.android.gms.ads.AdSize

data class AdPlacement(
    val placementId: String,
    val probability: Float,
    val adNetworkType: AdNetworkType,
    val adSize: AdSize
)
