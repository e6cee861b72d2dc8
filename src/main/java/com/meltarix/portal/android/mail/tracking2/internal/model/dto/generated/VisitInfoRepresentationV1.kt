/*
 * Jackson-bound visit identity: a required visit id string plus an optional event counter that
 * defaults to null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class VisitInfoRepresentationV1(
    @JsonProperty("visitId") val visitId: String,
    @JsonProperty("visitEventCounter") val visitEventCounter: Int? = null
)
