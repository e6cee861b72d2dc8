/*
 * Maps two login flags from JSON; both default to false when omitted.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class WebLoginJson(
    @JsonProperty("reloginEnabled") val reloginEnabled: Boolean = false,
    @JsonProperty("loginEnabled") val loginEnabled: Boolean = false
)
