/*
 * Adds an all-files screen's own behaviour on top of ExplorerViewModel's shared folder browsing,
 * reading the inherited navigation state (isRoot, navigationManager, currentResourceId). Requests
 * to open search or the document picker are published through the inherited activityLaunchRequest
 * rather than started here, so the observing screen launches them. PCL messages and spotlights are
 * loaded in coroutines on viewModelScope and published through the LiveData fields declared below.
 * The scope and the IO dispatcher are constructor parameters with defaults, and the same instances
 * are passed to the superclass, so both layers share one scope.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class AllFilesViewModel(
    explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    devicePerformanceIndicator: DevicePerformanceIndicator,
    containerEvents: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    androidPermissions: AndroidPermissions,
    tracker: Tracker,
    private val applicationContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    private val pclProviderHelper: ResourceListPclHelper,
    private val spotlightManager: SpotlightManager,
    private val viewModelScope: CoroutineScope = CoroutineScope(CDispatchers.Main + SupervisorJob()),
    private val ioDispatcher: CoroutineDispatcher = CDispatchers.IO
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
        applicationContext,
        resourceOpenerDecider,
        viewModelScope,
        ioDispatcher
    ) {

    /**
     * Backing mutable holder; only requestPcl writes it, and it may be set to null to clear a
     * previous message.
     */
    private val pclMessage: MutableLiveData<PCLMessage> = MutableLiveData()
    /**
     * Read-only view of pclMessage for observers.
     */
    val pclMessageLiveData: LiveData<PCLMessage> = pclMessage
    /**
     * Receives a spotlight only when one is found; maybeShowAllFilesSpotlight never writes null
     * here.
     */
    val spotlightShow = SingleLiveData<SpotlightManager.Spotlight>()

    /**
     * At the root the title is a fixed string resource; deeper in, it is the name of the resource
     * in the current navigation segment.
     */
    override fun getTitle(): String {
        return if (isRoot) {
            applicationContext.getString(R.string.cloud_drawer_all_data)
        } else {
            navigationManager.currentNavigationSegment.resource.name
        }
    }

    fun startSearch() {
        // Search starts from the folder currently shown, since currentResourceId is passed to the
        // intent.
        activityLaunchRequest.value = ActivityLaunchRequest(
            SearchActivity.getStartIntent(applicationContext, currentResourceId),
            0)
    }

    /**
     * Suppresses the lint check for inlined framework constants used in the intent below.
     */
    @SuppressLint("InlinedApi")
    fun openFileUploadPicker() {
        activityLaunchRequest.value = ActivityLaunchRequest(
            Intent.createChooser(
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                    // Plain assignment replaces any flags already on the intent instead of adding
                    // to them.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // Lets the user pick several documents in one selection.
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                },
                applicationContext.getString(R.string.cloud_get_content_chooser_title)
            ),
            101)
        // The tracking event fires as soon as the picker is requested, whether or not the user
        // then picks anything.
        tracker.callTracker(TrackerSection.UPLOAD_NEW_MANUAL_DOCUMENT)
    }

    /**
     * Same resource that getTitle names when not at the root.
     */
    fun getCurrentResource(): Resource {
        return navigationManager.currentNavigationSegment.resource
    }

    fun requestPcl() {
        viewModelScope.launch {
            // Any failure, including an empty Optional, yields null, so the observer sees the
            // previous message cleared rather than kept.
            val message: PCLMessage? = try {
                // The validator limits the chosen message to those meant for the resource list
                // location.
                val optional: Optional<PCLMessage> = pclProviderHelper.getPCLMessageToDisplay(
                    PCLDisplayFilterValidator(PclLocation.RESOURCE_LIST))
                if (optional.isPresent) optional.value else null
            } catch (e: Throwable) {
                Timber.w(e, "Failed to fetch the pcl to display it")
                CrashInfo.submitHandledCrash(e, "Failed to fetch the pcl to display")
                null
            }

            // Assigned after resuming on viewModelScope, whose default dispatcher is
            // CDispatchers.Main; LiveData.setValue must run on the main thread.
            pclMessage.value = message
        }
    }

    fun maybeShowAllFilesSpotlight() {
        viewModelScope.launch {
            // The spotlight lookup runs on ioDispatcher, and only the FAB spotlight is offered as
            // a candidate.
            val spotlight = withContext(ioDispatcher) {
                spotlightManager.getSpotlightToShow(setOf(SpotlightManager.Spotlight.FAB))
            }
            // A null result means no spotlight is due, so nothing is posted.
            if (spotlight != null) {
                spotlightShow.value = spotlight
            }
        }
    }
}
