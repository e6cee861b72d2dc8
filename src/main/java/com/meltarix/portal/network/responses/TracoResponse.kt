/*
 * JSON response with two nullable strings and boolean flags per feature, read from the features
 * key.
 */
package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class TracoResponse(
    @JsonProperty("tcstring")
    val tcString: String?,
    @JsonProperty("acstring")
    val acString: String?,
    @JsonProperty("features")
    val details: Map<String, Boolean>? = null
)
