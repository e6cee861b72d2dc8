/*
 * Coroutine exception handler that logs each uncaught exception through Timber.e and does nothing
 * else; callers pass CoroutineExceptionHandler.Key so the context finds it.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class AccountSettingsViewModelPostAviseStateExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
