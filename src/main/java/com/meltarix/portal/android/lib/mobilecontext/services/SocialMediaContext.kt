package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defines the socialMedia context.
 */
data class SocialMediaContext @JsonCreator constructor(
    @JsonProperty("isActive")
    val isActive: String,
    @JsonProperty("testgroup")
    val testgroup: String?
)
