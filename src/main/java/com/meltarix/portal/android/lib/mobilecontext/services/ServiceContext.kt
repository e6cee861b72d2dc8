package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A plain service entry of the mobile context: base URI, service URI and access token hint. Missing fields stay null.
 */
data class ServiceContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseUri: String?,
    @JsonProperty("serviceURI") val serviceUri: String?,
    @JsonProperty("at-hint") val atHint: String?
)
