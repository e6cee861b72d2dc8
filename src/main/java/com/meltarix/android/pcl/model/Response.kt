/*
 * Models one entry decoded from JSON by Jackson. The id, type, validFrom and validUntil fields
 * have no defaults. Other fields fall back to defaults such as inactive state, unknown version and
 * empty content. PCLResponseHelper reads its dates and picks its content.
 */
package com.meltarix.android.pcl.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

data class Response(
    @JsonProperty("id") val id: String,
    @JsonProperty("type") val type: String,
    @JsonProperty("campaign") val campaign: String? = null,
    @JsonProperty("variant") val variant: String? = null,
    @JsonProperty("validFrom") val validFrom: String,
    @JsonProperty("validUntil") val validUntil: String,
    @JsonProperty("activeState") val activeState: ActiveState = ActiveState.INACTIVE,
    @JsonProperty("version") val version: Version = Version.UNKNOWN,
    @JsonProperty("showNewBadge") val showNewBadge: Boolean = false,
    @JsonProperty("firstAction") val firstAction: String? = null,
    @JsonProperty("secondAction") val secondAction: String? = null,
    @JsonProperty("firstActionHighlighted") val firstActionHighlighted: Boolean = true,
    @JsonProperty("secondActionHighlighted") val secondActionHighlighted: Boolean = true,
    @JsonProperty("important") val important: Boolean = false,
    @JsonProperty("displayFilter") val displayFilterNode: JsonNode? = null,
    @JsonProperty("displayType") val displayType: DisplayType = DisplayType.NORMAL,
    @JsonProperty("content") val content: List<Content> = listOf(),
    @JsonProperty("tag") val tag: String? = null,
) {
    /**
     * Holds the JSON text of the filter node, or null when it is absent. As a body property, it is
     * left out of equals, hashCode and toString.
     */
    val displayFilterValue: String? = displayFilterNode?.toString()
}
