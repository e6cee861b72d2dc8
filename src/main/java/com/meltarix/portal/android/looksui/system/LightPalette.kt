/*
 * Light-theme defaults shared by the light palettes: constructor defaults fill every Palette
 * member except A1, B1, B2, B1_L75 and visualOutline, which each subclass must supply.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

/**
 * Foreground colors are black at falling alpha, from 0xCC down to 0x0C; unlike the dark set, C and
 * C_L15 differ.
 */
abstract class LightPalette(
    override val isLight: Boolean = true,
    override val A2: Color = Color.Unspecified,
    override val root: Color = Color(0xFF000000),
    override val C: Color = Color(0xCC000000),
    override val C_L15: Color = Color(0xAE000000),
    override val C_L45: Color = Color(0x70000000),
    override val C_L70: Color = Color(0x3D000000),
    override val C_L82: Color = Color(0x23000000),
    override val C_L94: Color = Color(0x0C000000),
    override val WH_01: Color = Color(0xFFFFFFFF),
    override val H1: Color = Color(0xFFF0BC00),
    override val H2: Color = Color(0xFFD40000),
    override val H3: Color = Color(0xFF5CB82A),
    override val elementsOutline: Color = Color(0xFF8F8F8F),
    override val elementsShadow: Color = Color(0xFFF3F3F3),
    override val elementsFill: Color = Color(0xFFFFFFFF)
) : Palette
