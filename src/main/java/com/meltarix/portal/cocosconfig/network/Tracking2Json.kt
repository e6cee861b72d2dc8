/*
 * Carries tracking settings mapped from JSON keys by the Jackson annotations, with each field
 * falling back to a named top-level constant when a constructor call omits it.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

const val DEFAULT_IS_ENABLED = false
const val DEFAULT_MAX_EVENT_COUNT_TO_STORE = 1000
const val DEFAULT_BATCH_SIZE = 100
/**
 * 10080 minutes is seven days.
 */
const val DEFAULT_EXPIRE_THRESHOLD_IN_MINUTES = 10080
/**
 * 300 seconds is five minutes.
 */
const val DEFAULT_SEND_INTERVAL_IN_SECOND = 300

data class Tracking2Json(
    @JsonProperty("isEnabled") val isEnabled: Boolean = DEFAULT_IS_ENABLED,
    @JsonProperty("maxEventsCountToStore") val maxEventsCountToStore: Int = DEFAULT_MAX_EVENT_COUNT_TO_STORE,
    @JsonProperty("batchSize") val batchSize: Int = DEFAULT_BATCH_SIZE,
    @JsonProperty("expireThresholdInMinutes") val expireThresholdInMinutes: Int = DEFAULT_EXPIRE_THRESHOLD_IN_MINUTES,
    @JsonProperty("sendIntervalInSeconds") val sendIntervalInSeconds: Int = DEFAULT_SEND_INTERVAL_IN_SECOND
)
