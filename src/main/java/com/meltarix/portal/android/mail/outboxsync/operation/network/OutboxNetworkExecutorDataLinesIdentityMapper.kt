/*
 * Passes the event data lines through unchanged as the parsed payload.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

internal object OutboxNetworkExecutorDataLinesIdentityMapper : (List<String>) -> List<String> {
    override fun invoke(it: List<String>): List<String> = it
}
