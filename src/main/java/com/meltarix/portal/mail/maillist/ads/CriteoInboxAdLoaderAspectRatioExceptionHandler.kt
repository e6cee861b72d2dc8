/*
 * Logs uncaught coroutine failures as Timber warnings under an aspect-ratio saving message, and
 * does not rethrow them.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class CriteoInboxAdLoaderAspectRatioExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Only uncaught failures of coroutines whose context holds this element, under
     * CoroutineExceptionHandler.Key, reach here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "An error happened while saving aspect ratio")
    }
}
