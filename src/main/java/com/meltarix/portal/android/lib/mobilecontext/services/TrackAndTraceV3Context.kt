/*
 * Jackson builds this from three JSON strings; because they are non-null, a missing or null key
 * fails construction.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Not a data class, so equality is by identity.
 */
class TrackAndTraceV3Context @JsonCreator constructor(
    @JsonProperty("baseURI")
    val baseUri: String,
    @JsonProperty("at-hint")
    val atHint: String,
    @JsonProperty("isActive")
    val isActive: String
)
