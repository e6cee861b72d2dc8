package com.meltarix.portal.commands

import com.meltarix.portal.android.mail.mailsync.exception.QueueException

/**
 * A command could not run because there is no network; it may work when tried again.
 */
class NoNetworkCommandException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    QueueException(message, false, cause)
