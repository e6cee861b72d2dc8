package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * data for the Tracking2Context
 */
data class Tracking2Context @JsonCreator constructor(
    @JsonProperty("baseURI")
    val baseURI: String,
    @JsonProperty("at-hint")
    val atHint: String
)
