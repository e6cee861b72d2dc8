package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request payload Model
 */
data class RequestPayload<PAYLOAD_PARAM>(
        @JsonProperty("name") val name: String,
        @JsonProperty("parameters") val parameters: PAYLOAD_PARAM
)
