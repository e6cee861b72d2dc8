/*
 * Copies each emitted boolean into the view model's remote folder refresh flag, so the spinner
 * state follows the flow.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationDrawerViewModelSpinnerStateCollector(
    private val viewModel: NavigationDrawerViewModelImpl
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.remoteRefreshingFolders.value = value
    }
}
