/*
 * Error callback that only logs the throwable at error level through Timber.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import timber.log.Timber

internal object MediaDetailViewModelRenameDialogErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
