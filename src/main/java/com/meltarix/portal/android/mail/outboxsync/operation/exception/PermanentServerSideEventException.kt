/*
 * Permanent failure reported by the server through a ResponseStatus, whose status value supplies
 * both the error type and the status string.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType
import com.meltarix.portal.android.mail.outboxsync.operation.network.ResponseStatus

class PermanentServerSideEventException internal constructor(val responseStatus: ResponseStatus) : PermanentException(null, null) {

    override val errorType: MailSentErrorType
        get() = MailSentErrorType.parseErrorMessage(responseStatus.status)

    override val enhancedStatusMessage: String
        get() = responseStatus.status

    /**
     * Built with no message, so toString shows the response status instead.
     */
    override fun toString(): String = "PermanentServerSideEventException(responseStatus=$responseStatus)"

}
