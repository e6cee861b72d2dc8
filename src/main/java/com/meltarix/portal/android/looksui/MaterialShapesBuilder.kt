/*
 * Builds Material Shapes whose corner radii grow 4, 8 and 12 dp from small to large, as a new
 * instance on each call.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object MaterialShapesBuilder {

    fun build() = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(12.dp)
    )
}
