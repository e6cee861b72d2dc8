package com.meltarix.portal.chimera.model.exception

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Payload of an exception message: the text of the error.
 */
data class ExceptionPayload(
    @JsonProperty("message") val message: String
)
