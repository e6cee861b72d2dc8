/*
 * Supplies the drawer fragment's Compose content as a callable object. Invoking it renders
 * NavigationDrawer with values taken from the fragment and its activity, plus a selection callback
 * that saves the outgoing child fragment's state under the current item id and then restores any
 * saved state for the new item.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents

internal class NavigationDrawerFragmentContent(
    private val drawer: NavigationDrawerFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The host activity must implement both HostActivityApi and AccountUiEvents, or the casts
        // below throw.
        NavigationDrawer(
            NavigationDrawerParams(
                drawer.navigationDrawerViewModelImpl,
                drawer.requireActivity() as HostActivityApi,
                drawer.requireActivity() as AccountUiEvents,
                lazy { drawer.trackerHelper },
                drawer.pinLockManager,
            ) { selectedItemId, fragment ->
                // Keep the state of the outgoing child fragment and restore the state of the selected one
                val currentFragment = drawer.childFragmentManager.findFragmentById(drawer.currentSelectItemId)
                if (currentFragment != null) {
                    val savedState = drawer.childFragmentManager.saveFragmentInstanceState(currentFragment)
                    drawer.savedStateSparseArray.put(drawer.currentSelectItemId, savedState)
                }
                // The id is updated first so the lookup below reads the new item's entry; an item
                // never saved yields null, so its fragment starts fresh.
                drawer.currentSelectItemId = selectedItemId
                fragment.setInitialSavedState(drawer.savedStateSparseArray.get(drawer.currentSelectItemId))
            }
        )
    }
}
