package com.meltarix.portal.navigationDrawer.compose

import android.view.View

/**
 * No-op update callback, since the container view holds no state that must be refreshed on
 * recomposition.
 */
internal object FragmentContainerNoOpViewUpdater : (View) -> Unit {
  // The container view needs no updates.
  override fun invoke(it: View) {
  }
}
