/*
 * Carries one confirmation-process secret as a JSON body.
 */
package com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With NON_EMPTY, an empty secret leaves out the key, so the body serializes as {}.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UnverifiedLoginObligationBody(
    @JsonProperty("confirmationProcessSecret")
    val confirmationProcessSecret: String
)
