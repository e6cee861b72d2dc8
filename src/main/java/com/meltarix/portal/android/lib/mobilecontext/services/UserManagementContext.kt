package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The password change service: its URI and service id. Missing fields stay null.
 */
data class UserManagementContext @JsonCreator constructor(
    @JsonProperty("passwordChangeURI") val passwordChangeUri: String?,
    @JsonProperty("passwordChangeServiceId") val passwordChangeServiceId: String?
)
