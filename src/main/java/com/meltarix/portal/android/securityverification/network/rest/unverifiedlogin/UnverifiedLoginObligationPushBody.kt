/*
 * Builds a JSON push body from a subtype, a push receiver URN and a client id, and drops any empty
 * string.
 */
package com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UnverifiedLoginObligationPushBody(
    @JsonProperty("subtype")
    val subtype: String,

    @JsonProperty("pushReceiverURN")
    val pushReceiverURN: String,

    @JsonProperty("clientId")
    val clientId: String
) {
    /**
     * Fixes the subtype to CONFIRM_CLIENT and takes clientId first, the reverse of the primary's
     * order.
     */
    constructor(clientId: String, pushReceiverURN: String) :
        this("CONFIRM_CLIENT", pushReceiverURN, clientId)
}
