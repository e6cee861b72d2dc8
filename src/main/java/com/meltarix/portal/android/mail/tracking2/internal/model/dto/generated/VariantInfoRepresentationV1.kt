/*
 * Jackson-bound pair of optional user segment and content variant strings, both defaulting to
 * null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class VariantInfoRepresentationV1(
    @JsonProperty("userSegment") val userSegment: String? = null,
    @JsonProperty("contentVariant") val contentVariant: String? = null
)
