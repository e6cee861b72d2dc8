/*
 * Holds one localized text-and-media variant of a response; any field may be missing, and a null
 * language marks the variant used when no language matches.
 */
package com.meltarix.android.pcl.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Content(
    @JsonProperty("language") val language: String? = null,
    @JsonProperty("headline") val headline: String? = null,
    @JsonProperty("subtitle") val subtitle: String? = null,
    @JsonProperty("text") val text: String? = null,
    @JsonProperty("imageUrl") val imageUrl: String? = null,
    @JsonProperty("iconUrl") val iconUrl: String? = null,
    @JsonProperty("firstActionText") val firstActionText: String? = null,
    @JsonProperty("secondActionText") val secondActionText: String? = null
)
