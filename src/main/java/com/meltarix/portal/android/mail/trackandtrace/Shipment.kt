/*
 * Immutable value for one shipment: carrier, description, tracking links and states, last change
 * time and an optional tracking history.
 */
package com.meltarix.portal.android.mail.trackandtrace

import java.util.Date

data class Shipment(
    val carrier: String?,
    val shipmentDescription: String?,
    val carrierSupported: Boolean,
    val trackingGenericUrl: String?,
    val trackingCustomUrl: String?,
    val trackingState: String?,
    val trackingStateDetailed: String?,
    val modificationTime: Date?,
    val trackingHistory: List<Tracking>?
)
