/*
 * Declares corner sizes that match MaterialShapesBuilder's dp values, a static composition local
 * for LooksShapes, and its default factory.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

const val SHAPE_SMALL = 4

const val SHAPE_MEDIUM = 8

const val SHAPE_LARGE = 12

val LocalLooksShapes: ProvidableCompositionLocal<LooksShapes> = staticCompositionLocalOf<LooksShapes> {
    // Runs only when LooksShapes is read with no provider above it.
    noLocalProvidedFor("LocalLooksShapes")
}

@Composable
fun createLooksShapes() = LooksShapes()
