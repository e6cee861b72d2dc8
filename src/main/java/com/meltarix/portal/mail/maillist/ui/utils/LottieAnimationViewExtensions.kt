/*
 * Recolors Lottie animations with color resources. A fixed table pairs each color resource with a
 * layer name, and the table is applied in one of two ways. For a LottieAnimationView, value
 * callbacks are registered on the view. For Compose, remembered dynamic properties are built
 * instead. In both paths each color is resolved from resources, and layers are matched by name at
 * any depth.
 */
package com.meltarix.portal.mail.maillist.ui.utils

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.airbnb.lottie.model.KeyPath
import com.meltarix.portal.looks.R

/**
 * Matching of color resources to animation keypath
 */
private val colorFilterList: List<Pair<Int, String>> = listOf(
    Pair(R.color.visualOutline, "VisualOutline"),
    Pair(R.color.visualFill, "VisualFill"),
    Pair(R.color.elementsOutline, "ElementsOutline"),
    Pair(R.color.elementsShadow, "ElementsShadow"),
    Pair(R.color.elementsFill, "ElementsFill"),
    Pair(R.color.elementsFillDetails, "ElementsFillDetails")
)

/**
 * Add filter color to animated elements based on keypath.
 * Colors are taken from the assets that come with LOOKS.
 */
@SuppressLint("ResourceType", "UseCompatLoadingForColorStateLists")
fun LottieAnimationView.applyLooksTint() {
    // One callback is registered for each of the six pairs. A name that is absent from the loaded
    // animation matches no layer and changes nothing.
    colorFilterList.forEach {
        colorFilter(it.first, it.second)
    }
}

private fun LottieAnimationView.colorFilter(
    @ColorRes colorRes: Int,
    keyPath: String
) {
    // The color is resolved once, without a theme, so the callback returns this same value every
    // time it is asked.
    @SuppressLint("ResourceType")
    val color = context.resources.getColor(colorRes, null)

    // The "**" wildcards on both sides match the named layer at any depth, together with all of
    // its contents. SRC_ATOP paints the color only over the layer's existing pixels, so its alpha
    // is kept.
    addValueCallback(KeyPath("**", keyPath, "**"), LottieProperty.COLOR_FILTER) {
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

/**
 * Ditto to [applyLooksTint], but for when a [com.airbnb.lottie.compose.LottieAnimation]
 * is used, instead of a [com.airbnb.lottie.LottieAnimationView]
 */
@Composable
fun getLottieLooksAppliedDynamicProperties(): LottieDynamicProperties {
    // The spread operator passes the mapped array as the varargs of
    // rememberLottieDynamicProperties.
    return rememberLottieDynamicProperties(
        *colorFilterList.map { (colorRes, keyPath) ->
            val color = LocalContext.current.resources.getColor(colorRes, null)

            // This targets COLOR rather than COLOR_FILTER. The lambda's last expression, color, is
            // the value supplied to each matching layer.
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR,
                keyPath = *arrayOf("**", keyPath, "**")
            ) {
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                color
            }
        }.toTypedArray()
    )
}
