/*
 * Holds small, medium and large rounded-corner shapes, defaulting to 4, 8 and 12 dp radii; each
 * can be overridden per instance.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class LooksShapes(
    val small: CornerBasedShape = RoundedCornerShape(4.dp),
    val medium: CornerBasedShape = RoundedCornerShape(8.dp),
    val large: CornerBasedShape = RoundedCornerShape(12.dp)
)
