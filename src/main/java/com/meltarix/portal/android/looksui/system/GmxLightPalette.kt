/*
 * Light palette that adds only the required accent and interactive colors, so A2 stays
 * Color.Unspecified.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object GmxLightPalette : LightPalette() {
    override val A1: Color = Color(0xFF7DB400)
    override val B1: Color = Color(0xFF467DCD)
    override val B2: Color = Color(0xFF1E50A0)
    /**
     * This is B1's RGB at alpha 0x40 (64/255).
     */
    override val B1_L75: Color = Color(0x40467DCD)
    override val visualOutline: Color = Color(0xFF577D00)
}
