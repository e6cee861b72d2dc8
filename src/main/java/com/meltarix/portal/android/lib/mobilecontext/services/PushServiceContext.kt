package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A push service: where the push token is registered, and the access token hint. Missing fields stay null.
 */
data class PushServiceContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseURI: String?,
    @JsonProperty("at-hint") val atHint: String?
)
