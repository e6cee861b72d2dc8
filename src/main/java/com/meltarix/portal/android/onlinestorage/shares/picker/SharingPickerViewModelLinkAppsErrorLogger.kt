/*
 * Function object that logs every Throwable it receives as an error via Timber.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import timber.log.Timber

internal object SharingPickerViewModelLinkAppsErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
