/*
 * Error callback that logs the throwable at error level through Timber, then submits it to
 * CrashInfo as a handled crash with a message.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import timber.log.Timber

internal object MediaDetailViewModelDescriptionEventsErrorReporter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error while observing update description Events")
        CrashInfo.submitHandledCrash(error, "Error while update description Events")
    }
}
