/*
 * Logs uncaught failures of Criteo ad preloading coroutines as Timber warnings, swallowing the
 * exception instead of rethrowing.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Takes CoroutineExceptionHandler.Key so coroutines look this element up as their exception
 * handler.
 */
class CriteoInboxAdLoaderPreloadExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Unable to preload Criteo ads")
    }
}
