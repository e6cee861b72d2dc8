package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson response wrapper for a list of mails; every field has a default, so an empty body yields
 * no mails and isModified true.
 */
internal data class MailMetaInfoResponse (
    @JsonProperty("totalCount")
    // Field present on server response
    @Suppress("UNUSED_PROPERTY")
    val totalCount: Int = 0,
    @JsonProperty("mailsURI")
    // Field present on server response
    @Suppress("UNUSED_PROPERTY")
    val mailsUri: String? = null,
    @JsonProperty("mail")
    val mails: List<MailMetaInfo> = emptyList(),
    @Suppress("UNUSED_PROPERTY")
    val isModified: Boolean = true
)
