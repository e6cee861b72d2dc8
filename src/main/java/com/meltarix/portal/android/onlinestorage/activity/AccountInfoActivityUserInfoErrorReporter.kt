/*
 * Sends a caught Throwable to CrashInfo as a handled crash, wherever a (Throwable) -> Unit
 * callback is expected.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object AccountInfoActivityUserInfoErrorReporter : Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        CrashInfo.submitHandledCrash(exception)
    }
}
