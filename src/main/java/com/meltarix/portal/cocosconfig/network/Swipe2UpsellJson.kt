/*
 * Holds the swipe upsell settings: an enabled switch, a variant name and a swipe count.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The defaults are off, an empty variant and 7 swipes.
 */
data class Swipe2UpsellJson internal constructor(
    @JsonProperty("enabled") val isEnabled: Boolean = false,
    @JsonProperty("variant") val variant: String = "",
    @JsonProperty("numberOfSwipes") val numberOfSwipes: Int = 7
)
