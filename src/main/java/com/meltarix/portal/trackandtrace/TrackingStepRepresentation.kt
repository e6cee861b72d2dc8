package com.meltarix.portal.trackandtrace

import java.util.Date

/**
 * One step of a shipment's tracking history as the views show it; the estimated delivery values
 * are already formatted for display.
 */
data class TrackingStepRepresentation(
    val carrierTimestamp: Date?,
    val carrierMessage: String?,
    val trackingState: String?,
    val trackingStateDetailed: String?,
    val carrierTrackingLocationName: String?,
    val carrierTrackingLocation: String?,
    val estimatedDeliveryDate: String?,
    val estimatedDeliveryTimeFrom: String?,
    val estimatedDeliveryTimeTo: String?
)
