/*
 * Logs rename-dialog errors through Timber at error level only, without any crash report.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import timber.log.Timber

internal object TimelineViewModelRenameDialogErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
