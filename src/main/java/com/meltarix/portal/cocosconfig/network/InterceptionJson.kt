/*
 * Binds the interception JSON block: an enabled flag, false by default, and a frequencyCap
 * defaulting to 24.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class InterceptionJson(
    @JsonProperty("enabled") val enabled: Boolean = false,
    @JsonProperty("frequencyCap") val frequencyCap: Int = 24
)
