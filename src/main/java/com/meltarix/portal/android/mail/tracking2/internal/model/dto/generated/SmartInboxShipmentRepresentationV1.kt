/*
 * Carries one shipment's id, carrier and two tracking-state strings, each bound by Jackson to its
 * named JSON field, nullable and defaulting to null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class SmartInboxShipmentRepresentationV1(
    @field:JsonProperty("id") val id: String? = null,
    @field:JsonProperty("carrier") val carrier: String? = null,
    @field:JsonProperty("trackingState") val trackingState: String? = null,
    @field:JsonProperty("trackingStateDetailed") val trackingStateDetailed: String? = null
)
