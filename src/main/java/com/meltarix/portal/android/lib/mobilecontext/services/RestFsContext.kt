package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The cloud file service: its URI, the target it serves and the access token hint. Missing fields stay null.
 */
data class RestFsContext @JsonCreator constructor(
    @JsonProperty("serviceURI") val serviceUri: String?,
    @JsonProperty("serviceTarget") val serviceTarget: String?,
    @JsonProperty("at-hint") val atHint: String?
)
