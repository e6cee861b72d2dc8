/*
 * Logs uncaught failures of Criteo ad loading coroutines as Timber warnings, swallowing the
 * exception rather than propagating it.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class CriteoInboxAdLoaderLoadAdExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Runs for exceptions no coroutine body caught; logging is its only action.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Unable to load Criteo ads")
    }
}
