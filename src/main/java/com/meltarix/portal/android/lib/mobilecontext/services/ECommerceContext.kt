package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The e-commerce feature: isActive and testgroup arrive as strings; web app URI and access token hint. Missing fields stay null.
 */
data class ECommerceContext @JsonCreator constructor(
    @JsonProperty("isActive") val isActive: String?,
    @JsonProperty("testgroup") val testgroup: String?,
    @JsonProperty("webAppURI") val webAppURI: String?,
    @JsonProperty("at-hint") val atHint: String?
)
