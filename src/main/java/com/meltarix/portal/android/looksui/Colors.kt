package com.meltarix.portal.android.looksui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.preview.EnumProvider
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout
import com.meltarix.portal.android.looksui.system.Palette

/**
 * There is no usable default, so a theme must provide colors before any composable reads them.
 */
val LocalLooksColors: ProvidableCompositionLocal<LooksColors> =
    staticCompositionLocalOf { noLocalProvidedFor("LocalLooksColors") }

/**
 * Return the color of the LooksColors object for a given input color
 * @param backgroundColor Background color to search for corresponding content
 * @return Content color or [Color.Unspecified] if no match is found
 */
fun LooksColors.contentColorFor(backgroundColor: Color): Color = when (backgroundColor) {
    // Matching is by color value, so if two slots hold the same color the earlier branch wins. For
    // example, a surface equal to background gets onBackground. Unmatched colors give Unspecified
    // so callers can fall back with takeOrElse.
    primary -> onPrimary
    // Variants have no on-color of their own and share the one of their base color.
    primaryVariant -> onPrimary
    secondary -> onSecondary
    secondaryVariant -> onSecondary
    background -> onBackground
    surface -> onSurface
    error -> onError
    warning -> onWarning
    success -> onSuccess
    else -> Color.Unspecified
}

/**
 * Returns the exact [Color] instance assigned to [LooksColors] if [backgroundColor] matches one
 * of LooksColors' background colors; uses LocalContentColor in other cases.
 *
 * @param backgroundColor target background color
 *
 * @return color to be used for content/text inside components with [backgroundColor]
 */
@Composable
fun looksContentColorFor(backgroundColor: Color): Color = LooksTheme.colors
    .contentColorFor(backgroundColor)
    .takeOrElse { LocalContentColor.current }

/**
 * Creation of the LooksColors object
 * @param materialColors Colors to import from default themes
 * @param palette palette colors of the theme
 * @return Looks Colors object containing all the information
 */
@Composable
fun createLooksColors(materialColors: Colors, palette: Palette): LooksColors {
    // Material Colors has no warning, success or text color slots, so those come from the palette.
    // All other slots mirror the material theme, including isLight.
    val colors = materialColors.run {
        LooksColors(
            primary = primary,
            primaryVariant = primaryVariant,
            secondary = secondary,
            secondaryVariant = secondaryVariant,
            background = background,
            surface = surface,
            error = error,
            warning = palette.H1,
            success = palette.H3,
            onPrimary = onPrimary,
            onSecondary = onSecondary,
            onBackground = onBackground,
            onSurface = onSurface,
            onError = onError,
            onWarning = palette.WH_01,
            onSuccess = palette.WH_01,
            textColorPrimary = palette.C,
            textColorSecondary = palette.C_L45,
            textColorTertiary = palette.C_L70,
            isLight = isLight,
            illustrationColors = illustrationColors(materialColors, palette),
        )
    }

    return colors
}

@LightDarkPreview
@Composable
private fun Preview(@PreviewParameter(EnumProvider::class) brand: LooksBrand) {
    PreviewLayout(
        brand = brand,
    ) {
        Column {
            ColorBlock(
                name = "primary",
                color = LooksTheme.colors.primary
            )
            ColorBlock(
                name = "primary variant",
                color = LooksTheme.colors.primaryVariant
            )
            ColorBlock(
                name = "on primary",
                color = LooksTheme.colors.onPrimary
            )
            Spacer(modifier = Modifier.height(8.dp))
            ColorBlock(
                name = "secondary",
                color = LooksTheme.colors.secondary
            )
            ColorBlock(
                name = "secondary variant",
                color = LooksTheme.colors.secondaryVariant
            )
            ColorBlock(
                name = "on secondary",
                color = LooksTheme.colors.onSecondary
            )
        }
    }
}

/**
 * The accent follows the theme's secondary color, while the other illustration slots come from the
 * palette only.
 */
@Composable
private fun illustrationColors(colors: Colors, palette: Palette): IllustrationColors = IllustrationColors(
    visualOutline = palette.visualOutline,
    visualFill = colors.secondary,
    elementsOutline = palette.elementsOutline,
    elementsShadow = palette.elementsShadow,
    elementsFill = palette.elementsFill,
)

@Composable
internal fun ColorBlock(
    name: String,
    color: Color,
) {
    val shape = RoundedCornerShape(5.dp)
    Row(
        modifier = Modifier.padding(2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = name,
            modifier = Modifier.width(150.dp),
        )

        // The clip keeps the fill inside the rounded shape. The border keeps a swatch visible when
        // its color equals the surrounding background.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(shape)
                .border(0.5.dp, looksContentColorFor(LocalContentColor.current), shape)
                .background(color),
        )
    }
}
