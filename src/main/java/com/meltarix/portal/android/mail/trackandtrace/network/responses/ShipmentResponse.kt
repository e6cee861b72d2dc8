/*
 * Holds one shipment decoded by Jackson from a JSON object, with each property bound to its JSON
 * key through @JsonProperty, so Kotlin names may differ from the key, as with shipmentId and "id".
 * The @ShipmentCarrier and @ShipmentTrackingState markings act only in lint. mapToDatabaseEntity
 * turns an instance into a ShipmentEntity for storage.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@Keep
data class ShipmentResponse(
    @JsonProperty("id")
    val shipmentId: String,
    @JsonProperty("carrier")
    @ShipmentCarrier
    val carrier: String,
    @JsonProperty("trackingId")
    val trackingId: String?,
    @JsonProperty("trackingState")
    @ShipmentTrackingState
    val trackingState: String?,
    @JsonProperty("trackingStateDetailed")
    val trackingStateDetailed: String?,
    @JsonProperty("trackingMessageShort")
    val trackingMessageShort: String?,
    @JsonProperty("trackingMessageCarrier")
    val trackingMessageCarrier: String?,
    @JsonProperty("description")
    val description: String?,
    @JsonProperty("manualStateChange")
    val manualStateChange: Boolean,
    @JsonProperty("carrierSupported")
    val carrierSupported: Boolean,
    @JsonProperty("trackingGenericUrl")
    val trackingGenericUrl: String?,
    @JsonProperty("trackingCustomUrl")
    val trackingCustomUrl: String?,
    @JsonProperty("modificationTime")
    val modificationTime: Date?
)
