/*
 * Carries one optional event identifier, mapped by Jackson to the JSON key eventId.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class EventHeaderRepresentationV2(
    @field:JsonProperty("eventId")
    val eventId: String? = null
)
