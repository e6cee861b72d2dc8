/*
 * Holds two optional identifiers, bound by Jackson to the JSON keys hid and NGUserID, each null by
 * default.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class LegacyUserIdRepresentationV1(
    @field:JsonProperty("hid")
    val hid: String? = null,
    @field:JsonProperty("NGUserID")
    val ngUserID: String? = null
)
