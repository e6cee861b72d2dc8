/*
 * Dark palette that adds only the required accent and interactive colors, so A2 remains
 * Color.Unspecified.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object GmxDarkPalette : DarkPalette() {
    override val A1: Color = Color(0xFFB0E648)
    override val B1: Color = Color(0xFF7DACFF)
    override val B2: Color = Color(0xFF5A7CD2)
    /**
     * This is B1's RGB at alpha 0x40.
     */
    override val B1_L75: Color = Color(0x407DACFF)
    override val visualOutline: Color = Color(0xFF87AC3B)
}
