/*
 * Bundles a confirmation-process value with the user's answer into one JSON body.
 */
package com.meltarix.portal.android.securityverification.network.rest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.securityverification.UserAnswer

/**
 * The annotations target the getters, so serialization writes the keys confirmationProcessSecret
 * and userAnswer, not the Kotlin names.
 */
data class SecurityVerificationAnswersPayload @JsonCreator
constructor(
        @get:JsonProperty("confirmationProcessSecret")
        val confirmationProcessUuid: String,

        @get:JsonProperty("userAnswer")
        val answer: UserAnswer
)
