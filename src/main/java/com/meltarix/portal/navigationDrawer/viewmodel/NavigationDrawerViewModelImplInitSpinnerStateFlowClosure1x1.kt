package com.meltarix.portal.navigationDrawer.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationDrawerViewModelImplInitSpinnerStateFlowClosure1x1(
    private val viewModel: NavigationDrawerViewModelImpl
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Mirrors the spinner flow straight into the refreshing flag.
        viewModel.remoteRefreshingFolders.value = value
    }
}
