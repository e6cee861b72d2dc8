/*
 * Carries one nullable string bound to its JSON key, defaulting to null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class DesignInfoRepresentationV1(
    @field:JsonProperty("contentDesignName")
    val contentDesignName: String? = null
)
