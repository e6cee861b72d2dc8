/*
 * Holds one mail's read and flagged state, identifier and internal date, filled by Jackson from
 * the server JSON keys named in each annotation.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

data class MailAttribute(
    @JsonProperty("mailIdentifier")
    val mailIdentifier: String?,
    @JsonProperty("read")
    val isRead: Boolean,
    @JsonProperty("flagged")
    val isFlagged: Boolean,
    // Field present on server response
    @Suppress("UNUSED_PROPERTY")
    @JsonProperty("internalDate")
    val internalDate: Long
)
