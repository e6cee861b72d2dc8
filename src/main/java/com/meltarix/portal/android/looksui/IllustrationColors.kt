package com.meltarix.portal.android.looksui

import androidx.compose.ui.graphics.Color

/**
 * Colors of the illustrations.
 *
 * @property visualOutline color of the outlines of the big visuals like smartphone, droid, folder etc.
 * @property visualFill fill color of the big visuals
 * @property elementsOutline color of the outlines of the small elements, like symbols draws
 *      on the smartphone, enveloper lines, user head and hands
 * @property elementsShadow color used for shadows on the elements
 * @property elementsFill fill color of the elements
 */
data class IllustrationColors constructor(
    val visualOutline: Color,
    val visualFill: Color,
    val elementsOutline: Color,
    val elementsShadow: Color,
    val elementsFill: Color
)
