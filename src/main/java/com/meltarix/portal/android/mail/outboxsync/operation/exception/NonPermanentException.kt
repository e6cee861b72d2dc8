package com.meltarix.portal.android.mail.outboxsync.operation.exception

/**
 * A send failure worth retrying later: the outbox keeps the mail and the send operation runs again.
 */
abstract class NonPermanentException internal constructor(message: String?, throwable: Throwable?) :
    MailSentException(message, throwable)
