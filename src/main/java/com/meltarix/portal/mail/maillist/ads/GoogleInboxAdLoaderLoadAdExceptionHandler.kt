/*
 * Coroutine exception handler for ad loading: an uncaught failure is logged as a Timber warning
 * with its throwable. The context key comes from the constructor.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

public class GoogleInboxAdLoaderLoadAdExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    Timber.w(exception, "Unable to load Google ads")
  }
}
