/*
 * Groups the cards shown for a template with the preselectedCard value and string-to-string
 * tracking data.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * tracking and cards are non-null, so send an empty map or list rather than leaving them out.
 */
data class ContentDTO @JsonCreator constructor(
    @JsonProperty("preselectedCard") val preselectedCard: Int,
    @JsonProperty("tracking") val tracking: Map<String, String>,
    @JsonProperty("cards") val cards: List<CardDTO>
)
