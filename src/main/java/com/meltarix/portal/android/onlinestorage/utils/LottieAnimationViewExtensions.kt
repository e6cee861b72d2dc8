/*
 * Recolors named layers of a Lottie animation with colors from the app's resources.
 * applyColorFilters registers one color-filter callback per layer name, and the private
 * colorFilter helper builds each callback.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.meltarix.portal.android.onlinestorage.module.R

fun LottieAnimationView.applyColorFilters() {
    colorFilter("VisualOutline", R.color.visualOutline)
    colorFilter("VisualFill", R.color.visualFill)
    colorFilter("ElementsOutline", R.color.elementsOutline)
    colorFilter("ElementsShadow", R.color.elementsShadow)
    colorFilter("ElementsFill", R.color.elementsFill)
    colorFilter("ElementsFillDetails", R.color.elementsFillDetails)
}

private fun LottieAnimationView.colorFilter(layerName: String, colorRes: Int) {
    // The color is resolved once, when this is called, and without a theme, so a later
    // configuration change needs another call.
    val color = ResourcesCompat.getColor(context.resources, colorRes, null)
    // The "**" wildcards match the named layer at any depth, along with its children. SRC_ATOP
    // paints the color only where the layer already draws, which keeps its shapes and alpha.
    addValueCallback(
        KeyPath("**", layerName, "**"),
        LottieProperty.COLOR_FILTER,
    ) { PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
}
