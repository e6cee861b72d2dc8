/*
 * Turns a continuation-taking block into a plain function whose invoke blocks the calling thread
 * on IdleDispatchers.IO until a T comes back.
 */
package com.meltarix.portal.mail.maillist.ads

import com.meltarix.portal.coroutine.IdleDispatchers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking

class CriteoWrapperBlockingCall<T>(val block: (CancellableContinuation<T>) -> Unit) :
    () -> T {
    override fun invoke(): T {
        return runBlocking(IdleDispatchers.IO, CriteoWrapperCallbackAwaiter(block))
    }
}
