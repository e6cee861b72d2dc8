package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The icons of an inbox ad: the sender icon in high resolution and the avatar; either may be
 * missing.
 */
data class Icons(
    @JsonProperty("high")
    val highUri: String? = null,
    @JsonProperty("avatar")
    val avatarIconUri: String? = null
)
