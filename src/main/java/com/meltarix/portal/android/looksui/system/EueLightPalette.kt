/*
 * Light palette that supplies the accent colors, including A2, over the LightPalette defaults.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object EueLightPalette : LightPalette() {
    override val A1: Color = Color(0xFF008EE6)
    override val A2: Color = Color(0xFFFFED00)
    override val B1: Color = A1
    override val B2: Color = Color(0xFF134094)
    /**
     * This is B1's RGB at alpha 0x40, about 25% opacity.
     */
    override val B1_L75: Color = Color(0x40008EE6)
    override val visualOutline: Color = Color(0xFF0063A0)

}
