package com.meltarix.portal.android.onlinestorage.modules

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

/**
 * Function to handle errors during asynchronous initialization in [FileModule].
 */
internal object FileModuleAsyncInitErrorReporter : (Throwable) -> Unit {
    /**
     * Init errors are reported as handled crashes and do not crash the app.
     */
    override fun invoke(e: Throwable) {
        CrashInfo.submitHandledCrash(e, "Error while initializing components")
    }
}
