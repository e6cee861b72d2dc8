package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Representation of the daily JSON Object package including all counters calculated.
 */
data class ResponseDailyAggregation (

    @JsonProperty("ui:meta:user")
    val namespacesToProperties: Map<String, Map<String, ResponseCount>> = mapOf()
)
