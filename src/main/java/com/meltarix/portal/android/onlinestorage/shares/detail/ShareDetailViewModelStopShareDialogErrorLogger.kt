/*
 * A (Throwable) -> Unit error handler that logs the throwable through Timber.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import timber.log.Timber

internal object ShareDetailViewModelStopShareDialogErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t)
    }
}
