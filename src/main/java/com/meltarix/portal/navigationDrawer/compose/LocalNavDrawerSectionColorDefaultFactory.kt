/*
 * Default value factory that throws, so a section color must be provided.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.ui.graphics.Color

internal object LocalNavDrawerSectionColorDefaultFactory : () -> Color {
  override fun invoke(): Color {
    error("NavDrawer icon color should be defined")
  }
}
