/*
 * Carries one Int timeout bound to the JSON key requestTimeoutSeconds, with a constructor default
 * of 3.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class ClientConfirmationPromptJson(
    @JsonProperty("requestTimeoutSeconds") val requestTimeoutSeconds: Int = 3
)
