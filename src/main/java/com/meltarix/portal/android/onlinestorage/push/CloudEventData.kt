/*
 * Holds a push event read by Jackson: a timestamp, a service id, a dataType string and a raw
 * JsonNode payload left untyped.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

data class CloudEventData(
    @JsonProperty("timestamp")
    val timestamp: Long,
    @JsonProperty("onlinestorageServiceId")
    val osServiceId: String,
    @JsonProperty("dataType")
    val dataType: String,
    @JsonProperty("data")
    val data: JsonNode
)
