/*
 * Carries a mail's sender, recipients, subject and priority as Jackson reads them from the server
 * JSON.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Sender, subject and priority may be null, while the to, cc and bcc lists are typed non-null.
 */
data class MailHeader(
    @JsonProperty("from")
    val from: String?,
    @JsonProperty("to")
    val to: List<String>,
    @JsonProperty("cc")
    val cc: List<String>,
    @JsonProperty("bcc")
    val bcc: List<String>,
    @JsonProperty("subject")
    val subject: String?,
    // Field present on server response
    @Suppress("UNUSED_PROPERTY")
    @JsonProperty("priority")
    val priority: String?
)
