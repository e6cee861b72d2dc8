/*
 * Holds one suggestion read by Jackson; SuggestionsHelper splits its cep text into a display name
 * and an address.
 */
package com.meltarix.portal.android.chips

import com.fasterxml.jackson.annotation.JsonProperty

data class SuggestionResponse(
    @JsonProperty("cep") val cep: String,
    @JsonProperty("cepType") val cepType: String,
    @JsonProperty("rank") val rank: Long,
    @JsonProperty("cid") val cid: Long,
    @JsonProperty("pic") val pic: Boolean,
)
