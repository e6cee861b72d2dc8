package com.meltarix.portal.android.mail.netid.network.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The payload contains the url which needs to be called.
 */
data class SharedLoginPayload @JsonCreator constructor(
    @JsonProperty("access_token")
    val accessToken: String,
    @JsonProperty("login_hint")
    val loginHint: String,
    @JsonProperty("follow_url")
    val followUrl: String
)
