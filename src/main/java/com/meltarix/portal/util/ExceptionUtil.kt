/*
 * Decides whether an exception should be logged. It rejects authenticator errors whose message
 * contains the invalid-grant marker, any exception whose message mentions a cancelled job, and
 * coroutine timeouts. Everything else passes, including exceptions with null messages.
 */
package com.meltarix.portal.util

import android.accounts.AuthenticatorException
import kotlinx.coroutines.TimeoutCancellationException

object ExceptionUtil {

    private fun isInvalidGrantException(exception: Exception): Boolean {
        return exception is AuthenticatorException && exception.message?.contains("Perm.INVALID_GRANT") ?: false
    }

    private fun isJobWasCancelledException(exception: Exception): Boolean {
        return exception.message?.contains("Job was cancelled") ?: false
    }

    fun shouldBeLogged(e: Exception): Boolean {
        return !isInvalidGrantException(e) &&
                !isJobWasCancelledException(e) &&
                e !is TimeoutCancellationException
    }
}
