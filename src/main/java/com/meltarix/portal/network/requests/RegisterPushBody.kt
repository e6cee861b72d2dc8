package com.meltarix.portal.network.requests

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Asks the mail server to push news of the given folders (comma separated ids) of an account to a
 * device endpoint (for Firebase "urn:fcm:" and the token).
 */
data class RegisterPushBody(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("type")
    val type: String,
    @JsonProperty("endpoint")
    val endpoint: String,
    @JsonProperty("folderIds")
    val folderIds: String
)
