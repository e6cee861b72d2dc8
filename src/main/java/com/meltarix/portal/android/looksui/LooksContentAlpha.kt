/*
 * Maps named opacity levels to an alpha value that depends on how the current content color
 * contrasts with the system theme. Each getter passes a pair of values to contentAlpha, which
 * reads LocalContentColor and the dark-theme flag, so every getter must be read inside a
 * composition.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance

object LooksContentAlpha {
    /**
     * Both values are 1f, so this is fully opaque whatever the contrast.
     */
    val default: Float
        @Composable
        get() = contentAlpha(
            alpha = 1f,
            alternateAlpha = 1f
        )

    val higest: Float
        @Composable
        get() = contentAlpha(
            alpha = 0.8f,
            alternateAlpha = 0.87f
        )

    val high: Float
        @Composable
        get() = contentAlpha(
            alpha = 0.68f,
            alternateAlpha = 0.87f
        )

    val medium: Float
        @Composable
        get() = contentAlpha(
            alpha = 0.44f,
            alternateAlpha = 0.6f
        )

    val low: Float
        @Composable
        get() = contentAlpha(
            alpha = 0.24f,
            alternateAlpha = 0.37f
        )

    val lowest: Float
        @Composable
        get() = contentAlpha(
            alpha = 0.05f,
            alternateAlpha = 0.06f
        )

    /**
     * Unlike the other levels, the normal-contrast value here (0.14) is higher than the alternate
     * (0.12).
     */
    val disabled: Float
        @Composable
        get() = contentAlpha(
            alpha = 0.14f,
            alternateAlpha = 0.12f
        )

    val selection: Float
        @Composable
        get() = contentAlpha(
            alpha = 0.25f,
            alternateAlpha = 0.25f
        )

    /**
     * Returns [alpha] when the current content color is dark in dark theme or light in light theme,
     * otherwise [alternateAlpha].
     */
    @Composable
    private fun contentAlpha(
        alpha: Float,
        alternateAlpha: Float
    ): Float {
        val contentColor = LocalContentColor.current
        val isNormalContrast = if (isSystemInDarkTheme()) {
            // Example: in dark theme, a content color with luminance 0.2 counts as normal contrast
            // and gets alpha. A luminance of exactly 0.5 fails both tests, so it gets
            // alternateAlpha in either theme.
            contentColor.luminance() < 0.5f
        } else {
            contentColor.luminance() > 0.5f
        }
        return if (isNormalContrast) {
            alpha
        } else {
            alternateAlpha
        }
    }
}
