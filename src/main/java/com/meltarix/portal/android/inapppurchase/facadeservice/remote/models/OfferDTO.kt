/*
 * Ties a purchasable sku and offerId to the button shown for it and to its own tracking map.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * sku, button and tracking must all be present, since their Kotlin types are non-null.
 */
data class OfferDTO @JsonCreator constructor(
    @JsonProperty("sku") val sku: String,
    @JsonProperty("offerId") val offerId: Long,
    @JsonProperty("button") val button: ButtonDTO,
    @JsonProperty("tracking") val tracking: Map<String, String>
)
