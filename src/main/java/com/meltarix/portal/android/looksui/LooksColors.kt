/*
 * Holds one theme's colors, including warning and success pairs, three text tiers and illustration
 * colors, with surface colors derived from isLight.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.ui.graphics.Color

/**
 * As a data class it compares by value and supports copy; the two surface properties are
 * recomputed on each read and left out of equals.
 */
public data class LooksColors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onSurface: Color,
    val onError: Color,
    val warning: Color,
    val onWarning: Color,
    val success: Color,
    val onSuccess: Color,
    val textColorPrimary: Color,
    val textColorSecondary: Color,
    val textColorTertiary: Color,
    val isLight: Boolean,
    val illustrationColors: IllustrationColors
) {
    /**
     * [primary] in light themes, [surface] otherwise.
     */
    val primarySurface: Color
        get() = if (isLight) primary else surface

    /**
     * [secondary] in light themes, [surface] otherwise.
     */
    val secondarySurface: Color
        get() = if (isLight) secondary else surface
}
