/*
 * Builds the top app bar through LooksTopAppBar, passing ComposableSingletonsMainScreenKt.lambda_3
 * and lambda_5 as composable arguments along with a transparent color and a zero Dp value. Because
 * both lambdas are shared singletons, the bar receives identical instances on every recomposition.
 * When the guard finds (changed and 11) == 2 and the composer is skipping, the previous bar is
 * kept.
 */
package com.meltarix.portal.android.mail.login.weblogin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.meltarix.portal.android.looksui.components.LooksTopAppBarsKt

import kotlin.jvm.functions.Function2

internal object ComposableSingletonsMainScreenKtClosure6 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        if (changed and 11 != 2 || composer?.skipping != true) {
            if (isTraceInProgress()) {
                traceEventStart(302699552, changed, -1, "com.meltarix.portal.android.mail.login.weblogin.ui.ComposableSingletons\$MainScreenKt.lambda-6.<anonymous> (MainScreen.kt:204)")
            }

            // Color.Transparent has zero alpha, so whatever is drawn beneath shows through
            // wherever this color is applied.
            val topAppBar = Color.Transparent
            val elevation = Dp(0f)
            // Both local values are passed positionally, with null and 0L for the other slots,
            // followed by the integers 12607878 and 106.
            LooksTopAppBarsKt.LooksTopAppBar_sPrSdHI(ComposableSingletonsMainScreenKt.lambda_3, null, ComposableSingletonsMainScreenKt.lambda_5, null, topAppBar, 0L, 0L, elevation, composer, 12607878, 106)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer?.skipToGroupEnd()
        }
    }
}
