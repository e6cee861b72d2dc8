package com.meltarix.portal.oneinbox

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the green dot for [OneInboxToggleGreenDot.showGreenDotFor] milliseconds, then hides it.
 */
internal class OneInboxToggleGreenDotTimedDisplay(
    private val greenDot: OneInboxToggleGreenDot,
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(true)
        delay(greenDot.showGreenDotFor)
        collector.emit(false)
    }
}
