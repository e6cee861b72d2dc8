package com.meltarix.portal.chimera.model.exception

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type

/**
 * Communication Exception Model
 */
data class CommunicationExceptionMessage(
        @JsonProperty("type") override val type: Type,
        @JsonProperty("id") override val id: String,
        @JsonProperty("payload") val payload: ExceptionPayload
) : Message
