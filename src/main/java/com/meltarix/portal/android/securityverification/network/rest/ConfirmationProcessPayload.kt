/*
 * Holds one confirmation-process value that Jackson builds from JSON.
 */
package com.meltarix.portal.android.securityverification.network.rest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The annotated constructor maps the JSON key confirmationProcessSecret onto
 * confirmationProcessUuid.
 */
data class ConfirmationProcessPayload @JsonCreator
constructor(
        @JsonProperty("confirmationProcessSecret")
        val confirmationProcessUuid: String
)
