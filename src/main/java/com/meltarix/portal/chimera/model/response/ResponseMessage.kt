/*
 * Response envelope implementing Message, with Jackson mapping its fields to the JSON keys type,
 * id and payload.
 */
package com.meltarix.portal.chimera.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type

data class ResponseMessage<RESPONSE_VALUE>(
    @JsonProperty("type") override val type: Type,
    @JsonProperty("id") override val id: String,
    @JsonProperty("payload") val payload: ResponsePayload<RESPONSE_VALUE>
) : Message
