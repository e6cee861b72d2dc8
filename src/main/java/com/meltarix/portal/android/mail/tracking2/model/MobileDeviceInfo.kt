/*
 * Carries optional device and operating system details as a TrackingDataSource; every field
 * defaults to null.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class MobileDeviceInfo(
    val deviceCode: String? = null,
    val deviceModel: String? = null,
    val osApiLevel: String? = null,
    val clientOSVersion: String? = null
) : TrackingDataSource
