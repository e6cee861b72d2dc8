/*
 * Logs uncaught failures in no-fill handling coroutines as Timber warnings and swallows them
 * rather than propagating.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class CriteoInboxAdLoaderNoFillExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Reached only for exceptions left uncaught by a coroutine carrying this element in its
     * context.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Error during no fill handling of Criteo")
    }
}
