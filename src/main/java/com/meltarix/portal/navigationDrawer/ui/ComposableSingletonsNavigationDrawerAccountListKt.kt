/*
 * Holds one composable lambda that draws NavigationDrawerAccountPicker with the parameters
 * returned by navigationDrawerParamsForPreview. The lambda is built once, when the object is first
 * used, and is then shared by every caller. On each call it either skips its group or renders the
 * picker, and it brackets the render with trace events only while tracing is active.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview

internal object `ComposableSingletons$NavigationDrawerAccountListKt` {
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -534193990,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(p0: Composer, p1: Int) {
                // The body runs unless the masked bits equal 2 and the composer is skipping. For
                // example, p1 = 2 gives 2 and 0xb = 2, so a skipping composer jumps to the group
                // end, while p1 = 0 gives 0 and always renders.
                if ((p1 and 0xb) != 2 || !p0.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -534193990,
                            p1,
                            -1,
                            "com.meltarix.portal.navigationDrawer.ui.ComposableSingletons\$NavigationDrawerAccountListKt.lambda-1.<anonymous> (NavigationDrawerAccountList.kt:125)",
                        )
                    }
                    // The first argument to navigationDrawerParamsForPreview is null, so the
                    // picker gets whatever that function builds from a null input.
                    NavigationDrawerAccountPicker(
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
