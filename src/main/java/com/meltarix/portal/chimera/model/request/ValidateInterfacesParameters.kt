package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Validate interfaces parameters Model
 */
data class ValidateInterfacesParameters(
        @JsonProperty("interfaces") val interfaces: List<InterfaceModel>
)
