/*
 * Holds a string-to-string map of URLs from JSON, which is empty by default.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationJson(
    @JsonProperty("urls")
    val urls: Map<String, String> = emptyMap()
)
