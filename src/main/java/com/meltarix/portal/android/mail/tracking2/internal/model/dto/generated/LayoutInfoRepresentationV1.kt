/*
 * Carries two optional layout strings, each mapped by Jackson to the JSON key of the same name.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class LayoutInfoRepresentationV1(
    @field:JsonProperty("contentLayout")
    val contentLayout: String? = null,
    @field:JsonProperty("layoutClass")
    val layoutClass: String? = null
)
