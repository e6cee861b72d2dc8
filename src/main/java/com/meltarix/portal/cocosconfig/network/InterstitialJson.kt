/*
 * Binds the interstitial JSON block: a source string, two frequency settings and an enabled flag
 * that defaults to false.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * frequency defaults to 4 and frequencyPeriod to 168.
 */
data class InterstitialJson(
    @JsonProperty("source") val source: String = "adition",
    @JsonProperty("frequencyPeriod") val frequencyPeriod: Int = 168,
    @JsonProperty("frequency") val frequency: Int = 4,
    @JsonProperty("enabled") val enabled: Boolean = false
)
