/*
 * Builds the explorer view models for a ViewModelProvider from dependencies supplied once at
 * construction. The provider calls create with the requested class, the class's simple name picks
 * one of four view model types, and that type is built from the dependencies it needs. Every view
 * model made by one factory gets the same dependency instances, so they share one
 * FolderContentStateMachine, repository and tracker. A class outside these four makes create throw
 * IllegalArgumentException instead of returning a default.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesViewModel
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserViewModel
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationViewModel
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashViewModel
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator

/**
 * A simple [ViewModelProvider.Factory] implementation to assist in dependency injection and
 * supply the required dependencies to the explorerViewModel.
 */
class ExplorerViewModelFactory(
    private val explorerRepository: ExplorerRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val containerEvents: ContainerEvents,
    private val devicePerformanceIndicator: DevicePerformanceIndicator,
    private val folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val androidPermissions: AndroidPermissions,
    private val tracker: Tracker,
    private val context: Context,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val pclProviderHelper: ResourceListPclHelper,
    private val sendTextIntentHelper: SendTextIntentHelper,
    private val spotlightManager: SpotlightManager
) : ViewModelProvider.Factory {

    /**
     * Matching is on Class.simpleName, the bare class name without its package, rather than on
     * class identity, so the branches compare plain strings.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Declared without an initializer: each matching branch assigns it exactly once, and the
        // else branch throws, so the compiler sees it as assigned at the return. Each built type
        // must therefore be a subtype of ExplorerViewModel.
        val viewModel: ExplorerViewModel

        // Three of the branches pass the same eleven shared dependencies, and only the all-files
        // and target-operation types get extra ones. The view model constructors take
        // devicePerformanceIndicator before containerEvents, which is the reverse of the factory's
        // own constructor order.
        when (modelClass.simpleName) {
            // Only the all-files type also receives pclProviderHelper and spotlightManager, so it
            // takes thirteen arguments.
            AllFilesViewModel::class.java.simpleName ->
                viewModel = AllFilesViewModel(
                    explorerRepository,
                    onlineStorageAccountManager,
                    devicePerformanceIndicator,
                    containerEvents,
                    folderContentStateMachine,
                    resourceRepository,
                    transferHelper,
                    androidPermissions,
                    tracker,
                    context,
                    resourceOpenerDecider,
                    pclProviderHelper,
                    spotlightManager
                )

            // The trash type gets only the eleven common dependencies, ending with
            // resourceOpenerDecider.
            TrashViewModel::class.java.simpleName ->
                viewModel = TrashViewModel(
                    explorerRepository,
                    onlineStorageAccountManager,
                    devicePerformanceIndicator,
                    containerEvents,
                    folderContentStateMachine,
                    resourceRepository,
                    transferHelper,
                    androidPermissions,
                    tracker,
                    context,
                    resourceOpenerDecider
                )

            // The target-operation type is the only one given sendTextIntentHelper, as a twelfth
            // argument after the common eleven.
            TargetOperationViewModel::class.java.simpleName ->
                viewModel = TargetOperationViewModel(
                    explorerRepository,
                    onlineStorageAccountManager,
                    devicePerformanceIndicator,
                    containerEvents,
                    folderContentStateMachine,
                    resourceRepository,
                    transferHelper,
                    androidPermissions,
                    tracker,
                    context,
                    resourceOpenerDecider,
                    sendTextIntentHelper
                )

            // The browser type gets the same eleven arguments, in the same order, as the trash
            // type.
            BrowserViewModel::class.java.simpleName ->
                viewModel = BrowserViewModel(
                    explorerRepository,
                    onlineStorageAccountManager,
                    devicePerformanceIndicator,
                    containerEvents,
                    folderContentStateMachine,
                    resourceRepository,
                    transferHelper,
                    androidPermissions,
                    tracker,
                    context,
                    resourceOpenerDecider
                )

            else ->
                throw IllegalArgumentException("Invalid ViewModel class requested")
        }

        // T is erased at runtime, so this cast is not checked here. It depends on the branch above
        // having built the class whose simple name matched modelClass.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
