package com.meltarix.portal.android.mail.mailsync.exception

/**
 * A failed step of a queued mail operation. A permanent failure is not retried.
 */
open class QueueException @JvmOverloads constructor(
    message: String?,
    val isPermanentFailure: Boolean,
    cause: Throwable? = null
) : Exception(message, cause)
