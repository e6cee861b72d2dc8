package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The security verification's confirmation service URIs. Missing fields stay null.
 */
data class UserConfirmationServiceContext @JsonCreator constructor(
    @JsonProperty("answersURI") val answersUri: String?,
    @JsonProperty("confirmationProcessMetadataURI") val confirmationProcessMetadataUri: String?,
    @JsonProperty("confirmationProcessesURI") val confirmationProcessesUri: String?
)
