/*
 * Sends a client id and a push receiver URN together as one JSON body.
 */
package com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves either key out when its string is empty.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SuspiciousLoginPushBody(
    @JsonProperty("clientId")
    val clientId: String,

    @JsonProperty("pushReceiverURN")
    val pushReceiverURN: String
)
