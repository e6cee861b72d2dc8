package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The netID login: shared login, follow and client info URIs, and the access token hint. Missing fields stay null.
 */
data class NetIdContext @JsonCreator constructor(
    @JsonProperty("sharedLoginURI") val sharedLoginUri: String?,
    @JsonProperty("followURI") val followUri: String?,
    @JsonProperty("clientInfoURI") val clientInfoUri: String?,
    @JsonProperty("at-hint") val atHint: String?
)
