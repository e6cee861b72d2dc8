/*
 * Renders OurServicesBlockScreen as content that receives an AnimatedVisibilityScope, wrapping the
 * call in a trace section while tracing is active. Unlike the guarded closures, it has no skip
 * check, so every invocation emits the block, and the scope argument is never read.
 */
package com.meltarix.portal.android.mail.login.weblogin.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.functions.Function3

internal object ComposableSingletonsMainScreenKtClosure : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-592936655, changed, -1, "com.meltarix.portal.android.mail.login.weblogin.ui.ComposableSingletons\$MainScreenKt.lambda-1.<anonymous> (MainScreen.kt:87)")
        }

        // The nullable composer is handed straight through, with 0 as the changed flags of the
        // inner call.
        OurServicesBlockScreen(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
