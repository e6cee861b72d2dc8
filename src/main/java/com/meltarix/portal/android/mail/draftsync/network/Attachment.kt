/*
 * Holds one attachment's JSON fields for Jackson, each bound to its key by @JsonProperty. Every
 * field is nullable.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

data class Attachment(

        @JsonProperty("contentType")
        val contentType: String?,

        @JsonProperty("filename")
        val filename: String?,

        @JsonProperty("attachmentURI")
        val attachmentURI: String?,

        @JsonProperty("temporaryURIfactoryURI")
        val temporaryURIfactoryURI: String?,

        @JsonProperty("estimatedSize")
        val estimatedSize: Long?,

        @JsonProperty("contentId")
        val contentId: String?,

        @JsonProperty("inline")
        val inline: Boolean?
)
