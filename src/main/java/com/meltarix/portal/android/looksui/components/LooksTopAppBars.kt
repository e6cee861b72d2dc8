/*
 * Wraps the Material TopAppBar in two overloads that fill their defaults from the LooksUI theme:
 * the background is picked by brand, and the content color is derived from that background. The
 * titled overload also tints the navigation icon and actions with a brand-dependent icon color.
 * Default parameters are evaluated in order, so contentColor and iconColor follow whatever
 * backgroundColor the caller passes. A light/dark preview renders both overloads for a given
 * brand.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.ProvideLocalContentColor
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout

/**
 * A TopAppBar for the LooksUI library.
 */
@Composable
public fun LooksTopAppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = topAppBarBackgroundColor(),
    contentColor: Color = looksContentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentPadding: PaddingValues = AppBarDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // The free-form overload passes every argument through unchanged, so its content gets no extra
    // icon tinting.
    TopAppBar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * A TopAppBar for the LooksUI library.
 */
@Composable
public fun LooksTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit) = {},
    backgroundColor: Color = topAppBarBackgroundColor(),
    contentColor: Color = looksContentColorFor(backgroundColor),
    iconColor: Color = topAppBarIconColorBranded(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation
) {
    // Navigation icon and actions are tinted with the branded icon color
    val coloredNavigationIcon = if (navigationIcon != null) {
        // A wrapper lambda is built only when an icon is given; keeping null lets TopAppBar omit
        // the navigation slot.
        @Composable { ProvideLocalContentColor(iconColor) { navigationIcon() } }
    } else {
        null
    }
    val coloredActions: @Composable (RowScope.() -> Unit) = {
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
            ProvideLocalContentColor(iconColor) {
                actions()
            }
        }
    }
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = coloredNavigationIcon,
        actions = coloredActions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    )
}

@Composable
private fun topAppBarBackgroundColor(): Color {
    // WEBDE uses the plain surface color; every other brand uses primarySurface.
    return when (LooksTheme.brand) {
        LooksBrand.WEBDE -> LooksTheme.colors.surface
        else -> LooksTheme.colors.primarySurface
    }
}

@Composable
private fun topAppBarIconColorBranded(backgroundColor: Color): Color {
    // Only EUE tints icons with secondaryVariant; other brands reuse the content color for the
    // given background, so icons match the title text.
    return when (LooksTheme.brand) {
        LooksBrand.EUE -> LooksTheme.colors.secondaryVariant
        else -> looksContentColorFor(backgroundColor)
    }
}

@LightDarkPreview
@Composable
private fun LooksTopAppBars(brand: LooksBrand) {
    // The free-form bar is drawn first, then the titled bar with dismiss and apply buttons,
    // separated by 16dp.
    PreviewLayout(brand) {
        LooksTopAppBar {
            looksTopAppBarPreviewContent(brand)
        }
        Spacer(Modifier.height(16.dp))
        LooksTopAppBar(
            title = { looksTopAppBarPreviewTitle(brand) },
            navigationIcon = {
                LooksDismissButton {}
            },
            actions = {
                LooksApplyButton {}
            }
        )
    }
}

@Composable
private fun RowScope.looksTopAppBarPreviewContent(brand: LooksBrand) {
    // The result of LooksTopAppBarsPreviewRowContent(brand) is invoked with this receiver, so its
    // content is composed inside the app bar's row.
    LooksTopAppBarsPreviewRowContent(brand)(this)
}

@Composable
private fun looksTopAppBarPreviewTitle(brand: LooksBrand) {
    // The result of LooksTopAppBarsPreviewTitleContent(brand) is invoked with no arguments to
    // compose the title.
    LooksTopAppBarsPreviewTitleContent(brand)()
}
