package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The mail REST service: its base URI, the URI mails are submitted to and the access token hint. Missing fields stay null.
 */
data class MailInfoContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseUri: String?,
    @JsonProperty("mailSubmissionURI") val mailSubmissionUri: String?,
    @JsonProperty("at-hint") val atHint: String?
)
