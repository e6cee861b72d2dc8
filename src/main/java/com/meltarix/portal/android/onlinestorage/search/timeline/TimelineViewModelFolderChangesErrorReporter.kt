/*
 * Handles errors from reloading the timeline after a copy or move: logs via Timber at error level
 * and reports the same message to CrashInfo as a handled crash.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

import timber.log.Timber

internal object TimelineViewModelFolderChangesErrorReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Error while reloading timeline after copy or move")
        CrashInfo.submitHandledCrash(throwable, "Error while reloading timeline after copy or move")
    }
}
