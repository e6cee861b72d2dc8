/*
 * Holds traffic-control values mapped from JSON keys, each a Long with an inline default used when
 * construction omits it.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class TrafficControlJson(
    @JsonProperty("warnTimeout") val warnTimeout: Long = 5000L,
    @JsonProperty("warnStep") val warnStep: Long = 500L,
    @JsonProperty("blockMaximumRetryAfter") val blockMaximumRetryAfter: Long = 60000L,
    @JsonProperty("recoveryStepPeriod") val recoveryStepPeriod: Long = 60000L
)
