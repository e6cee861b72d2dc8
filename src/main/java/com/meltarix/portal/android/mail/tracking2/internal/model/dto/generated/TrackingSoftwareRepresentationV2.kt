/*
 * Jackson-bound record of the tracking software: name and version are non-null strings, while
 * profile and tag version are nullable and default to null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class TrackingSoftwareRepresentationV2(
    @JsonProperty("tswName") val tswName: String,
    @JsonProperty("tswVersion") val tswVersion: String,
    @JsonProperty("tswProfile") val tswProfile: String? = null,
    @JsonProperty("tagVersion") val tagVersion: String? = null
)
