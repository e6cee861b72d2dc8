/*
 * Handles account-change errors: logs the throwable via Timber at error level, then reports it to
 * CrashInfo as a handled crash.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

import timber.log.Timber

internal object TimelineViewModelAccountChangesErrorReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Error while account changes")
        CrashInfo.submitHandledCrash(throwable, "Error while account changes")
    }
}
