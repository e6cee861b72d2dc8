/*
 * Reports each received Throwable to crash tracking as a handled crash, with a fixed
 * refresh-failure message.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object SharingPickerViewModelRefreshErrorReporter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CrashInfo.submitHandledCrash(error, "failed to refresh sharing state")
    }
}
