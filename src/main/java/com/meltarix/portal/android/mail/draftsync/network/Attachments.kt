/*
 * Jackson model pairing a nullable collection URI with a non-null list of Attachment entries.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

data class Attachments(
        @JsonProperty("attachmentsURI")
        val attachmentsURI: String?,

        @JsonProperty("attachment")
        val attachment: List<Attachment>
)
