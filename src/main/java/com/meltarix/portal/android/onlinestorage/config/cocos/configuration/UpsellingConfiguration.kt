/*
 * Holds upselling settings bound to JSON keys through Jackson: percentage defaults to 80, its
 * increment defaults to 5, and useOttUpsell is a nullable flag.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

internal data class UpsellingConfiguration(
    @JsonProperty("percentage") val percentage: Int = 80,
    @JsonProperty("percentageIncrement") val percentageIncrement: Int = 5,
    @JsonProperty("useOttUpsell") val useOttUpsell: Boolean?
)
