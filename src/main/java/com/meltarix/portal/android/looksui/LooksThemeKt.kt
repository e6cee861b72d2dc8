@file:JvmName("LooksThemeKt")

package com.meltarix.portal.android.looksui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * A composable function that provides the [MaterialTheme], with the styles described by the provided
 * [LooksBrand], to its [content].
 * @param brand The provided LooksBrand that define how the styles of the UI should look like.
 * @param content Children layout that take the advantage of the theming system of the library.
 */
@Composable
fun LooksTheme(
    brand: LooksBrand = LooksBrand.brand,
    content: @Composable () -> Unit
) {
    // Read once here for building Material colors; the palette below reads it again inside the
    // MaterialTheme scope.
    val isDarkTheme = isSystemInDarkTheme()

    val materialColors = MaterialColorsBuilder.buildFor(
        brand = brand,
        dark = isDarkTheme
    )

    val materialTypography = MaterialTypographyBuilder.buildFor(brand)

    val materialShapes = MaterialShapesBuilder.build()

    MaterialTheme(
        colors = materialColors,
        typography = materialTypography,
        shapes = materialShapes
    ) {
        // Built inside MaterialTheme so it derives from the colors actually provided there, and
        // paired with the brand palette for the same theme mode.
        val looksColors = createLooksColors(
            materialColors = MaterialTheme.colors,
            palette = MaterialColorsBuilder.getPalette(
                brand = brand,
                dark = isSystemInDarkTheme()
            )
        )
        val looksTypography = createLooksTypography(
            materialTypography = MaterialTheme.typography
        )
        val looksShapes = createLooksShapes()

        // LooksContentAlpha.default is evaluated here against the content color Material has just
        // set up, and LocalTextStyle is overridden so plain text picks up the brand body1 style.
        CompositionLocalProvider(
            LocalLooksBrand provides brand,
            LocalLooksContentAlpha provides LooksContentAlpha.default,
            LocalLooksColors provides looksColors,
            LocalLooksTypography provides looksTypography,
            LocalLooksShapes provides looksShapes,
            LocalTextStyle provides looksTypography.body1
        ) {
            content()
        }
    }
}
