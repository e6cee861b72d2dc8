/*
 * Holds the texts that describe a card's product: a headline, an optional subline and legal text,
 * bullet items and a remark.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each bullet is a TextDTO whose own text may be null.
 */
data class ProductDTO @JsonCreator constructor(
    @JsonProperty("headline") val headline: String,
    @JsonProperty("subline") val subline: String?,
    @JsonProperty("bullets") val bullets: List<TextDTO>,
    @JsonProperty("legalText") val legalText: String?,
    @JsonProperty("remark") val remark: String
)
