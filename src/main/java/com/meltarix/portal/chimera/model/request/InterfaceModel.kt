package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Interface Model
 */
data class InterfaceModel(
        @JsonProperty("name") val name: String,
        @JsonProperty("version") val version: String
)
