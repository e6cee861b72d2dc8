/*
 * Keeps composable lambdas for a top app bar as mutable vars. There are two icons with no content
 * description, a back arrow and a cancel mark. Each icon is wrapped by a LooksIconButton lambda,
 * so callers reuse one instance instead of building new lambdas.
 */
package com.meltarix.portal.android.mail.netid.ui.theming

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.components.LooksIconButton

internal object `ComposableSingletons$NetIdTopAppBarKt` {

  // Empty row content.
  internal var lambda_1: @Composable RowScope.() -> Unit = {}

  internal var lambda_2: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = null,
    )
  }

  /**
   * This reads lambda_2 only when it runs, so reassigning lambda_2 first changes the icon this
   * button shows.
   */
  internal var lambda_3: @Composable () -> Unit = {
    LooksIconButton(content = lambda_2)
  }

  internal var lambda_4: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Cancel,
        contentDescription = null,
    )
  }

  /**
   * Follows the lambda_3 pattern for the cancel icon, but takes a RowScope receiver so it fits
   * row-content slots.
   */
  internal var lambda_5: @Composable RowScope.() -> Unit = {
    LooksIconButton(content = lambda_4)
  }
}
