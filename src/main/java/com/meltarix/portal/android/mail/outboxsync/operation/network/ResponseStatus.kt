/*
 * Pairs a numeric response code with a textual status reason.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

data class ResponseStatus(val code: Int, val status: String)
