/*
 * Holds three shared composable lambdas. Two of them draw a 24 dp icon from a drawable resource
 * with a null content description, and the third renders NavigationDrawerFooter with the fixed
 * values true and UpdateAvailabilityListener.Staleness.HIGH. Each lambda is created once with its
 * own integer key and passes the same key to traceEventStart, so trace output can tell the three
 * apart. Every invocation goes through the same gate: it renders when the group cannot be skipped,
 * and otherwise it calls skipToGroupEnd so the composer reuses the earlier output.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.dp

import com.meltarix.portal.helper.update.UpdateAvailabilityListener

import de.web.mobile.android.mail.R

internal object `ComposableSingletons$NavigationDrawerFooterKt` {
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -671181302,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(p0: Composer, p1: Int) {
                // Tracing p1 = 10: 10 and 0xb = 10, which is not 2, so the icon is drawn even when
                // the composer is skipping.
                if ((p1 and 0xb) != 2 || !p0.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -671181302,
                            p1,
                            -1,
                            "com.meltarix.portal.navigationDrawer.ui.ComposableSingletons\$NavigationDrawerFooterKt.lambda-1.<anonymous> (NavigationDrawerFooter.kt:125)",
                        )
                    }
                    // painterResource is called on the same composer p0 as the icon, so the
                    // painter for settings_ic_about_the_app is obtained inside this lambda's
                    // group.
                    IconKt.Icon_ww6aTOc(
                        PainterResources_androidKt.painterResource(
                            R.drawable.settings_ic_about_the_app,
                            p0,
                            0x0,
                        ),
                        null,
                        Modifier.size(24.dp),
                        0L,
                        p0,
                        440,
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
    /**
     * This lambda matches lambda-1 except for its key and its drawable, so a change to the icon
     * size or arguments should be made in both to keep the two footer icons alike.
     */
    @JvmField
    var `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2100527078,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(p0: Composer, p1: Int) {
                if ((p1 and 0xb) != 2 || !p0.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2100527078,
                            p1,
                            -1,
                            "com.meltarix.portal.navigationDrawer.ui.ComposableSingletons\$NavigationDrawerFooterKt.lambda-2.<anonymous> (NavigationDrawerFooter.kt:139)",
                        )
                    }
                    // Here the drawable is settings_ic_help_and_feedback. Like lambda-1, it uses a
                    // fixed 24 dp size and passes null as the description.
                    IconKt.Icon_ww6aTOc(
                        PainterResources_androidKt.painterResource(
                            R.drawable.settings_ic_help_and_feedback,
                            p0,
                            0x0,
                        ),
                        null,
                        Modifier.size(24.dp),
                        0L,
                        p0,
                        440,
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
    /**
     * Unlike the two icon lambdas, this one draws the whole footer, and its inputs are constants
     * rather than values from a caller.
     */
    @JvmField
    var `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        921188563,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(p0: Composer, p1: Int) {
                if ((p1 and 0xb) != 2 || !p0.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            921188563,
                            p1,
                            -1,
                            "com.meltarix.portal.navigationDrawer.ui.ComposableSingletons\$NavigationDrawerFooterKt.lambda-3.<anonymous> (NavigationDrawerFooter.kt:185)",
                        )
                    }
                    // Both arguments are hard-coded, so this call always shows the true and HIGH
                    // state no matter the app's real update status. If the parameters of
                    // NavigationDrawerFooter change, this call must change with them.
                    NavigationDrawerFooter(
                        true,
                        UpdateAvailabilityListener.Staleness.HIGH,
                        p0,
                        0x36,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Reached only when the masked bits equal 2 and p0.skipping is true; the
                    // footer is then left as it was last drawn.
                    p0.skipToGroupEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
