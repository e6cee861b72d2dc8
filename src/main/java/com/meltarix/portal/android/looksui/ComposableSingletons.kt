/*
 * Holds the composable preview content for the theme's colors and text styles as `@JvmField` vars,
 * so each lambda is a plain mutable field. The colors lambda has a `ColumnScope` receiver and
 * emits one `ColorBlock` row per listed `LooksTheme` color, so the caller supplies the column. The
 * typography content builds its own padded column of `TextStyleBlock` rows with a footnote. A
 * second lambda wraps that column in a `Surface`.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Groups the preview lambdas by the theme area they show; nothing here is composed unless some
 * caller invokes these fields.
 */
internal object ComposableSingletons {

    /**
     * `lambda_1` declares no layout of its own and needs a `ColumnScope` receiver, so it can only
     * be invoked inside a `Column` or similar scope that stacks the sixteen rows.
     */
    internal object ColorsKt {
        // Preview content listing every theme color
        @JvmField
        internal var lambda_1: @Composable ColumnScope.() -> Unit = {
            ColorBlock("primary", LooksTheme.colors.primary)
            ColorBlock("primaryVariant", LooksTheme.colors.primaryVariant)
            ColorBlock("secondary", LooksTheme.colors.secondary)
            ColorBlock("secondaryVariant", LooksTheme.colors.secondaryVariant)
            ColorBlock("background", LooksTheme.colors.background)
            ColorBlock("surface", LooksTheme.colors.surface)
            ColorBlock("error", LooksTheme.colors.error)
            ColorBlock("onPrimary", LooksTheme.colors.onPrimary)
            ColorBlock("onSecondary", LooksTheme.colors.onSecondary)
            ColorBlock("onBackground", LooksTheme.colors.onBackground)
            ColorBlock("onSurface", LooksTheme.colors.onSurface)
            ColorBlock("onError", LooksTheme.colors.onError)
            ColorBlock("warning", LooksTheme.colors.warning)
            ColorBlock("onWarning", LooksTheme.colors.onWarning)
            ColorBlock("success", LooksTheme.colors.success)
            ColorBlock("onSuccess", LooksTheme.colors.onSuccess)
        }
    }

    /**
     * Unlike the colors content, this lambda creates its own `Column`, so it can be shown with no
     * surrounding layout.
     */
    internal object TypographyKt {
        // Preview content listing every theme text style
        @JvmField
        internal var lambda_1: @Composable () -> Unit = {
            Column(modifier = Modifier.padding(8.dp)) {
                // Each label string is written by hand beside its style, so a renamed style needs
                // both edited.
                TextStyleBlock("h1", LooksTheme.typography.h1)
                TextStyleBlock("h2", LooksTheme.typography.h2)
                TextStyleBlock("h3", LooksTheme.typography.h3)
                TextStyleBlock("h4", LooksTheme.typography.h4)
                TextStyleBlock("h5", LooksTheme.typography.h5)
                // The asterisk on this label points to the caption footnote below, which concerns
                // `h6`.
                TextStyleBlock("h6*", LooksTheme.typography.h6)
                TextStyleBlock("h7", LooksTheme.typography.h7)
                TextStyleBlock("subtitle1", LooksTheme.typography.subtitle1)
                TextStyleBlock("subtitle2", LooksTheme.typography.subtitle2)
                TextStyleBlock("body1", LooksTheme.typography.body1)
                TextStyleBlock("body2", LooksTheme.typography.body2)
                TextStyleBlock("button", LooksTheme.typography.button)
                TextStyleBlock("caption", LooksTheme.typography.caption)
                TextStyleBlock("overline", LooksTheme.typography.overline)
                TextStyleBlock("subtitle3", LooksTheme.typography.subtitle3)
                TextStyleBlock("body3", LooksTheme.typography.body3)
                TextStyleBlock("body3Light", LooksTheme.typography.body3Light)
                TextStyleBlock("buttonSmall", LooksTheme.typography.buttonSmall)
                TextStyleBlock("legal", LooksTheme.typography.legal)
                // Sets the footnote 8dp below the last style row, matching the column's 8dp
                // padding.
                Spacer(Modifier.height(8.dp))
                Text("* h6 must be condensed in GMX ", style = LooksTheme.typography.caption)
            }
        }

        /**
         * `lambda_1` is read when `lambda_2` runs, not when it is created, so reassigning
         * `lambda_1` changes what this `Surface` shows.
         */
        @JvmField
        internal var lambda_2: @Composable () -> Unit = {
            Surface(content = lambda_1)
        }
    }

}
