package com.meltarix.portal.mail.maillist.ads

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the block resumes the continuation it is given.
 */
class CriteoWrapperCallbackAwaiter<T>(
    private val block: (CancellableContinuation<T>) -> Unit
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T = suspendCancellableCoroutine(block)
}
