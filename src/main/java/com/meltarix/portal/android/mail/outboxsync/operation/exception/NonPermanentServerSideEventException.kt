/*
 * Non-permanent failure reported by the server through a ResponseStatus. It has no message or
 * cause, and both its error type and its status string come from the status value.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType
import com.meltarix.portal.android.mail.outboxsync.operation.network.ResponseStatus

class NonPermanentServerSideEventException internal constructor(
        val responseStatus: ResponseStatus
) : NonPermanentException(null, null) {

    override val errorType: MailSentErrorType
        get() = MailSentErrorType.parseErrorMessage(responseStatus.status)

    override val enhancedStatusMessage: String
        get() = responseStatus.status
}
