/*
 * JSON keys map through @JsonProperty; discountCode is required, while description and
 * availability start and end are nullable and default to empty strings.
 */
package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.annotation.JsonProperty

data class DiscountOffer(
    @JsonProperty("description")
    val description: String? = "",
    @JsonProperty("discountCode")
    val discountCode: String,
    @JsonProperty("availabilityStarts")
    val availabilityStarts: String? = "",
    @JsonProperty("availabilityEnds")
    val availabilityEnds: String? = ""
)
