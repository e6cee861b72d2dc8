/*
 * Jackson-mapped app monitoring switch read from "enabled", false by default.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class AppMonJson(
    @JsonProperty("enabled") val isEnabled: Boolean = false
)
