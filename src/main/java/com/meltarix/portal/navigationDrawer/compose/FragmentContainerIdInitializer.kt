/*
 * Supplies a mutable state holding a newly generated view id, a different one on each invoke.
 */
package com.meltarix.portal.navigationDrawer.compose

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FragmentContainerIdInitializer : () -> MutableState<Int> {
  override fun invoke(): MutableState<Int> {
    return mutableStateOf(View.generateViewId())
  }
}
