/*
 * Bundles a screen-view id with app event data and mobile device info.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class EventPayloadData(
        val screenViewId: String,
        val appEventData: AppEventData,
        val mobileDeviceInfo: MobileDeviceInfo
)
