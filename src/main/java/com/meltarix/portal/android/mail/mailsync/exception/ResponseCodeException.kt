/*
 * Exception type that the network commands throw when a response's status code is not accepted.
 */
package com.meltarix.portal.android.mail.mailsync.exception

class ResponseCodeException(message: String, code: Int) : Exception()
