/*
 * JSON body for the add-suggestion call, where event and cepType have defaults, so callers supply
 * only the address list.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.fasterxml.jackson.annotation.JsonProperty

data class SuggestionRequestBody(
    @JsonProperty("event") val event: String = "EMAIL_SENT",
    @JsonProperty("cepType") val cepType: String = "EMAIL",
    @JsonProperty("ceps") val ceps: List<String>
)
