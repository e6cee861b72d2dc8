/*
 * Emits no UI at all: when not skipped, it only opens and closes a trace section, so any slot
 * given this object renders nothing.
 */
package com.meltarix.portal.android.mail.login.weblogin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.functions.Function2

internal object ComposableSingletonsMainScreenKtClosure3 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if (changed and 11 != 2 || composer?.skipping != true) {
            // Worked guard: changed = 2 with a skipping composer goes to skipToGroupEnd, while a
            // null composer makes composer?.skipping != true hold, so this branch runs.
            if (isTraceInProgress()) {
                traceEventStart(1853223168, changed, -1, "com.meltarix.portal.android.mail.login.weblogin.ui.ComposableSingletons\$MainScreenKt.lambda-3.<anonymous> (MainScreen.kt:211)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Only reached with a non-null, skipping composer.
            composer?.skipToGroupEnd()
        }
    }
}
