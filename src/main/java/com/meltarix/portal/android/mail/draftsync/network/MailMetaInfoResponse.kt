package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson response wrapper for a list of mails; every field has a default, so an empty body yields
 * no mails and isModified true.
 */
data class MailMetaInfoResponse (
    @JsonProperty("totalCount")
    // Field present on server response
    @Suppress("UNUSED_PROPERTY")
    val totalCount: Int = 0,
    @JsonProperty("mailsURI")
    // Field present on server response
    @Suppress("UNUSED_PROPERTY")
    val mailsUri: String? = null,
    @JsonProperty("mail")
    private val mails: List<MailMetaInfo>? = emptyList(),
    @Suppress("UNUSED_PROPERTY")
    val isModified: Boolean = true
) {
    /** The mails of the response; a response without any (null) gives an empty list. */
    fun getMails(): List<MailMetaInfo> = mails ?: emptyList()
}
