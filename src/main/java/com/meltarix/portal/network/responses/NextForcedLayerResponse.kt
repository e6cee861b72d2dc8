/*
 * JSON response naming the next layer to show, which may be null.
 */
package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class NextForcedLayerResponse(
        @JsonProperty("nextShowLayer")
        val nextShowLayer: String?
)
