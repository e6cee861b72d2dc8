package com.meltarix.portal.mail.maillist.ads

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runInterruptible

/**
 * The timed part of callWithTimeout: runs the blocking bridge interruptibly, so the timeout can
 * cancel a callback that never arrives.
 */
internal class CriteoWrapperInterruptibleCall<T>(
    private val block: (CancellableContinuation<T>) -> Unit
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T =
        runInterruptible(block = CriteoWrapperBlockingCall(block))
}
