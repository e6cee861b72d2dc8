/*
 * Light palette whose interactive color B1 reuses A1, while A2 keeps Color.Unspecified.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object MailcomLightPalette : LightPalette() {
    override val A1: Color = Color(0xFF3678ED)
    override val B1: Color = A1
    override val B2: Color = Color(0xFF004788)
    /**
     * This is B1's RGB at alpha 0x40.
     */
    override val B1_L75: Color = Color(0x403678ED)
    override val visualOutline: Color = Color(0xFF00315E)

}
