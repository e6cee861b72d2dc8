/*
 * Keeps a single shared composable lambda that renders NavigationDrawerFolderList with parameters
 * built by navigationDrawerParamsForPreview. The instance is created once and reused. Each
 * invocation renders only when its group cannot be skipped, and it wraps the render in trace start
 * and end calls only while a trace is running.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview

internal object `ComposableSingletons$NavigationDrawerFolderListKt` {
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1097713523,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(p0: Composer, p1: Int) {
                // With p1 = 6, 6 and 0xb = 2, so the group is skipped if the composer is skipping.
                // With p1 = 3, 3 and 0xb = 3, so the folder list is always drawn.
                if ((p1 and 0xb) != 2 || !p0.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1097713523,
                            p1,
                            -1,
                            "com.meltarix.portal.navigationDrawer.ui.ComposableSingletons\$NavigationDrawerFolderListKt.lambda-1.<anonymous> (NavigationDrawerFolderList.kt:419)",
                        )
                    }
                    NavigationDrawerFolderList(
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
                    // Skipping here lets the composer keep the output from the last render instead
                    // of calling NavigationDrawerFolderList again.
                    p0.skipToGroupEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
