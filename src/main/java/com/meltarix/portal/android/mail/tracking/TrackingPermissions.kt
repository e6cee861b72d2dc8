package com.meltarix.portal.android.mail.tracking

/**
 * A data class for setting specific tracking permissions from the outside.
 */
data class TrackingPermissions(
    val isBrainTrackingAllowed: Boolean,
    val isReachTrackingAllowed: Boolean,
    val isTropTrackingAllowed: Boolean,
    val isToastTrackingAllowed: Boolean,
    val isTGPTrackingAllowed: Boolean,
    val isAdvertisementAllowed: Boolean
)
