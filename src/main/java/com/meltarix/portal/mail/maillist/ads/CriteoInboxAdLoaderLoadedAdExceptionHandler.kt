/*
 * Logs uncaught failures from the loaded-ad handling coroutine as Timber warnings and swallows
 * them instead of rethrowing.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Built with CoroutineExceptionHandler.Key so the coroutine context treats this element as its
 * handler.
 */
class CriteoInboxAdLoaderLoadedAdExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Unable to do stuff in UnifiedAdLoaded")
    }
}
