/*
 * Permanent counterpart of the non-permanent failure wrapper, except that the cause may be null.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType

class PermanentFailureException internal constructor(
        private val errorMessage: String,
        private val throwable: Throwable?
) : PermanentException(errorMessage, throwable) {

    override val errorType: MailSentErrorType
        get() = MailSentErrorType.parseErrorMessage(errorMessage)

    /**
     * A null throwable prints as "null", so "QUOTA_EXCEEDED" with no cause gives
     * "QUOTA_EXCEEDED_null_PF".
     */
    override val enhancedStatusMessage: String
        get() = "${errorMessage}_${throwable?.javaClass?.simpleName}_PF"

}
