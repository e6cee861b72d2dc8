/*
 * Specializes the shared explorer view model for the trash folder. Navigation is rooted at a trash
 * segment. Once observation starts, it also listens for results from the empty-trash confirmation
 * dialog and empties the trash through the resource repository when the user confirms. Deleting
 * selected items from trash is a separate action that runs on the same scope. In both paths,
 * failures are logged and written to the inherited error value instead of being thrown.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle

import androidx.annotation.UiThread

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator

import io.reactivex.BackpressureStrategy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.reactive.asFlow

import timber.log.Timber

/**
 * The default scope pairs the main dispatcher with a SupervisorJob, so one failing child coroutine
 * does not cancel the others. The same scope is handed to the superclass, so both share its
 * lifetime.
 */
class TrashViewModel constructor(
    explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    devicePerformanceIndicator: DevicePerformanceIndicator,
    private val containerEvents: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    androidPermissions: AndroidPermissions,
    tracker: Tracker,
    private val appContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    private val viewModelScope: CoroutineScope = CoroutineScope(CDispatchers.Main + SupervisorJob()),
    ioDispatcher: CoroutineDispatcher = CDispatchers.IO,
) : ExplorerViewModel(
    explorerRepository,
    onlineStorageAccountManager,
    devicePerformanceIndicator,
    containerEvents,
    folderContentStateMachine,
    resourceRepository,
    transferHelper,
    androidPermissions,
    tracker,
    appContext,
    resourceOpenerDecider,
    viewModelScope,
    ioDispatcher
) {

    override fun getNavigationManager(savedInstanceState: Bundle?): NavigationManager {
        // Passes any saved state together with a trash segment titled by the localized trash menu
        // label, leaving the choice between them to the factory.
        return NavigationManagerFactory.restoreOrCreate(
            savedInstanceState,
            NavigationManagerFactory.createTrashSegment(appContext.getString(R.string.cloud_drawer_menu_trash))
        )
    }

    @UiThread
    override fun startObservation() {
        // The base observations must start first; this override only adds the trash-specific
        // listener on top.
        super.startObservation()
        // Collection suspends for as long as the event stream keeps emitting, so it needs its own
        // coroutine to avoid blocking this call.
        viewModelScope.launch {
            observeEmptyTrashConfirmationDialog()
        }
    }

    @UiThread
    private suspend fun observeEmptyTrashConfirmationDialog() {
        // LATEST keeps only the newest pending event while the collector is busy, for example
        // while emptyTrash suspends. The catch handles only upstream errors: it logs them and ends
        // the flow, so observation stops after the first one.
        containerEvents.emptyTrashObservable(EXPLORER_EMPTY_TRASH_CONFIRMATION_EVENT_TAG)
            .toFlowable(BackpressureStrategy.LATEST)
            .asFlow()
            .catch { e: Throwable -> Timber.e(e) }
            .collect { event ->
                if (ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED == event) {
                    // Any event other than CONFIRMED is ignored.
                    try {
                        if (resourceRepository.emptyTrash()) {
                            // A false result from emptyTrash shows nothing and sets no error.
                            showSnackBar(R.string.cloud_message_empty_trash)
                        }
                    } catch (e: Exception) {
                        Timber.w(e, "Error while clearing trash")
                        error.value = e
                    }
                }
            }
    }

    @UiThread
    fun onActionDeleteFromTrash(selectedResources: Set<Resource>) {
        // The tracker is called before the deletion runs, whether or not the deletion then
        // succeeds.
        tracker.callTracker(TrackerSection.ITEM_DELETE)
        viewModelScope.launch {
            try {
                // The selection is passed through unchanged, including when it is empty.
                resourceRepository.deleteFromTrash(selectedResources)
            } catch (e: Exception) {
                Timber.w(e, "Error in deleting resource from trash")
                error.value = e
            }
        }
    }

    companion object {
        /**
         * The dialog must be opened with this same tag for its events to reach
         * observeEmptyTrashConfirmationDialog.
         */
        const val EXPLORER_EMPTY_TRASH_CONFIRMATION_EVENT_TAG =
            "EXPLORER_EMPTY_TRASH_CONFIRMATION_TAG"
    }
}
