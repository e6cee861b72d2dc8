/*
 * Maps request failures to queue exceptions by the type of the wrapped inner cause.
 * handleRequestException throws whatever convertRequestException returns, so callers see the
 * converted exception in place of the RequestException.
 */
package com.meltarix.portal.commands

import com.fasterxml.jackson.module.kotlin.MissingKotlinParameterException
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException

import java.io.IOException

object NetworkCommandHelper {
    /**
     * Converts the given RequestException into a QueueException and throws it.
     */
    @Throws(QueueException::class)
    @JvmStatic
    fun handleRequestException(e: RequestException) {
        throw convertRequestException(e)
    }

    /**
     * Branches are checked in order. A missing Kotlin parameter, a null cause or any unmatched
     * cause gives QueueException with true. An IOException gives NoNetworkCommandException. A
     * LoginException gives QueueException with false.
     */
    @JvmStatic
    fun convertRequestException(e: RequestException): QueueException =
        when (e.innerException) {
            is MissingKotlinParameterException -> QueueException(e.message, true, e)
            is IOException -> NoNetworkCommandException("IO exception", e)
            is LoginException -> QueueException(e.message, false, e)
            else -> QueueException(e.message, true, e)
        }
}
