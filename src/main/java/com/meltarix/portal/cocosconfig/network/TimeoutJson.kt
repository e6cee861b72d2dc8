/*
 * Holds one rate value read from the JSON key postAviseStatusUpdateRate.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The field has no default, so every constructor call must supply it.
 */
data class TimeoutJson internal constructor(
    @JsonProperty("postAviseStatusUpdateRate") val postAviseStatusUpdateRate: Long
)
