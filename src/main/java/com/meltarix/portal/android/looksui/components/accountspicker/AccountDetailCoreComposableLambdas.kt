/*
 * Holds composable lambdas for account-detail previews: two render AccountDetailCore for one
 * sample person, the second passing an extra true, and two more place each of those inside a
 * themed Surface.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode

object AccountDetailCoreComposableLambdas {
    /**
     * Empty BoxScope content, drawing nothing.
     */
    internal val lambda1: @Composable BoxScope.() -> Unit = {}

    internal val lambda2: @Composable () -> Unit = {
        AccountDetailCore("Erik Sommer", "erik.sommer@mail.example")
    }

    internal val lambda3: @Composable () -> Unit = {
        Surface(
            color = LooksTheme.colors.surface,
            content = lambda2
        )
    }

    internal val lambda4: @Composable () -> Unit = {
        AccountDetailCore("Erik Sommer", "erik.sommer@mail.example", true)
    }

    /**
     * Uses primarySurface in the light brand mode and plain surface otherwise, unlike lambda3,
     * which always uses surface.
     */
    internal val lambda5: @Composable () -> Unit = {
        Surface(
            color = if (isEueBrandLightMode()) {
                LooksTheme.colors.primarySurface
            } else {
                LooksTheme.colors.surface
            },
            content = lambda4
        )
    }
}
