package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @property agof - AGOF Content Kategorie.
 * @property oewa - ÖWA Content Kategorie.
 */
data class ReachInfoRepresentationV1 (
    @JsonProperty("agof")
    val agof: String? = null,
    @JsonProperty("oewa")
    val oewa: String? = null
)
