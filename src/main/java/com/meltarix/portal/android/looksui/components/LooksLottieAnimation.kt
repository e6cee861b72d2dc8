/*
 * Renders Lottie animations recolored with the current Looks theme's illustration colors. Two
 * overloads wrap Lottie's LottieAnimation. One lets Lottie play from a speed and an iteration
 * count, and the other draws a fixed progress frame. Both default to getDynamicProperties, which
 * reads LooksTheme inside composition and builds remembered color overrides keyed by layer name.
 */
package com.meltarix.portal.android.looksui.components

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout

/**
 * Displays a Lottie animation composition.
 *
 * Adds properties for dynamic properties representing Looks illustration colors.
 */
@Composable
fun LooksLottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    speed: Float = 1f,
    iterations: Int = 1,
    dynamicProperties: LottieDynamicProperties = getDynamicProperties()
) {
    // Lottie drives playback itself, so the defaults (speed 1f, iterations 1) play the animation
    // once at normal rate.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        speed = speed,
        iterations = iterations,
        dynamicProperties = dynamicProperties
    )
}

/**
 * Displays a Lottie animation composition specified by a progress.
 *
 * Adds properties for dynamic properties representing Looks illustration colors.
 */
@Composable
fun LooksLottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    dynamicProperties: LottieDynamicProperties = getDynamicProperties()
) {
    // This overload takes a progress provider, so the fixed value is wrapped in a lambda; 0f shows
    // the first frame and the default 1f shows the last.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        progress = { progress },
        dynamicProperties = dynamicProperties
    )
}

// Maps the Looks illustration colors onto the matching Lottie layer key paths.
@Composable
private fun getDynamicProperties(): LottieDynamicProperties {
    val illustrationColors = LooksTheme.colors.illustrationColors
    // The map has a fixed set of six entries, so the same number of dynamic properties is
    // remembered in the same order on every composition.
    val colors = mapOf(
        "VisualOutline" to illustrationColors.visualOutline,
        "VisualFill" to illustrationColors.visualFill,
        "ElementsOutline" to illustrationColors.elementsOutline,
        "ElementsShadow" to illustrationColors.elementsShadow,
        "ElementsFill" to illustrationColors.elementsFill,
        "ElementsFillDetails" to illustrationColors.elementsFill
    )
    val properties = colors.map {
        val color = it.value.toArgb()
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            keyPath = *arrayOf("**", it.key, "**")
        ) {
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            color
        }
    }
    // The properties are spread into the single LottieDynamicProperties object that the overloads
    // pass to LottieAnimation.
    return rememberLottieDynamicProperties(
        *properties.toTypedArray()
    )
}

@LightDarkPreview
@Composable
private fun LottiePreview(brand: LooksBrand) {
    PreviewLayout(brand = brand) {
        Row {
            LooksLottieAnimation(null, Modifier.size(400.dp), speed = 1f)
            // The named speed or progress argument selects the overload, so both variants render
            // side by side.
            LooksLottieAnimation(null, Modifier.size(400.dp), progress = 1f)
        }
    }
}
