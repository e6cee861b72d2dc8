package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig

/**
 * Jackson model of the traffic control section: the longest hard and soft backoff, in seconds.
 */
internal data class TrafficControlConfiguration(
    @JsonProperty("hardBackoffTime") val hardBackoffTime: Int = TrafficControlConfig.DEFAULT_HARD_BACKOFF_SECONDS,
    @JsonProperty("softBackoffTime") val softBackoffTime: Int = TrafficControlConfig.DEFAULT_SOFT_BACKOFF_SECONDS
)
