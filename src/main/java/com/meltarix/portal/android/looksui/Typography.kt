/*
 * Defines the Looks theme's text styles: two Roboto font families, six file-private styles, and a
 * data class that combines them with the thirteen Material 2 styles. createLooksTypography builds
 * that class from a Material Typography by copying its thirteen entries by reference and filling
 * the rest from the private styles. Composables read the result through LocalLooksTypography.
 * TextStyleBlock and the preview draw every style with its name and size so they can be checked by
 * eye.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.looksui.R

/**
 * Because the local is static, a new provided value recomposes the whole subtree below the
 * provider rather than only the readers. Reading it with no provider in scope runs the factory,
 * which passes the local's name to noLocalProvidedFor.
 */
val LocalLooksTypography = staticCompositionLocalOf<LooksTypography> {
    noLocalProvidedFor("LocalLooksTypography")
}

/**
 * The first font gives no weight, so it is registered as FontWeight.Normal. Bold, Medium and Light
 * requests then pick the matching resource.
 */
val defaultFontFamily = FontFamily(
    Font(R.font.roboto),
    Font(R.font.roboto_light, FontWeight.Light),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold)
)
/**
 * There is no Medium entry here. A Medium request on this family is left to Compose's font
 * matching and picks another of the three weights.
 */
val fontFamilyCondensed = FontFamily(
    Font(R.font.roboto_condensed_regular),
    Font(R.font.roboto_condensed_light, FontWeight.Light),
    Font(R.font.roboto_condensed_bold, FontWeight.Bold)
)

/**
 * Only size and weight are set. Family and line height stay unspecified, so the renderer's
 * defaults fill them in.
 */
private val h7 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Bold
)
/**
 * This style and legal use the condensed family. The other additions use the regular one.
 */
private val subtitle3 = TextStyle(
    fontSize = 14.sp,
    fontFamily = fontFamilyCondensed,
    lineHeight = 16.sp
)
private val body3 = TextStyle(
    fontSize = 14.sp,
    fontFamily = defaultFontFamily,
    lineHeight = 16.sp
)
private val body3Light = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Light,
    fontFamily = defaultFontFamily,
    lineHeight = 14.sp
)
private val buttonSmall = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = defaultFontFamily,
    lineHeight = 14.sp
)
private val legal = TextStyle(
    fontSize = 12.sp,
    fontFamily = fontFamilyCondensed,
    lineHeight = 14.sp
)

/**
 * Typography information for the Looks Theme.
 * When extending the Material Theme for your app, use the custom additions.
 *
 * To get the Looks Typography inside your Composable functions, use [LocalLooksTypography]
 */
data class LooksTypography(
    // Material 2 typography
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

    // Additions
    val subtitle3: TextStyle,
    val body3: TextStyle,
    val body3Light: TextStyle,
    val buttonSmall: TextStyle,
    val legal: TextStyle
)

/**
 * The additions and h7 come from the file constants and never from materialTypography. Changing
 * the Material font family therefore leaves these six styles unchanged.
 */
@Composable
internal fun createLooksTypography(materialTypography: Typography) =
    LooksTypography(
        // Material 2 typography
        h1 = materialTypography.h1,
        h2 = materialTypography.h2,
        h3 = materialTypography.h3,
        h4 = materialTypography.h4,
        h5 = materialTypography.h5,
        h6 = materialTypography.h6,
        h7 = h7,
        subtitle1 = materialTypography.subtitle1,
        subtitle2 = materialTypography.subtitle2,
        body1 = materialTypography.body1,
        body2 = materialTypography.body2,
        button = materialTypography.button,
        caption = materialTypography.caption,
        overline = materialTypography.overline,

        // Additions
        subtitle3 = subtitle3,
        body3 = body3,
        body3Light = body3Light,
        buttonSmall = buttonSmall,
        legal = legal
    )

/**
 * One preview row per style. The name column is fixed at 120dp so that the size figures line up in
 * a column.
 */
@Composable
internal fun TextStyleBlock(name: String, style: TextStyle) {
    Row(
        modifier = Modifier.padding(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            name,
            modifier = Modifier.width(120.dp),
            style = style
        )
        // The size is truncated to whole sp, so 14.sp shows as "14". An unspecified size has the
        // value NaN, which toInt turns into 0.
        Text(
            style.fontSize.value.toInt().toString(),
            style = style
        )
    }
}

@LightDarkPreview
@Composable
private fun Preview() {
    LooksTheme {
        // This is read inside LooksTheme, so the preview shows whatever typography that theme
        // provides to this local.
        val looksTypography = LocalLooksTypography.current
        Column(Modifier.fillMaxWidth()) {
            // Material 2 typography
            TextStyleBlock("h1", looksTypography.h1)
            TextStyleBlock("h2", looksTypography.h2)
            TextStyleBlock("h3", looksTypography.h3)
            TextStyleBlock("h4", looksTypography.h4)
            TextStyleBlock("h5", looksTypography.h5)
            TextStyleBlock("h6", looksTypography.h6)
            TextStyleBlock("h7", looksTypography.h7)

            TextStyleBlock("subtitle1", looksTypography.subtitle1)
            TextStyleBlock("subtitle2", looksTypography.subtitle2)
            TextStyleBlock("subtitle3", looksTypography.subtitle3)

            TextStyleBlock("body1", looksTypography.body1)
            TextStyleBlock("body2", looksTypography.body2)
            TextStyleBlock("body3", looksTypography.body3)
            TextStyleBlock("body3Light", looksTypography.body3Light)
            TextStyleBlock("button", looksTypography.button)
            TextStyleBlock("buttonSmall", looksTypography.buttonSmall)
            TextStyleBlock("caption", looksTypography.caption)
            TextStyleBlock("legal", looksTypography.legal)
            TextStyleBlock("overline", looksTypography.overline)
        }
    }
}
