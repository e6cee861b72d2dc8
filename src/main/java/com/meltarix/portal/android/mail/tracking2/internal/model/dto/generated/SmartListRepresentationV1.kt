/*
 * Describes a smart list's item count, sort settings and filters, with the two nested enums
 * limiting the sort settings to fixed JSON strings.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class SmartListRepresentationV1(
    @field:JsonProperty("itemCount") val itemCount: Int? = null,
    @field:JsonProperty("sortCriterion") val sortCriterion: SortCriterion? = null,
    @field:JsonProperty("sortDirection") val sortDirection: SortDirection? = null,
    @field:JsonProperty("filters") val filters: List<SmartListFilterRepresentationV1>? = null
) {

    /**
     * Each constant's JsonProperty name, which Jackson uses for the JSON string, matches its value
     * string.
     */
    enum class SortCriterion(val value: String) {
        @JsonProperty("DATE") DATE("DATE"),
        @JsonProperty("SIZE") SIZE("SIZE"),
        @JsonProperty("NAME") NAME("NAME"),
        @JsonProperty("PRICE") PRICE("PRICE")
    }

    /**
     * Direction constants follow the same pattern, with identical annotation names and value
     * strings.
     */
    enum class SortDirection(val value: String) {
        @JsonProperty("ASC") ASC("ASC"),
        @JsonProperty("DESC") DESC("DESC")
    }
}
