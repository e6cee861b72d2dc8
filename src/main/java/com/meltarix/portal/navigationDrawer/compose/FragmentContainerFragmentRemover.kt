/*
 * On dispose, removes the fragment held in the current container view. It looks the fragment up by
 * the container's id, first in the parent fragment's child manager, otherwise in the activity's
 * manager.
 */
package com.meltarix.portal.navigationDrawer.compose

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView

public class FragmentContainerFragmentRemover(
  private val parentFragment: Fragment?,
  private val localContext: Context,
  private val container: MutableState<FragmentContainerView?>
) : DisposableEffectResult {

  override fun dispose() {
    val fragmentManager = parentFragment?.childFragmentManager
      ?: (localContext as? FragmentActivity)?.supportFragmentManager

    // With no container view, the lookup uses id 0.
    val fragment = fragmentManager?.findFragmentById(container.value?.id ?: 0)
    // Skipped once state is saved, because committing then would throw.
    if (fragment != null && fragmentManager != null && !fragmentManager.isStateSaved) {
      fragmentManager.beginTransaction()
        .remove(fragment)
        .commit()
    }
  }
}
