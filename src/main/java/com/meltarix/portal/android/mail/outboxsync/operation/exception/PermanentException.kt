package com.meltarix.portal.android.mail.outboxsync.operation.exception

/**
 * A send failure that retrying won't cure: the outbox marks the mail as failed and stops sending it.
 */
abstract class PermanentException internal constructor(message: String?, throwable: Throwable?) :
    MailSentException(message, throwable)
