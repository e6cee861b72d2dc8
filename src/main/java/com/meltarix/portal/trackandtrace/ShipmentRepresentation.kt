/*
 * Immutable value for one shipment: carrier, description, support flag, generic and custom
 * tracking URLs, current and detailed state, and an optional list of tracking steps.
 */
package com.meltarix.portal.trackandtrace

data class ShipmentRepresentation(
        val carrier: String?,
        val shipmentDescription: String?,
        val carrierSupported: Boolean,
        val trackingGenericUrl: String?,
        val trackingCustomUrl: String?,
        val trackingState: String?,
        val trackingStateDetailed: String?,
        val trackingHistory: List<TrackingStepRepresentation>?
)
