package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *  Defines the user information.
 *
 * @param accountId the accountId
 * @param email email
 */
data class UserData @JsonCreator constructor(
    @JsonProperty("accountId")
    val accountId: String,
    @JsonProperty("email")
    val email: String
)
