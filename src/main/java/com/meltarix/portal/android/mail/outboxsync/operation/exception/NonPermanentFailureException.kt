/*
 * Wraps a caught throwable as a non-permanent failure whose error type is parsed from its message.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType

class NonPermanentFailureException internal constructor(
        private val errorMessage: String,
        private val throwable: Throwable
) : NonPermanentException(errorMessage, throwable) {

    override val errorType: MailSentErrorType
        get() = MailSentErrorType.parseErrorMessage(errorMessage)

    /**
     * Joins message, throwable class and an NPF suffix, e.g. "NO_NETWORK" with a
     * SocketTimeoutException gives "NO_NETWORK_SocketTimeoutException_NPF".
     */
    override val enhancedStatusMessage: String
        get() = "${errorMessage}_${throwable.javaClass.simpleName}_NPF"
}
