/*
 * Records the outcome of the first server-sent event only. An Error event replaces the shared
 * status with the one parsed by the executor, and a Success event leaves it as it is. The shared
 * flag is then set, so every later event is ignored.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.meltarix.portal.network.ServerSentEventParser
import java.util.concurrent.atomic.AtomicReference

/**
 * Helper class to handle [ServerSentEventParser.Event]'s
 */
internal class OutboxNetworkExecutorFirstEventHandler(
    private val foundEvent: AtomicReference<Boolean?>,
    private val enchantedStatus: AtomicReference<ResponseStatus?>,
    private val executor: OutboxNetworkExecutor
) : (ServerSentEventParser.Event<List<String>>) -> Unit {

    override fun invoke(event: ServerSentEventParser.Event<List<String>>) {
        if (foundEvent.get() == true) {
            return
        }
        when (event) {
            is ServerSentEventParser.Event.Error -> {
                enchantedStatus.set(executor.parseStatus(event.dataLines))
            }
            is ServerSentEventParser.Event.Success -> {}
        }
        foundEvent.set(true)
    }
}
