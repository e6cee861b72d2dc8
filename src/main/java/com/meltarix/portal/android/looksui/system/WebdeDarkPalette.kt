/*
 * Dark palette in which B2, rather than B1, reuses A1.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object WebdeDarkPalette : DarkPalette() {
    override val A1: Color = Color(0xFFFFFF53)
    override val B1: Color = Color(0xFF66BAFF)
    /**
     * This must stay below A1, whose value it copies at initialization.
     */
    override val B2: Color = A1
    override val B1_L75: Color = Color(0x4066BAFF)
    override val visualOutline: Color = Color(0xFFE8C643)
}
