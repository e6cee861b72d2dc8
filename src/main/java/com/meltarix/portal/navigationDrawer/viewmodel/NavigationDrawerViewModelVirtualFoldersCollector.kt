/*
 * Stores each emitted list of virtual folder representations in the view model, then runs the
 * pending one-shot listener with it if one is set.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class NavigationDrawerViewModelVirtualFoldersCollector(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val mVirtualFoldersRefreshedOneShotListenerProperty: AtomicReference<((List<NavigationDrawerFolderRepresentation>) -> Unit)?>
) : FlowCollector<List<NavigationDrawerVirtualFolderRepresentation>> {

    override suspend fun emit(value: List<NavigationDrawerVirtualFolderRepresentation>) {
        viewModel.virtualFolders.value = value
        // The listener is cleared after the call, so it fires at most once per registration; a
        // listener set after this emission waits for the next one.
        mVirtualFoldersRefreshedOneShotListenerProperty.get()?.invoke(viewModel.virtualFolders.value)
        mVirtualFoldersRefreshedOneShotListenerProperty.set(null)
    }
}
