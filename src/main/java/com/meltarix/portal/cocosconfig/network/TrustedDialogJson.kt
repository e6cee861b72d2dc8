/*
 * Maps dialog settings from JSON; the two folder keys are capitalized, unlike the other two, so
 * incoming JSON must match that casing.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class TrustedDialogJson(
    @JsonProperty("FoldersWithImages") val foldersWithImages: String = "",
    @JsonProperty("minDistance") val minDistance: Int = 5,
    @JsonProperty("maxAgeInDays") val maxAgeInDays: Int = 14,
    @JsonProperty("FoldersWithDiscountOffers") val foldersWithDiscountOffers: String = ""
)
