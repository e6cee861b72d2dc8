/*
 * Keeps one composable lambda, created once and shared, that renders NavigationDrawerUI with the
 * parameters from navigationDrawerParamsForPreview called with a null first argument. Each call
 * either skips its group or draws the whole drawer, and it emits trace start and end events around
 * the draw only while tracing is active.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview

internal object `ComposableSingletons$NavigationDrawerKt` {
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        571547379,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(p0: Composer, p1: Int) {
                // For example, p1 = 14 gives 14 and 0xb = 10, so the drawer is drawn even when the
                // composer is skipping.
                if ((p1 and 0xb) != 2 || !p0.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            571547379,
                            p1,
                            -1,
                            "com.meltarix.portal.navigationDrawer.ui.ComposableSingletons\$NavigationDrawerKt.lambda-1.<anonymous> (NavigationDrawer.kt:192)",
                        )
                    }
                    // The drawer gets the same kind of parameters as the account picker and the
                    // folder list lambdas, so their rendered inputs stay consistent.
                    NavigationDrawerUI(
                        navigationDrawerParamsForPreview(
                            null,
                            p0,
                            0,
                            1,
                        ),
                        p0,
                        0x8,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p0.skipToGroupEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
