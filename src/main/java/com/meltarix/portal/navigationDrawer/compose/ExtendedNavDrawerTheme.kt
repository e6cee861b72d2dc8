/*
 * Supplies a navigation drawer theme on top of LooksTheme and a way to host fragments inside
 * Compose. ExtendedNavDrawerTheme publishes content color, section color, selection color and
 * header text style through composition locals; each color picks one of two palette entries
 * depending on whether the system is in light mode with the EUE brand. FragmentContainer creates a
 * FragmentContainerView with a saveable id and runs the caller's transaction against the nearest
 * fragment manager. The Modifier extensions add clickable behavior with fixed ripple styles, and
 * findActivity unwraps a Context.
 */
package com.meltarix.portal.navigationDrawer.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.findFragment
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor

/**
 * Provide current color scheme for navigation drawer sections.
 */
val LocalNavDrawerSectionColor: ProvidableCompositionLocal<Color> =
    staticCompositionLocalOf(LocalNavDrawerSectionColorDefaultFactory)

/**
 * Provide current color scheme for navigation drawer selected items.
 */
val LocalNavDrawerSelectionColor: ProvidableCompositionLocal<Color> =
    staticCompositionLocalOf(LocalNavDrawerSelectionColorDefaultFactory)

/**
 * Provide current text style for navigation drawer header title.
 */
val LocalNavDrawerHeaderTextStyle: ProvidableCompositionLocal<TextStyle> =
    staticCompositionLocalOf(LocalNavDrawerHeaderTextStyleDefaultFactory)

/**
 * A wrapper around [AndroidView] that hosts a [FragmentContainerView].
 * [commit] is run inside a fragment transaction with the id of the container.
 */
@Composable
fun FragmentContainer(modifier: Modifier = Modifier, allowStateLoss: Boolean = false, commit: FragmentTransaction.(Int) -> Unit) {
    val view = LocalView.current

    // findFragment throws IllegalStateException when the view is not inside a fragment; catching
    // it yields null so the activity's manager is used instead. The result is recomputed only when
    // the view changes.
    val parentFragment = remember(view) {
        try {
            view.findFragment<Fragment>()
        } catch (ex: IllegalStateException) {
            null
        }
    }

    // Saved through rememberSaveable so the container keeps the same id across recreation, since a
    // fragment manager matches restored fragments to containers by id.
    val containerId by rememberSaveable(init = FragmentContainerIdInitializer)

    // Keeps the created view reachable by the disposal effect below.
    val container = remember {
        mutableStateOf<FragmentContainerView?>(null)
    }

    AndroidView(
        modifier = modifier,
        factory = { context ->
            FragmentContainerView(context).apply {
                // Must be set before the transaction so the id passed to commit matches this view.
                id = containerId

                // A parent fragment's child manager is preferred so the hosted fragments follow
                // that fragment's lifecycle. Otherwise the context must itself be a
                // FragmentActivity; if neither applies, no transaction is run.
                val fragmentManager = parentFragment?.childFragmentManager
                    ?: (context as? FragmentActivity)?.supportFragmentManager

                // There are some situations where this FragManager could be null
                fragmentManager?.let { fm ->
                    fm.beginTransaction().apply {
                        // Runs the caller's block with the container id so its add or replace
                        // calls target this view.
                        commit(id)

                        // Plain commit throws IllegalStateException once the host has saved its
                        // state; commitAllowingStateLoss runs anyway and may lose the change on
                        // restore.
                        if (allowStateLoss) {
                            commitAllowingStateLoss()
                        } else {
                            commit()
                        }
                    }
                }

                // Set even when no manager was found, so the effect below always sees the created
                // view.
                container.value = this
            }
        },
        update = FragmentContainerNoOpViewUpdater,
    )

    val localContext = LocalContext.current
    // Restarts when the view or context changes; container is a remembered state object, so it
    // stays the same instance across recompositions.
    DisposableEffect(view, localContext, container) {
        FragmentContainerFragmentRemover(parentFragment, localContext, container)
    }
}

@Composable
fun ExtendedNavDrawerTheme(content: @Composable () -> Unit) {
    LooksTheme {
        // Provided inside LooksTheme so every LooksTheme.colors read in the getters resolves
        // against that theme.
        CompositionLocalProvider(
            LocalContentColor provides getContentColor(),
            LocalNavDrawerSectionColor provides getNavDrawerSectionColor(),
            LocalNavDrawerSelectionColor provides getNavDrawerSelectionColor(),
            LocalNavDrawerHeaderTextStyle provides createNavDrawerHeaderTextStyle(),
        ) {
            content()
        }
    }
}

@Composable
private fun getNavDrawerSectionColor(): Color = if (isEueBrandLightMode()) {
    looksContentColorFor(LooksTheme.colors.primary)
} else {
    LooksTheme.colors.textColorTertiary
}

@Composable
private fun getNavDrawerSelectionColor(): Color = if (isEueBrandLightMode()) {
    LooksTheme.colors.primaryVariant
} else {
    LooksTheme.colors.primaryVariant.copy(alpha = LooksContentAlpha.selection)
}

/**
 * Not composable, so it can be called anywhere; disabling font padding removes the extra space
 * above and below the glyphs.
 */
private fun createNavDrawerHeaderTextStyle() = TextStyle(
    fontSize = 21.sp,
    fontWeight = FontWeight.Light,
    platformStyle = PlatformTextStyle(
        includeFontPadding = false,
    ),
)

@Composable
private fun getContentColor(): Color = looksContentColorFor(getDrawerBackgroundColor())

@Composable
fun isEueBrandLightMode(): Boolean = !isSystemInDarkTheme() && LooksTheme.brand == LooksBrand.EUE

@Composable
internal fun getDrawerBackgroundColor(): Color {
    // Keeps the same branch as the section and selection colors, so all three switch together.
    return if (isEueBrandLightMode()) {
        LooksTheme.colors.primary
    } else {
        LooksTheme.colors.background
    }
}

/**
 * For example, Modifier.ifTrue(false) { Modifier.padding(8.dp) } adds nothing, and the builder is
 * not called.
 */
fun Modifier.ifTrue(value: Boolean, builder: () -> Modifier): Modifier =
    this.then(if (value) builder() else Modifier)

fun Modifier.primaryVarColorRippleClickable(
    onClick: () -> Unit,
): Modifier = this.then(
    Modifier.composed {
        // composed gives each modified element its own remembered interaction source.
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = ripple(
                bounded = true,
                color = LooksTheme.colors.primaryVariant,
            ),
            enabled = true,
            onClick = PrimaryVarColorRippleClickHandler(onClick),
        )
    },
)

fun Modifier.bigCircularRippleClickable(
    onClick: () -> Unit,
): Modifier = this.then(
    Modifier.composed {
        val interactionSource = remember { MutableInteractionSource() }
        // An unbounded ripple draws a 27dp circle that can extend beyond the element's bounds.
        clickable(
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = 27.dp,
            ),
            enabled = true,
            onClick = BigCircularRippleClickHandler(onClick),
        )
    },
)

fun Modifier.halfScreenCircularRippleClickable(
    rippleRadius: Dp,
    onClick: () -> Unit,
): Modifier = this.then(
    Modifier.composed {
        val interactionSource = remember { MutableInteractionSource() }
        // Same as above, but the caller chooses the radius.
        clickable(
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = rippleRadius,
            ),
            enabled = true,
            onClick = HalfScreenCircularRippleClickHandler(onClick),
        )
    },
)

fun Context.findActivity(): Activity? {
    var context = this
    // Walks baseContext links until an Activity is found; returns null once a context is not a
    // ContextWrapper.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
