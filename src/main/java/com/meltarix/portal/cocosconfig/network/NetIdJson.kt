/*
 * Holds optional headline and text pairs for a soft and a hard login prompt, bound from JSON; any
 * of the four may be null.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NetIdJson(
        @JsonProperty("softLoginHeadline") val softLoginHeadline: String? = null,
        @JsonProperty("softLoginText") val softLoginText: String? = null,
        @JsonProperty("hardLoginHeadline") val hardLoginHeadline: String? = null,
        @JsonProperty("hardLoginText") val hardLoginText: String? = null
)
