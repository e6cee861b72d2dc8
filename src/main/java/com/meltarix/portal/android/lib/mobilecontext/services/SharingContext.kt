package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The sharing service's URI. Missing fields stay null.
 */
data class SharingContext @JsonCreator constructor(
    @JsonProperty("sharingURI") val sharingUri: String?
)
