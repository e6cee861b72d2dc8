/*
 * Holds crash tracking settings that Jackson maps from three JSON keys named like the properties.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Constructor defaults set the type to NONE and turn reporting of handled crashes off.
 */
data class CrashTrackingJson(
    @JsonProperty("crashTrackingType") val crashTrackingType: String = "NONE",
    @JsonProperty("crashTrackingUrl") val crashTrackingUrl: String = "",
    @JsonProperty("reportHandledCrashesEnabled") val reportHandledCrashesEnabled: Boolean = false
)
