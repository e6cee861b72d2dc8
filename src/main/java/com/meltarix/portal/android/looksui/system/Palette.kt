package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

/**
 * Colour set shared by every brand theme, with a light and a dark variant for each brand. isLight
 * tells which base the palette uses.
 */
interface Palette {
    val isLight: Boolean

    /**
     * The main accent color (for BUTTONS and such).
     * Using this on LIGHT BACKGROUND, must have good contrast to the background.
     */
    val A1: Color

    /**
     * The main accent color (for BUTTONS and such) in combination with WH_01 on the regular background.
     * Must have good contrast to WH_01.
     */
    val A2: Color

    /**
     * Base interactive color for links and interactive elements.
     * Using this on LIGHT BACKGROUND, must have good contrast to the background.
     * Does not need to be the same color as button.
     */
    val B1: Color
    /**
     * In the brand palettes this is B1 with alpha 0x40, about 25% opacity, e.g. 0x40467DCD over
     * 0xFF467DCD.
     */
    val B1_L75: Color

    /**
     * Base interactive color for links and interactive elements in combination with WH_01 on the regular background.
     * Must have good contrast to WH_01.
     * Does not need to be the same color as A2.
     */
    val B2: Color

    /** Color used as foreground */
    val C: Color

    /**
     * Foreground shades ordered from strongest to faintest. Each is root at a lower alpha, so they
     * blend with whatever lies beneath.
     */
    val C_L15: Color
    val C_L45: Color
    val C_L70: Color
    val C_L82: Color
    val C_L94: Color

    /**
     * Fully opaque base that the translucent C shades are drawn from.
     */
    val root: Color

    /**
     * Regular background colour, which A2 and B2 must contrast with.
     */
    val WH_01: Color

    /** Several colors for status types: Alerts, Info, hightlights, Destructive Actions etc. */
    val H1: Color
    val H2: Color
    val H3: Color

    /**
     * The remaining element colours are brand independent. Only the Light and Dark bases set them.
     */
    val elementsOutline: Color

    val elementsShadow: Color

    /** One element Fill color. */
    val elementsFill: Color

    /**
     * There is a minimum set of interface elements that in most cases need to be outlined, in order to have more contrast and
     * also being distinguishable from its background (e.g. on white background). These are input fields, text area .
     */
    val visualOutline: Color

}
