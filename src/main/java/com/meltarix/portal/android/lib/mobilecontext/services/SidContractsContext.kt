package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The contracts service: the smart actions URI and the access token hint. Missing fields stay null.
 */
data class SidContractsContext @JsonCreator constructor(
    @JsonProperty("smartActionsURI") val smartActionsURI: String?,
    @JsonProperty("at-hint") val atHint: String?
)
