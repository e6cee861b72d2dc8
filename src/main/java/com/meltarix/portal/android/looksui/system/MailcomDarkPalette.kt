/*
 * Dark palette in which B1 reuses A1, so links and buttons share one color.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object MailcomDarkPalette : DarkPalette() {
    override val A1: Color = Color(0xFF78A6FF)
    /**
     * This depends on A1 being initialized first.
     */
    override val B1: Color = A1

    override val B1_L75: Color = Color(0x4078A6FF)
    override val B2: Color = Color(0xFF4972B8)
    override val visualOutline: Color = Color(0xFF3C5A8C)
}
