/*
 * Gives a browser screen its title and navigation start point on top of the shared explorer view
 * model. When the current segment's resource has no name yet, the title is empty and the resource
 * is fetched in the background. The fetched resource is then published through resourceLiveData,
 * and it replaces the last segment of the navigation deque if that segment still refers to the
 * same resource. navSegment is both the segment handed to NavigationManagerFactory when a
 * navigation manager is built and the slot that holds the rebuilt segment.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Deque

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccountId

/**
 * The default scope runs on the main dispatcher with a SupervisorJob, so one failing child
 * coroutine does not cancel the others; the same scope is passed to the superclass.
 */
class BrowserViewModel(
    explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    devicePerformanceIndicator: DevicePerformanceIndicator,
    containerEvents: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    androidPermissions: AndroidPermissions,
    tracker: Tracker,
    private val applicationContext: Context,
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
    applicationContext,
    resourceOpenerDecider,
    viewModelScope,
    ioDispatcher
) {

    var targetParentResourceId: String? = null
    /**
     * Starts as the root segment and is replaced by updateRootNavigationSegment once a matching
     * resource has been fetched.
     */
    var navSegment: NavigationSegment = NavigationManagerFactory.createRootSegment()
    /**
     * Kept private so only this class sets the value; observers get the read-only view below.
     */
    private val resource: MutableLiveData<Resource> = MutableLiveData()
    val resourceLiveData: LiveData<Resource> = resource
    /**
     * Read once at construction and not refreshed by any code here.
     */
    var selectedAccountId: AccountId? = onlineStorageAccountManager.getSelectedAccountId()

    override fun getTitle(): String {
        val title: String
        // The root alias always gets the fixed "all data" string, whatever name its segment
        // carries.
        if (SmartDriveCommunicator.getAliases().root == currentResourceId) {
            title = applicationContext.getString(R.string.cloud_drawer_all_data)
        } else {
            title = navigationManager.currentNavigationSegment.resource.name
            // The segment has no name yet, so fetch the resource to fill it in
            if (title.isEmpty()) {
                // The title returned now is still empty; the name arrives later through
                // resourceLiveData, so the caller must ask again. Each call made while the name is
                // empty starts another fetch.
                updateResourceName(currentResourceId)
            }
        }
        return title
    }

    override fun getNavigationManager(args: Bundle?): NavigationManager {
        return NavigationManagerFactory.restoreOrCreate(args, navSegment)
    }

    private fun updateResourceName(resourceId: String) {
        // The coroutine only starts the Rx subscription; the request itself runs on the IO
        // scheduler and the result is delivered on the main thread, which MutableLiveData.value
        // requires.
        viewModelScope.launch {
            resourceRepository.getResource(resourceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: Result<Resource, Exception> ->
                        when (result) {
                            is Result.Success -> updateRootNavigationSegment(
                                result.data
                            )
                            is Result.Error -> Timber.d(
                                "Could not fetch resource: " + result.error.toString()
                            )
                            else -> {}
                        }
                    }) { throwable: Throwable? ->
                    Timber.d(
                        "Could not fetch resource: " + throwable?.message
                    )
                }
        }
    }

    fun updateRootNavigationSegment(rootResource: Resource) {
        // The resource is published even when the segment below is not replaced.
        resource.value = rootResource
        val currentNavigationSegments: Deque<NavigationSegment> =
            navigationManager.navigationSegments
        // Replacement happens only if the last segment still points at the same resource. Example:
        // with the deque [root, A] and a fetched A, segment A is removed and rebuilt from the
        // fetched data with its old scroll position. If the user has moved on to B, nothing
        // changes. On an empty deque peekLast gives null and the check fails.
        if (rootResource.resourceId == currentNavigationSegments.peekLast()?.resource?.resourceId) {
            navSegment =
                NavigationManagerFactory.createSegment(rootResource, currentNavigationSegments.pollLast()?.scrollPosition)
            currentNavigationSegments.offerLast(navSegment)
        }
    }

    /**
     * True only when both ids are equal.
     */
    fun currentResourceIsTargetsParent(): Boolean = currentResourceId == targetParentResourceId
}
