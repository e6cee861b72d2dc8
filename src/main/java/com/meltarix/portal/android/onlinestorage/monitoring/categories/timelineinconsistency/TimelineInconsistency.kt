/*
 * Holds one timeline inconsistency report, a location with search result count, facet value sum
 * and facet key count, which Jackson writes under fixed JSON names along with a derived
 * difference.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class TimelineInconsistency(
    @get:JsonProperty("location") val location: String,
    @get:JsonProperty("searchResultsCount") val searchResultsCount: Int,
    @get:JsonProperty("facetValuesSum") val facetValuesSum: Int,
    @get:JsonProperty("facetKeysCount") val facetKeysCount: Int
) {
    /**
     * Fixed at construction, e.g. 120 results against a facet sum of 118 gives 2, negative when
     * facets exceed results.
     */
    @get:JsonProperty("searchVsFacetsDiff")
    val diff = searchResultsCount - facetValuesSum

    companion object {
        const val STABLE = "STABLE"
        const val EXPERIMENTAL_PERSISTED = "EXPERIMENTAL_PERSISTED"
        const val EXPERIMENTAL_MEMORY = "EXPERIMENTAL_MEMORY"
    }
}
