/*
 * Builds ExternalShareViewModel for ViewModelProvider by passing its nine stored dependencies to
 * the constructor. The requested modelClass is never inspected, so every create call returns that
 * same view model type cast to T.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

class ExternalShareViewModelFactory(
    private val externalShareNetworkRequest: ExternalShareNetworkRequest,
    private val transferHelper: TransferHelper,
    private val externalShareInfoEditor: ExternalShareContextProvider,
    private val sorter: ResourceListSorter,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val connectedSharesRepository: ConnectedSharesRepository,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    /**
     * Suppresses the warning on the unchecked cast of the concrete view model to the generic T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The positional argument order must match ExternalShareViewModel's constructor
        // parameters.
        return ExternalShareViewModel(
            externalShareNetworkRequest,
            transferHelper,
            externalShareInfoEditor,
            sorter,
            externalShareAlteredEventBus,
            resourceNameDialogEventBus,
            confirmationDialogEventBus,
            connectedSharesRepository,
            resourceOpenerDecider
        ) as T
    }
}
