/*
 * Holds one tracking record of a shipment; every field is nullable, so it can be built from
 * partial carrier data.
 */
package com.meltarix.portal.android.mail.trackandtrace

import java.util.Date

data class Tracking(
    val carrierTimestamp: Date?,
    val carrierMessage: String?,
    val trackingState: String?,
    val trackingStateDetailed: String?,
    val carrierTrackingLocation: String?,
    val carrierTrackingCountry: String?,
    val estimatedDeliveryDate: Date?,
    val estimatedDeliveryTimeFrom: Date?,
    val estimatedDeliveryTimeTo: Date?
)
