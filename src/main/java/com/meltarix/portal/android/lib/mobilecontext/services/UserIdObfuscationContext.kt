/*
 * Jackson fills this from three JSON keys via the constructor; the two base URIs are required,
 * while atHint may be null.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class UserIdObfuscationContext @JsonCreator constructor(
    @JsonProperty("baseURI")
    val baseURI: String,
    @JsonProperty("baseURIGooglePlay")
    val baseURIGooglePlay: String,
    @JsonProperty("at-hint")
    val atHint: String?
)
