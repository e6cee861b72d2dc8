/*
 * Holds an enabled flag, off unless set, plus the texts for the on and off states, all bound from
 * JSON.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class OneInboxTextJson(
    @JsonProperty("isEnabled")
    val isEnabled: Boolean = false,
    @JsonProperty("oneInboxOnText")
    val oneInboxOnText: String = "",
    @JsonProperty("oneInboxOffText")
    val oneInboxOffText: String = ""
)
