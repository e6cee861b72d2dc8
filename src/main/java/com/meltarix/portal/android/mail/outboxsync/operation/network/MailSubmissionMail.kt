/*
 * Sender, recipients and header values for one outgoing mail. fromAddressArray is serialized only
 * for disposition notification, and the body is read only when bodyUriString starts with "file:".
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

class MailSubmissionMail internal constructor(
        val from: String,
        val fromAddressArray: Array<String>,
        val toAddressArray: Array<String>,
        val ccAddressArray: Array<String>,
        val bccAddressArray: Array<String>,
        val subject: String?,
        val creationDate: Long,
        val priorityInt: Int,
        val dispositionNotificationRequested: Boolean,
        val pgpType: String,
        val isHtml: Boolean,
        val bodyUriString: String
)
