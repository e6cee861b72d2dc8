package com.meltarix.portal.android.onlinestorage.developer

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

import kotlinx.coroutines.CoroutineScope

/**
 * Throws a test exception and submits it as a handled crash.
 */
internal class DeveloperActionsHandledCrashSubmitter : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The exception is thrown and caught at once so it carries a real stack trace when
            // submitted as a handled crash.
            throw DeveloperActions.DebugTestException("test Message 12")
        } catch (e: Exception) {
            CrashInfo.submitHandledCrash(e, "comment")
        }
    }
}
