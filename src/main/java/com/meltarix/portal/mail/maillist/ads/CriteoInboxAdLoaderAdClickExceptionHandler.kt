/*
 * Logs uncaught failures from ad-click tracking coroutines as Timber warnings and swallows them
 * instead of rethrowing.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Pass CoroutineExceptionHandler.Key so coroutines can find this element as their handler.
 */
class CriteoInboxAdLoaderAdClickExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "An error happened while tracking IBA")
    }
}
