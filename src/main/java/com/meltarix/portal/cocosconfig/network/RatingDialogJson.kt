/*
 * Carries the rating dialog type from JSON, which defaults to RatingType.IN_APP when not supplied.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.manager.RatingType

data class RatingDialogJson(
    @JsonProperty("ratingType")
    val ratingType: RatingType = RatingType.IN_APP
)
