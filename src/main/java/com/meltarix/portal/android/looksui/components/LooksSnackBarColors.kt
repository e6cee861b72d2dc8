/*
 * Provides the default snackbar background and content colors, resolved during composition from
 * LooksTheme.colors. Each getter branches on isLight: the background composites a color at 80%
 * alpha over surface, while content uses surface directly in light themes and
 * looksContentColorFor(surface) otherwise.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor

/**
 * Contains the default values used by [LooksSnackbar]
 */
object LooksSnackBarColors {

    /**
     * Alpha given to the overlay color before it is composited over surface.
     */
    private const val SnackbarOverlayAlpha = 0.8f

    /**
     * Default background [Color] of a [LooksSnackbar]
     */
    val background: Color
        @Composable
        get() {
            return when (LooksTheme.colors.isLight) {
                // Light theme: roughly 80% onSurface mixed with 20% surface.
                true ->
                    LooksTheme.colors.onSurface.copy(SnackbarOverlayAlpha)
                        .compositeOver(
                            LooksTheme.colors.surface
                        )
                false ->
                    LooksTheme.colors.surface.copy(SnackbarOverlayAlpha)
                        .compositeOver(
                            LooksTheme.colors.surface
                        )
            }
        }

    /**
     * Default content [Color] of a [LooksSnackbar]
     */
    val contentColor: Color
        @Composable
        get() {
            return when (LooksTheme.colors.isLight) {
                true -> LooksTheme.colors.surface
                false -> looksContentColorFor(LooksTheme.colors.surface)
            }
        }
}
