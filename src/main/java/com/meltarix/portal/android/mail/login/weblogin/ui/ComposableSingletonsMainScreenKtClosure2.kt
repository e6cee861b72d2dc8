/*
 * Shows each SnackbarData it receives as a LooksSnackbar from the looksui component library. It
 * has no skip check, so each invocation renders the snackbar, and tracing brackets the call only
 * when it is active.
 */
package com.meltarix.portal.android.mail.login.weblogin.ui

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.meltarix.portal.android.looksui.components.LooksSnackbarsKt

import kotlin.jvm.functions.Function3

internal object ComposableSingletonsMainScreenKtClosure2 : Function3<SnackbarData, Composer?, Int, Unit> {
    override fun invoke(snackbarData: SnackbarData, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(2037117050, changed, -1, "com.meltarix.portal.android.mail.login.weblogin.ui.ComposableSingletons\$MainScreenKt.lambda-2.<anonymous> (MainScreen.kt:180)")
        }

        // Only snackbarData and composer carry real values; the remaining parameters get null,
        // false, 0L and 0.0F, followed by the integers 8 and 254.
        LooksSnackbarsKt.LooksSnackbar_sPrSdHI(snackbarData, null, false, null, 0L, 0L, 0L, 0.0F, composer, 8, 254)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
