/*
 * JSON user-state response with a state and optional string details.
 */
package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class PostAviseUserStateResponse(
    @JsonProperty("state")
    val state: String,
    @JsonProperty("details")
    val details: Map<String, String>? = null
) {
    /**
     * Returns true only when show_reminder is "true", ignoring case; missing details or a missing
     * key give false.
     */
    fun getShowReminder() = details?.get("show_reminder")?.toBoolean() ?: false
}
