/*
 * Logs uncaught failures while marking an inbox ad as read as Timber warnings, without rethrowing
 * the exception.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Supply CoroutineExceptionHandler.Key; under another key coroutines would not use this element as
 * their handler.
 */
class CriteoInboxAdLoaderMarkReadExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "An error happened while marking IBA as read")
    }
}
