/*
 * Holds post-announcement base and web app addresses plus a hint from JSON; each is nullable, so
 * missing keys become null.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PostAnnouncementContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseUri: String?,
    @JsonProperty("webAppURI") val webAppUri: String?,
    @JsonProperty("at-hint") val atHint: String?
)
