/*
 * Holds the spam settings refresh timeout, read from the JSON key refreshTimeout.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The default works out to 21,600,000 milliseconds.
 */
data class SpamSettingsJson internal constructor(
    @JsonProperty("refreshTimeout") val refreshTimeout: Long = 6L * 60L * 60L * 1000L // 6 hours in millis
)
