package com.meltarix.portal.android.securityverification.network.rest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * What the server tells about the login a confirmation process is about; each part may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfirmationProcessMetadataResponse @JsonCreator constructor(
    @JsonProperty("loginTime") val loginTime: String?,
    @JsonProperty("loginInfo") val loginInfo: String?,
    @JsonProperty("loginLocation") val loginLocation: String?
)
