/*
 * Turns a brand and a light or dark flag into Compose Material Colors. getPalette looks up the
 * brand's palette pair and picks one member, and buildFor maps that palette's slots onto Colors
 * with one shared mapping. buildFor then adjusts the primary and secondary slots for some brands.
 * The palette table is fixed when the object is created, and both functions are composable, so
 * they run from composition.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.system.DarkPalette
import com.meltarix.portal.android.looksui.system.EueDarkPalette
import com.meltarix.portal.android.looksui.system.EueLightPalette
import com.meltarix.portal.android.looksui.system.GmxDarkPalette
import com.meltarix.portal.android.looksui.system.GmxLightPalette
import com.meltarix.portal.android.looksui.system.LightPalette
import com.meltarix.portal.android.looksui.system.MailcomDarkPalette
import com.meltarix.portal.android.looksui.system.MailcomLightPalette
import com.meltarix.portal.android.looksui.system.Palette
import com.meltarix.portal.android.looksui.system.WebdeDarkPalette
import com.meltarix.portal.android.looksui.system.WebdeLightPalette

object MaterialColorsBuilder {

    @Composable
    fun getPalette(brand: LooksBrand, dark: Boolean): Palette {
        // Throws NullPointerException if the brand has no entry in palettes.
        val brandPalette = palettes[brand]!!
        // Each pair holds light first and dark second, so dark = true selects second.
        return if (dark) brandPalette.second else brandPalette.first
    }

    @Composable
    fun buildFor(brand: LooksBrand, dark: Boolean): Colors {
        val palette = getPalette(brand, dark)
        // Baseline shared by all brands: background and surface use WH_01, content on them uses C,
        // and error uses H2.
        val colors = Colors(
            primary = palette.B2,
            primaryVariant = palette.B1,
            secondary = palette.A1,
            secondaryVariant = palette.A1,
            background = palette.WH_01,
            surface = palette.WH_01,
            error = palette.H2,
            onPrimary = palette.WH_01,
            onSecondary = palette.WH_01,
            onBackground = palette.C,
            onSurface = palette.C,
            onError = palette.WH_01,
            isLight = palette.isLight
        )

        return colors.let {
            when (brand) {
                // GMX and MAILCOM keep the baseline unchanged.
                LooksBrand.GMX, LooksBrand.MAILCOM -> it
                // WEBDE swaps roles so that B1 becomes primary and B2 becomes secondary; in light
                // mode onSecondary also changes from WH_01 to C.
                LooksBrand.WEBDE -> if (!dark) {
                    it.copy(primary = palette.B1,
                        primaryVariant = palette.B1,
                        secondary = palette.B2,
                        secondaryVariant = palette.B2,
                        onSecondary = palette.C)
                } else {
                    it.copy(primary = palette.B1,
                        primaryVariant = palette.B1,
                        secondary = palette.B2,
                        secondaryVariant = palette.B2)
                }
                // EUE only changes secondaryVariant from A1 to A2.
                LooksBrand.EUE -> it.copy(secondaryVariant = palette.A2)
            }
        }
    }

    // Light and dark palette per brand
    private val palettes: Map<LooksBrand, Pair<LightPalette, DarkPalette>> = mapOf(
        LooksBrand.GMX to (GmxLightPalette to GmxDarkPalette),
        LooksBrand.WEBDE to (WebdeLightPalette to WebdeDarkPalette),
        LooksBrand.EUE to (EueLightPalette to EueDarkPalette),
        LooksBrand.MAILCOM to (MailcomLightPalette to MailcomDarkPalette)
    )
}
