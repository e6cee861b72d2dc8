/*
 * Supplies the current LooksBrand through a composition local whose default calls
 * noLocalProvidedFor, alongside a preview brand and an EUE light-mode check.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Because the local is static, changing the provided brand recomposes the whole provided subtree.
 */
val LocalLooksBrand: ProvidableCompositionLocal<LooksBrand> =
    staticCompositionLocalOf { noLocalProvidedFor("LocalLooksBrand") }

val preview_brand: LooksBrand = LooksBrand.GMX

/**
 * Check if the current theme is the EueBrand in light mode
 */
@Composable
fun isEueBrandLightMode(): Boolean = !isSystemInDarkTheme() && LooksTheme.brand == LooksBrand.EUE
