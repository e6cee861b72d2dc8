/*
 * Forwards every throwable it is invoked with to CrashInfo as a handled crash, with no message
 * attached.
 */
package com.meltarix.portal.android.onlinestorage.modules

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

/**
 * Function to handle errors in [FileModule.onHostActivityCreated].
 */
internal object FileModuleAutoUploadToggleErrorReporter : (Throwable) -> Unit {
    override fun invoke(t: Throwable) = CrashInfo.submitHandledCrash(t)
}
