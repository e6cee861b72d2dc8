/*
 * Light palette whose B2 copies A1, while B1 and B1_L75 share one RGB.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object WebdeLightPalette : LightPalette() {
    override val A1: Color = Color(0xFFFFD800)
    override val B1: Color = Color(0xFF1C8AD9)
    override val B2: Color = A1
    /**
     * This is B1 at alpha 0x40.
     */
    override val B1_L75: Color = Color(0x401C8AD9)
    override val visualOutline: Color = Color(0xFFB29600)

}
