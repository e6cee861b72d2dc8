package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defines the adi context.
 */
data class SmAdiContext @JsonCreator constructor(
    @JsonProperty("baseURI")
    val baseUri: String?,
    @JsonProperty("aditionURI")
    val aditionUri: String?,
    @JsonProperty("at-hint")
    val atHint: String?
)
