/*
 * Handles uncaught exceptions in coroutines whose context carries it, logging each as a Timber
 * warning about upsell tracking; the exception is not rethrown.
 */
package com.meltarix.portal.mail.maillist.view

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class MailListFragmentViewModelUpsellTrackingExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "An error happened while tracking IBA Upselling")
    }
}
