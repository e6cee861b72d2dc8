package com.meltarix.portal.android.mail.trackandtrace.network.responses

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity
import java.util.Date

/**
 * One event of a shipment's tracking history as the server sends it.
 */
@Keep
data class TrackingResponse(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("carrier")
    val carrier: String?,
    @JsonProperty("trackingId")
    val trackingId: String?,
    @JsonProperty("timestamp")
    val timestamp: Date?,
    @JsonProperty("country")
    val country: String?,
    @JsonProperty("location")
    val location: String?,
    @JsonProperty("carrierMessage")
    val carrierMessage: String?,
    @JsonProperty("commonMessage")
    val commonMessage: String?,
    @JsonProperty("trackingState")
    val trackingState: String?,
    @JsonProperty("trackingStateDetailed")
    val trackingStateDetailed: String?,
    @JsonProperty("estimatedDeliveryDate")
    val estimatedDeliveryDate: Date?,
    @JsonProperty("estimatedDeliveryTimeFrom")
    val estimatedDeliveryTimeFrom: Date?,
    @JsonProperty("estimatedDeliveryTimeTo")
    val estimatedDeliveryTimeTo: Date?
)

/**
 * The entry is stored under the shipment it was requested for.
 */
fun TrackingResponse.mapToDatabaseEntity(shipmentId: String) = TrackingEntity(
    id,
    shipmentId,
    carrier,
    trackingId,
    timestamp,
    country,
    location,
    carrierMessage,
    commonMessage,
    trackingState,
    trackingStateDetailed,
    estimatedDeliveryDate,
    estimatedDeliveryTimeFrom,
    estimatedDeliveryTimeTo
)
