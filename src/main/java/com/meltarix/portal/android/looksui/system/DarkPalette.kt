/*
 * Dark-theme defaults shared by the dark palettes: constructor defaults fill every Palette member
 * except A1, B1, B2, B1_L75 and visualOutline, which each subclass must supply.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

/**
 * Foreground colors are white at falling alpha, from 0xDE down to 0x0F; A2 stays Color.Unspecified
 * unless a subclass overrides it.
 */
abstract class DarkPalette(
    override val isLight: Boolean = false,
    override val A2: Color = Color.Unspecified,
    override val root: Color = Color(0xFFFFFFFF),
    override val C: Color = Color(0xDEFFFFFF),
    override val C_L15: Color = Color(0xDEFFFFFF),
    override val C_L45: Color = Color(0x99FFFFFF),
    override val C_L70: Color = Color(0x5EFFFFFF),
    override val C_L82: Color = Color(0x23FFFFFF),
    override val C_L94: Color = Color(0x0FFFFFFF),
    override val WH_01: Color = Color(0xFF121212),
    override val H1: Color = Color(0xFFFFEE4D),
    override val H2: Color = Color(0xFFFF5131),
    override val H3: Color = Color(0xFF90EB5D),
    override val elementsOutline: Color = Color(0xFF696969),
    override val elementsShadow: Color = Color(0xFF1F1F1F),
    override val elementsFill: Color = Color(0xFF121212),
): Palette
