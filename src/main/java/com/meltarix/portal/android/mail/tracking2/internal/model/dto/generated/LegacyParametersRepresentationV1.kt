/*
 * Wraps one optional string, mapped by Jackson to the JSON key legacyBrainName.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class LegacyParametersRepresentationV1(
    @field:JsonProperty("legacyBrainName")
    val legacyBrainName: String? = null
)
