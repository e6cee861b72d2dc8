package com.meltarix.portal.android.mail.mailsync.exception

import com.meltarix.portal.android.lib.commands.CommandException

/**
 * A failed step of a queued mail operation (a command failure). A permanent failure is not
 * retried.
 */
open class QueueException @JvmOverloads constructor(
    message: String?,
    val isPermanentFailure: Boolean,
    cause: Throwable? = null
) : CommandException(message, cause)
