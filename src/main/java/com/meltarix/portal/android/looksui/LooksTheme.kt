package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Contains functions to access the current theme values provided at the call site's position in the
 * hierarchy.
 */
object LooksTheme {

    /**
     * Retrieves the current [LooksColors] at the call site's position in the hierarchy.
     */
    val colors: LooksColors
        /**
         * Read-only composable getters only read a composition local, so they add no group of
         * their own to the composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksColors.current

    /**
     * Retrieves the current [LooksTypography] at the call site's position in the hierarchy.
     */
    val typography: LooksTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksTypography.current

    /**
     * Retrieves the current [LooksShapes] at the call site's position in the hierarchy.
     */
    val shapes: LooksShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksShapes.current

    /**
     * Retrieves the current [LooksBrand] at the call site's position in the hierarchy.
     */
    val brand: LooksBrand
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksBrand.current

    /**
     * Retrieves the current [LooksContentAlpha] at the call site's position in the hierarchy.
     */
    val contentAlpha: Float
        /**
         * Unlike its siblings this yields a plain Float, the alpha provided by the nearest
         * LooksTheme, not a LooksContentAlpha object.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksContentAlpha.current
}
