package com.meltarix.portal.android.mail.tracking.data

/**
 * The saved screen size in pixels and the screen density, as the index pixel reports them.
 */
data class TrackingDeviceInfo(
    val screenWidth: Int,
    val screenHeight: Int,
    val screenDensity: Float
)
