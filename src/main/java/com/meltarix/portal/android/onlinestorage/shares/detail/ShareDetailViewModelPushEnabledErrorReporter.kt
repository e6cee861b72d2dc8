/*
 * Sends a throwable to crash tracking as a handled crash, acting as a (Throwable) -> Unit handler.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object ShareDetailViewModelPushEnabledErrorReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashInfo.submitHandledCrash(throwable)
    }
}
