package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Call method parameters Model
 */
data class CallMethodParameters(
        @JsonProperty("interface") val interfaceName: String,
        @JsonProperty("method") val method: String,
        @JsonProperty("parameters") val parameters: Map<String, Any> = emptyMap()
)
