/*
 * Coroutine exception handler for IBA tracking work: an uncaught failure is logged as a Timber
 * warning with its throwable. The context key comes from the constructor.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

public class GoogleInboxAdLoaderAdClickExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    Timber.w(exception, "An error happened while tracking IBA")
  }
}
