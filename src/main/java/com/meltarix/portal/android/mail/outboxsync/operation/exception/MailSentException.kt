/*
 * Abstract base for mail-sending failures. Each subclass reports a MailSentErrorType and a status
 * string, and the companion holds the string codes for those statuses.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType

abstract class MailSentException internal constructor(message: String?, throwable: Throwable?)
    : Exception(message, throwable) {

    abstract val errorType: MailSentErrorType

    abstract val enhancedStatusMessage: String

    /**
     * Status code strings. The two permanent-error constants carry values without their
     * PERM_ERROR_MESSAGE_ prefix.
     */
    companion object {
        const val NO_NETWORK = "NO_NETWORK"
        const val MAILCL_ERR = "MAILCL_ERR"
        const val MSG_SEND_PROC = "MSG_SEND_PROC"
        const val NO_AUTH = "NO_AUTH"
        const val UNKNOWN = "UNKNOWN"

        const val ATTACHMENT_NOT_FOUND = "ATTACHMENT_NOT_FOUND"

        const val PERM_ERROR_MESSAGE_QUOTA_EXCEEDED = "QUOTA_EXCEEDED"
        const val PERM_ERROR_MESSAGE_MAIL_SIZE_LIMIT_EXCEEDED = "MAIL_SIZE_LIMIT_EXCEEDED"
    }
}
