/*
 * Runs a suspending Boolean check under a time limit and returns null instead of a result when the
 * limit passes first.
 */
package com.meltarix.portal.android.mail.compose

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

class ValidationTimeOutWrapper {

    suspend fun doWithTimeOut(timeoutInMS: Long, block: suspend () -> Boolean): Boolean? {
        return withTimeoutOrNull(timeoutInMS) {
            // runBlocking holds the thread, so runInterruptible lets the timeout stop it by
            // interrupting that thread.
            runInterruptible {
                runBlocking {
                    block.invoke()
                }
            }
        }
    }
}
