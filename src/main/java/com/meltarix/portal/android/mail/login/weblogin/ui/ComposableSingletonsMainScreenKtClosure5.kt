/*
 * Renders a LooksIconButton built from two shared objects,
 * ComposableSingletonsMainScreenKtClosure5x1 and ComposableSingletonsMainScreenKt.lambda_4, so the
 * same instances are handed over on each recomposition. It uses the same skip guard as the other
 * closures: changed = 2 with a skipping composer keeps the previous group.
 */
package com.meltarix.portal.android.mail.login.weblogin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.meltarix.portal.android.looksui.components.LooksButtonsKt

import kotlin.jvm.functions.Function2

internal object ComposableSingletonsMainScreenKtClosure5 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        if (changed and 11 != 2 || composer?.skipping != true) {
            if (isTraceInProgress()) {
                traceEventStart(-1550669506, changed, -1, "com.meltarix.portal.android.mail.login.weblogin.ui.ComposableSingletons\$MainScreenKt.lambda-5.<anonymous> (MainScreen.kt:206)")
            }

            // The remaining arguments get null and false, followed by the integers 24624 and 13.
            LooksButtonsKt.LooksIconButton(null, ComposableSingletonsMainScreenKtClosure5x1, false, null, ComposableSingletonsMainScreenKt.lambda_4, composer, 24624, 13)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer?.skipToGroupEnd()
        }
    }
}
