/*
 * Decides whether a retry should wait for connectivity by walking an exception's cause chain.
 */
package com.meltarix.portal.android.mail.mailsync.operation

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import java.net.ConnectException
import java.net.SocketTimeoutException

object OperationHelper {

    fun shouldScheduleForInternet(exception: Exception): Boolean {
        // Only the cause is checked, never the exception itself.
        return checkException(exception.cause)
    }

    private fun checkException(throwable: Throwable?): Boolean {
        // Login and connect failures return false.
        return if (throwable is LoginException || throwable is ConnectException) {
            false
        } else {
            when (throwable) {
                is SocketTimeoutException -> {
                    if (isConnectionTimeOut(throwable)) {
                        false
                    } else {
                        true
                    }
                }
                is RequestException -> checkException(throwable.cause)
                else -> true
            }
        }
    }

    private fun isConnectionTimeOut(e: SocketTimeoutException): Boolean {
        val message = e.message
        // Timeouts while connecting return false, and other socket timeouts return true.
        return message != null && (message.contains("connect timed out") || message.contains("failed to connect to"))
    }
}
