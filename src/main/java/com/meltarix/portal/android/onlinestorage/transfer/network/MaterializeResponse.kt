package com.meltarix.portal.android.onlinestorage.transfer.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Per chunk offset, what the server made of it: "REGISTERED" when it already has the bytes, other
 * values when the chunk still has to be sent. Chunks missing from the map are asked again.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MaterializeResponse(
    @param:JsonProperty("chunks")
    @get:JsonProperty("chunks")
    val resultMap: Map<String, String>? = null
)
