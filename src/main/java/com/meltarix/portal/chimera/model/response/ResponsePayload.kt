/*
 * Payload pairing a type tag such as RESOLVE or REJECT with a generic value.
 */
package com.meltarix.portal.chimera.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class ResponsePayload<RESPONSE_VALUE>(
    @JsonProperty("type") val type: String,
    @JsonProperty("value") val value: RESPONSE_VALUE
)
