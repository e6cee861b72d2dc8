package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The permission play-out platform: its landing page and the access token hint. Missing fields stay null.
 */
data class PermissionPlayOutContext @JsonCreator constructor(
    @JsonProperty("landingURI") val landingUri: String?,
    @JsonProperty("at-hint") val atHint: String?
)
