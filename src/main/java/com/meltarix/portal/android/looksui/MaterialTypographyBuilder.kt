package com.meltarix.portal.android.looksui

import androidx.compose.material.Typography

/**
 * Builds the Material typography of a brand on the Looks font families.
 */
object MaterialTypographyBuilder {

    /**
     * All styles use [defaultFontFamily]; GMX sets h6 in the condensed family.
     */
    fun buildFor(brand: LooksBrand): Typography {
        val typography = Typography(defaultFontFamily = defaultFontFamily)
        return when (brand) {
            LooksBrand.GMX -> typography.copy(h6 = typography.h6.copy(fontFamily = fontFamilyCondensed))
            else -> typography
        }
    }
}
