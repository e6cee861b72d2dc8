/*
 * Shows the account picker preview on a Surface whose colour follows the brand mode.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode

internal val AccountPickerPreviewSurfaceContent: @Composable () -> Unit = {
    Surface(
        color = if (isEueBrandLightMode()) {
            // Light brand mode gets primarySurface; every other case falls back to the plain
            // surface colour.
            LooksTheme.colors.primarySurface
        } else {
            LooksTheme.colors.surface
        },
        content = AccountPickerPreviewContent
    )
}
