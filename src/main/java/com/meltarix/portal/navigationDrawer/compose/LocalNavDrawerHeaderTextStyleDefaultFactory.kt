/*
 * Default value factory that throws, so callers must provide a header text style.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.ui.text.TextStyle

internal object LocalNavDrawerHeaderTextStyleDefaultFactory : () -> TextStyle {
  override fun invoke(): TextStyle {
    error("NavDrawer header text style should be defined")
  }
}
