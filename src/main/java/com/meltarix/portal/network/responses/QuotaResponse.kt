package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The mail quota of an account: the largest mail it may send, and the mails and bytes its mailbox
 * holds and may hold.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class QuotaResponse(
    @JsonProperty("send")
    val send: Send,
    @JsonProperty("mailBox")
    val mailBox: MailBox
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Send(
        @JsonProperty("maxMailSizeBytes")
        val maxMailSizeBytes: Long
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class MailBox(
        @JsonProperty("mail")
        val mail: Mail,
        @JsonProperty("size")
        val size: Size
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Mail(
        @JsonProperty("currentMailCount")
        val currentMailCount: Long,
        @JsonProperty("maxMailCount")
        val maxMailCount: Long
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Size(
        @JsonProperty("currentSizeBytes")
        val currentSizeBytes: Long,
        @JsonProperty("maxSizeBytes")
        val maxSizeBytes: Long
    )
}
