/*
 * Describes one mail as the server returns it, joining its URIs with the nested Attachments,
 * MailAttribute and MailHeader objects built from the matching JSON keys.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The isDispositionNotificationExpected default is true only when both disposition URIs are
 * non-null, so a submission URI without a deny URI gives false; it must follow both parameters to
 * read them.
 */
data class MailMetaInfo(
    @JsonProperty("mailURI")
    val mailURI: String?,
    @JsonProperty("dispositionNotificationSubmissionUri")
    val dispositionNotificationSubmissionUri: String? = null,
    @JsonProperty("denyDispositionNotificationSubmissionUri")
    val denyDispositionNotificationSubmissionUri: String? = null,
    // Derived from the presence of both disposition notification URIs
    @Suppress("UNUSED_PROPERTY")
    val isDispositionNotificationExpected: Boolean = dispositionNotificationSubmissionUri != null && denyDispositionNotificationSubmissionUri != null,
    @JsonProperty("mailBodyURI")
    val mailBodyURI: String?,
    @JsonProperty("attachments")
    val attachments: Attachments,
    @JsonProperty("attribute")
    val attributes: MailAttribute,
    @JsonProperty("mailHeader")
    val mailHeader: MailHeader
)
