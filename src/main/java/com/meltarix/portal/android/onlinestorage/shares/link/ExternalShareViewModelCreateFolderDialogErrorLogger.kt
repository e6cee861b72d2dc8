/*
 * Function object that logs a given Throwable through Timber.e, with no message.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import timber.log.Timber

internal object ExternalShareViewModelCreateFolderDialogErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
