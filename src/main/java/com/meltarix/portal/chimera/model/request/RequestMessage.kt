package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type

/**
 * Request message Model
 */
data class RequestMessage<PAYLOAD_PARAM>(
        @JsonProperty("type") override val type: Type,
        @JsonProperty("id") override val id: String,
        @JsonProperty("payload") val payload: RequestPayload<PAYLOAD_PARAM>
) : Message
