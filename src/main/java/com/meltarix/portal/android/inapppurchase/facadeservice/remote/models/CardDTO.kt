/*
 * Describes one card: an optional badge and images, a required product and its list of offers.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.net.URI

/**
 * Jackson parses icon and illustration into java.net.URI, so a malformed value fails the whole
 * parse.
 */
data class CardDTO @JsonCreator constructor(
    @JsonProperty("badge") val badge: TextDTO?,
    @JsonProperty("icon") val icon: URI?,
    @JsonProperty("illustration") val illustration: URI?,
    @JsonProperty("product") val product: ProductDTO,
    @JsonProperty("offers") val offers: List<OfferDTO>
)
