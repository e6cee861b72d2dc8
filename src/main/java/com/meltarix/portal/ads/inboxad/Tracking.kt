/*
 * Groups the delete, display and click tracking URL lists parsed from an ad's JSON.
 */
package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each list also accepts a single JSON string, which Jackson wraps into a one-element list; all
 * three lists are nullable.
 */
data class Tracking(
    @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
    @JsonProperty("delete")
    val deleteUrls: List<String>?,

    @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
    @JsonProperty("display")
    val displayUrls: List<String>?,

    @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
    @JsonProperty("click")
    val clickUrls: List<String>?
)
