/*
 * Default value factory that throws, so a selection color must be provided.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.ui.graphics.Color

internal object LocalNavDrawerSelectionColorDefaultFactory : () -> Color {
  override fun invoke(): Color {
    error("NavDrawer selection color should be defined")
  }
}
