/*
 * Error callback that hands the throwable to CrashInfo as a handled crash, with no logging or
 * message.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object MediaDetailViewModelParentLoadErrorReporter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CrashInfo.submitHandledCrash(error)
    }
}
