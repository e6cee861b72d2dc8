package com.meltarix.portal.ui.smartinbox

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Exception handler of SmartInboxSettingsViewModel.updatePacs: a failed PAC request is only
 * logged, not retried and not passed on.
 */
class SmartInboxSettingsViewModelPacsUpdateExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
