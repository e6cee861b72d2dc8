/*
 * Display limits for a message: an optional maximum display count and comma-separated location
 * names.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class PCLDisplayFilter(
    @JsonProperty("maxDisplayCount") val maxDisplayCount: Int? = null,
    @JsonProperty("location") val location: String? = PclLocation.RESOURCE_LIST.locationName
)
