/*
 * Holds every text style the Looks theme exposes as one immutable value; all nineteen styles are
 * required, so each must be supplied at construction.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.ui.text.TextStyle

/**
 * Being a data class, copy() can replace single styles while keeping the rest.
 */
data class LooksTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val h7: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val button: TextStyle,
    val caption: TextStyle,
    val overline: TextStyle,
    val subtitle3: TextStyle,
    val body3: TextStyle,
    val body3Light: TextStyle,
    val buttonSmall: TextStyle,
    val legal: TextStyle
)
