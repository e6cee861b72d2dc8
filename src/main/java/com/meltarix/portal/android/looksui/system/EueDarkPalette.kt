/*
 * Dark palette that overrides A2 as well as the required accent and interactive colors.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object EueDarkPalette : DarkPalette() {
    override val A1: Color = Color(0xFF63BEFF)
    override val A2: Color = Color(0xFFFFFF56)
    /**
     * Reads A1 during initialization, so it must stay declared below A1.
     */
    override val B1: Color = A1
    override val B2: Color = Color(0xFF536AC5)
    override val B1_L75: Color = Color(0x44063BEFF)
    override val visualOutline: Color = Color(0xFF5090D2)
}
