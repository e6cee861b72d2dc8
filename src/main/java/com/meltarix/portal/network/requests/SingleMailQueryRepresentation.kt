/*
 * JSON body holding condition strings, with an empty list by default.
 */
package com.meltarix.portal.network.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class SingleMailQueryRepresentation(
        @JsonProperty("conditions")
        val conditions: List<String> = emptyList()
)
