/*
 * Error callback that submits the throwable to CrashInfo as a handled crash, with no message
 * attached.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object MediaDetailViewModelResourceQueryErrorReporter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CrashInfo.submitHandledCrash(error)
    }
}
