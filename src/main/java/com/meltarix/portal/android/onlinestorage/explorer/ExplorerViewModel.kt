/*
 * Backs an online storage explorer screen by keeping a navigation manager that tracks the current
 * folder, watching the local database for resource list changes, and asking the repository to
 * refresh the current folder from the server. Folder data always goes the same way: the repository
 * reads content, view mode and sort order from the database, passes them to
 * folderContentStateMachine, and the UI observes that machine's LiveData. Snackbars, dialogs,
 * permission requests and activity launches are sent out through separate SingleLiveData fields.
 * initialize must run before any member that touches navigationManager, and all coroutines live in
 * viewModelScope until onCleared cancels it.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

import io.reactivex.BackpressureStrategy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * ViewModel for the ExplorerScreen
 * Main function: provides the data the screen should show to the fragments or main activity
 * How:
 *  1. Listens on changes of the local DB
 *  2. Initiates server requests for folder content
 * The main interfaces the VM offers are [folderContentLiveData] for folder contents and [showLoadingLiveData]
 * When the user determines the next folder or navigates back this view model must be notified to refresh
 *
 */
@Suppress("PMD.TooManyMethods", "LargeClass", "PMD.ExcessiveImports")
abstract class ExplorerViewModel(
    private val explorerRepository: ExplorerRepository,
    internal val onlineStorageAccountManager: OnlineStorageAccountManager,
    open val devicePerformanceIndicator: DevicePerformanceIndicator,
    private val containerEvents: ContainerEvents,
    internal val folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val androidPermissions: AndroidPermissions,
    internal val tracker: Tracker,
    private val applicationContext: Context,
    internal val resourceOpenerDecider: ResourceOpenerDecider,
    private val viewModelScope: CoroutineScope =
        CoroutineScope(CDispatchers.main + SupervisorJob()),
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Assigned only in initialize. Reading currentResourceId, isRoot, currentScrollPosition or the
     * title before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var navigationManager: NavigationManager
    /**
     * This is the state machine's own LiveData, so the UI only sees new content when something
     * calls setupContentState on the machine.
     */
    val folderContentLiveData: LiveData<FolderContentState> = folderContentStateMachine.folderContent

    /**
     * Set by requestFolderContent to the navigation manager's segment path each time a folder is
     * requested.
     */
    protected val resourcePath = SingleLiveData<String?>()

    /**
     * Reads and writes go straight to the navigation manager, and the view model keeps no copy of
     * the position.
     */
    var currentScrollPosition: ScrollPosition?
        get() = navigationManager.currentScrollPosition
        set(value) {
            navigationManager.currentScrollPosition = value
        }
    val isRoot: Boolean
        get() = navigationManager.isRoot()
    /**
     * Derived from the current segment on every read, so its value changes after goUp or
     * backToRoot. That is why coroutines capture it in a local before they suspend.
     */
    val currentResourceId: String
        get() = navigationManager.currentNavigationSegment.resource.resourceId

    /**
     * The loading flag is shared by folder loading and move to trash, and each of them turns it on
     * and off.
     */
    @Suppress("VariableNaming")
    private val _showLoading = MutableLiveData<Boolean>()
    val showLoadingLiveData = _showLoading as LiveData<Boolean>

    /**
     * Public and mutable, so failures from repository calls and from outside handlers all land on
     * the same error stream.
     */
    val error = SingleLiveData<Throwable>()
    val errorLiveData = error as LiveData<Throwable>

    private val _snackbar = SingleLiveData<Int>()
    val snackbarLiveData = _snackbar as LiveData<Int>

    @Suppress("VariableNaming")
    private val _snackbarWithAction = SingleLiveData<SnackbarModel.Builder>()
    val snackbarWithActionLiveData = _snackbarWithAction as LiveData<SnackbarModel.Builder>

    @Suppress("VariableNaming")
    private val _title = SingleLiveData<String?>()
    val titleLiveData = _title as LiveData<String?>

    protected val activityLaunchRequest = SingleLiveData<ActivityLaunchRequest?>()
    val activityLaunchRequestLiveData =
        activityLaunchRequest as LiveData<ActivityLaunchRequest?>

    @Suppress("VariableNaming")
    private val _requestWritePermission = SingleLiveData<Boolean>()
    val requestWritePermissionLiveData = _requestWritePermission as LiveData<Boolean>

    protected val requestReadPermission = SingleLiveData<Boolean>()
    val requestReadPermissionLiveData = requestReadPermission as LiveData<Boolean>

    @Suppress("VariableNaming")
    private val _renameDialog = SingleLiveData<Resource>()
    val renameDialogLiveData = _renameDialog as LiveData<Resource>

    /**
     * Open state comes from resourceOpenerDecider, not from this view model, and is exposed
     * unchanged.
     */
    @Suppress("VariableNaming")
    val openResourceLiveData = resourceOpenerDecider.getOpenState()

    @Suppress("VariableNaming")
    private val _createDialog = SingleLiveData<Void>()
    /**
     * Carries no payload. startCreateFolder fires it with call().
     */
    val createDialogLiveData = _createDialog as LiveData<Void>

    protected val uploadDialog = SingleLiveData<UploadPayload?>()
    val uploadDialogLiveData = uploadDialog as LiveData<UploadPayload?>

    internal val renameError = SingleLiveData<ResourceNameError>()
    val renameErrorLiveData = renameError as LiveData<ResourceNameError>

    /**
     * Guards initialize against repeat calls, for example when the fragment is recreated while the
     * view model survives.
     */
    private var initialized = false

    /**
     * Held so an account change can cancel the running database observation and replace it.
     */
    private var folderListObservingJob: Job? = null
    /**
     * Held so a newer folder request can cancel an older one, and checked by identity in the
     * loading job's finally block.
     */
    private var folderLoadingJob: Job? = null

    /**
     * Turns the rx event stream for this screen's tag into a Flow. With LATEST backpressure, a
     * slow collector keeps only the most recent undelivered result. Upstream errors are handed to
     * the catch handler.
     */
    fun getResourceCreateOrRenameEvents(): Flow<ResourceNameDialogResult> =
        containerEvents
            .resourceRenameObservable(EXPLORER_NAME_DIALOG_EVENT_BUS_TAG)
            .toFlowable(BackpressureStrategy.LATEST)
            .asFlow()
            .catch(ExplorerViewModelResourceNameEventsErrorLogger())

    fun initialize(savedInstanceState: Bundle?) {
        // A second call does nothing, so only the first savedInstanceState is used to restore
        // navigation.
        if (!initialized) {
            initialized = true
            navigationManager = getNavigationManager(savedInstanceState)
            // Must come after navigationManager is assigned, because the observation reads the
            // current folder id.
            startObservation()
        }
    }

    /**
     * Restores the segments stored by storeNavigation if the bundle has them, and otherwise starts
     * from the root segment. Subclasses may override it to begin somewhere else.
     */
    protected open fun getNavigationManager(savedInstanceState: Bundle?): NavigationManager =
        NavigationManagerFactory.restoreOrCreate(
            savedInstanceState,
            NavigationManagerFactory.createRootSegment()
        )

    protected open fun getTitle(): String? = navigationManager.currentNavigationSegment.resource.name

    protected open fun startObservation() {
        // Only this job is kept in a field, because the account listener cancels and relaunches
        // it. The account listener job itself runs until the scope is cancelled.
        folderListObservingJob = viewModelScope.launch {
            _showLoading.value = false
            observeFolderListsDbChanges()
        }
        viewModelScope.launch {
            observerAccountChanges()
        }
    }

    private suspend fun observerAccountChanges() {
        containerEvents
            .accountSelectedObservable()
            .asFlow()
            .catch(ExplorerViewModelAccountChangesErrorReporter())
            .collect {
                // Cancelling before relaunching means the field never refers to a stale observer,
                // and the old collector stops before a new one starts.
                folderListObservingJob?.cancel()
                // The replacement is built by ExplorerViewModelAccountChangeReloader, which
                // receives this view model.
                folderListObservingJob = viewModelScope.launch(
                    block = ExplorerViewModelAccountChangeReloader(this)
                )
            }
    }

    fun resourceNameDialogResult(resourceNameDialogResult: ResourceNameDialogResult) {
        // The dialog result is handled in a coroutine by
        // ExplorerViewModelResourceNameResultHandler, which gets this view model so it can call
        // createFolder or rename.
        viewModelScope.launch(
            block = ExplorerViewModelResourceNameResultHandler(resourceNameDialogResult, this)
        )
    }

    internal suspend fun createFolder(folderName: String) {
        try {
            // Runs in the caller's context with no switch to ioDispatcher, unlike rename. A false
            // result means the directory was not created, and no exception is thrown in that case.
            val created = resourceRepository.createDirectory(currentResourceId, folderName)
            if (!created) {
                // postValue can be called from any thread, but the catch branch sets error.value
                // directly, which needs the main thread.
                _snackbar.postValue(com.meltarix.portal.android.onlinestorage.module.R.string.cloud_error_item_name)
            } else {
                tracker.callTracker(TrackerSection.CREATE_NEW_FOLDER)
                Timber.d("Folder created successfully")
            }
        } catch (exception: Exception) {
            Timber.w(exception, "Error while creating folder")
            // Any Exception is caught here, not only SmartDriveException, so the caller never sees
            // a failure from this method.
            error.value = exception
        }
    }

    internal suspend fun rename(resource: Resource, newName: String) {
        try {
            // Only the repository call moves to ioDispatcher. The catch sits outside, so
            // error.value is set back on the caller's context.
            withContext(ioDispatcher) {
                resourceRepository.rename(resource, newName)
                Timber.d("Renamed successfully")
            }
        } catch (exception: Exception) {
            Timber.w(exception, "Error while renaming")
            error.value = exception
        }
    }

    internal suspend fun observeFolderListsDbChanges() {
        // Each emission is logged by ExplorerViewModelDbChangeLogger before
        // ExplorerViewModelCurrentFolderChangeFilter receives the flow and this view model.
        val resourceListFlow = explorerRepository
            .observeResourceList()
            .onEach(ExplorerViewModelDbChangeLogger())
        ExplorerViewModelCurrentFolderChangeFilter(resourceListFlow, this)
            .collect {
                Timber.d("Collected value: $it")
                // Each collected value reloads the whole current folder from the database. The
                // folder id is taken at call time from the default parameter.
                loadFolderContentFromDb()
            }
        // Reached only if the flow completes normally. Cancellation from an account change throws
        // and skips this log.
        Timber.d("finished collection")
    }

    @Suppress("VariableNaming")
    fun performConnectionStateCheckAndShowSnackbar(): Boolean {
        val currentlyConnectedToAWiFiOrMobileNetwork = NetworkUtils(applicationContext).hasActiveNetworkConnection()
        if (!currentlyConnectedToAWiFiOrMobileNetwork) {
            showSnackBarWithAction(
                SnackbarModel.Builder()
                    .text(com.meltarix.portal.android.onlinestorage.module.R.string.alert_text_connection_unsuccessful)
                    .intent(NetworkUtils.wifiSettingsIntent)
                    .actionLabel(com.meltarix.portal.android.onlinestorage.module.R.string.cloud_settings_title)
            )
        }
        // Returning the check result lets callers stop their action when offline after the
        // snackbar has been shown.
        return currentlyConnectedToAWiFiOrMobileNetwork
    }

    /**
     * The defaults open in view mode and skip the malware dialog. The returned Job lets callers
     * wait for or cancel the click handling.
     */
    fun clickOnResource(
        resource: Resource,
        fileMode: FileMode = FileMode.MODE_VIEW,
        bypassMalwareDialog: Boolean = true
    ): Job = viewModelScope.launch(
        block = ExplorerViewModelResourceClickHandler(resource, this, fileMode, bypassMalwareDialog)
    )

    fun requestFolderContent() {
        // Title and path are set right away, before any loading, so the header changes even if the
        // load fails.
        _title.value = getTitle()
        resourcePath.value = navigationManager.navigationSegmentPath

        folderLoadingJob?.cancel()
        val currentFolderId = currentResourceId
        // The LAZY start makes sure folderLoadingJob is assigned before the body runs, and the
        // identity check in finally relies on that.
        folderLoadingJob = viewModelScope.launch(start = CoroutineStart.LAZY) {
            try {
                _showLoading.value = true
                try {
                    // Cached database content is shown first, and then the server refresh is
                    // requested. New server data reaches the UI through the database observer.
                    loadFolderContentFromDb(currentFolderId)
                    explorerRepository.requestFolderContent(currentFolderId)
                } catch (exception: SmartDriveException) {
                    Timber.e(exception)
                    error.value = exception
                    // When the server request fails, the content already shown is kept. It is
                    // re-emitted with the folder's stored view mode and sort order and marked with
                    // failure = true.
                    val fileViewMode =
                        explorerRepository.getFileViewModeFromDB(currentFolderId)
                    val sortOrder =
                        explorerRepository.getSortOrderFromDB(currentFolderId)
                    folderContentStateMachine.setupContentState(
                        folderContentStateMachine.getCurrentFolderContent(),
                        fileViewMode,
                        sortOrder,
                        failure = true
                    )
                }
            } finally {
                // Example: open folder A, then quickly folder B. A's job is cancelled, and its
                // finally runs after folderLoadingJob already points to B's job. This check keeps
                // A from hiding B's spinner or clearing B's reference.
                if (folderLoadingJob === coroutineContext[Job]) {
                    _showLoading.value = false
                    folderLoadingJob = null
                }
            }
        }
        folderLoadingJob?.start()
    }

    private suspend fun loadFolderContentFromDb(
        currentFolderId: String = currentResourceId
    ) {
        // View mode and sort order are read per folder, so each folder keeps its own display
        // settings.
        val fileViewMode = explorerRepository.getFileViewModeFromDB(currentFolderId)
        val sortOrder = explorerRepository.getSortOrderFromDB(currentFolderId)
        folderContentStateMachine.setupContentState(
            explorerRepository.getFolderContentFromDB(currentFolderId),
            fileViewMode,
            sortOrder
        )
    }

    // Navigation
    fun backPressed(): Boolean {
        // goUp returns false when there is no level above. In that case no request is made, and
        // the caller handles the back press itself.
        return if (navigationManager.goUp()) {
            requestFolderContent()
            true
        } else {
            false
        }
    }

    fun goBackToRoot() {
        // Compares the folder with the server's root alias, so pressing it while already at the
        // root triggers no reload.
        if (currentResourceId != SmartDriveCommunicator.getAliases().root) {
            navigationManager.backToRoot()
            requestFolderContent()
        }
    }

    fun storeNavigation(args: Bundle) {
        // The stored segments are what getNavigationManager later restores through
        // restoreOrCreate.
        NavigationManagerFactory.storeNavigationSegments(
            args,
            navigationManager.navigationSegments
        )
    }

    // Action mode selected
    fun onActionMoveToTrash(selectedResources: Set<Resource>) {
        viewModelScope.launch {
            _showLoading.value = true
            try {
                moveResourcesToTrash(selectedResources)
            } catch (exception: SmartDriveException) {
                Timber.w(exception, "Error in moving resource to the trash")
                error.value = exception
            } finally {
                // Runs on success and on failure, so the spinner never stays on after a trash
                // attempt.
                _showLoading.value = false
            }
        }
    }

    private suspend fun moveResourcesToTrash(selectedResources: Set<Resource>) {
        resourceRepository.moveToTrashWithIoContext(selectedResources)
    }

    private fun downloadFiles(selectedItems: Set<Resource>) {
        transferHelper.startDownload(selectedItems)
    }

    fun onActionDownload(selectedResources: Set<Resource>): Boolean {
        // Without write permission, nothing is downloaded or tracked. The method requests
        // permission and returns false.
        return if (androidPermissions.isWritePermissionGranted) {
            downloadFiles(selectedResources)
            tracker.callTracker(TrackerSection.ITEM_DOWNLOAD)
            true
        } else {
            _requestWritePermission.value = true
            false
        }
    }

    fun onActionCopy(selectedResources: Set<Resource>) {
        tracker.callTracker(TrackerSection.ITEM_COPY)
        // The copy target screen gets the selection and the current folder id, and 103 is used as
        // the request code.
        activityLaunchRequest.value =
            ActivityLaunchRequest(
                TargetOperationActivity.getCopyIntent(
                    applicationContext,
                    selectedResources,
                    currentResourceId,
                    false
                ),
                103
            )
    }

    fun onActionMove(selectedResources: Set<Resource>) {
        tracker.callTracker(TrackerSection.ITEM_MOVE)
        // Same flow as copy but with the move intent, and 104 as the request code.
        activityLaunchRequest.value =
            ActivityLaunchRequest(
                TargetOperationActivity.getMoveIntent(
                    applicationContext,
                    selectedResources,
                    currentResourceId
                ),
                104
            )
    }

    fun onActionRename(selectedResource: Resource) {
        // The dialog gets the result of toResource applied to the selection, not the selection
        // itself.
        _renameDialog.value = selectedResource.toResource()
        tracker.callTracker(TrackerSection.ITEM_RENAME)
    }

    fun uploadSelectedFiles(uris: List<Uri>) {
        // At the root, no upload dialog is shown. The add intent is launched with request code 0
        // instead.
        if (ContainerHelper.isRoot(currentResourceId)) {
            activityLaunchRequest.value =
                ActivityLaunchRequest(
                    TargetOperationActivity.getAddIntent(applicationContext, uris),
                    0
                )
        } else {
            uploadDialog.value =
                UploadPayload(
                    uris,
                    onlineStorageAccountManager.selectedAccountId!!,
                    currentResourceId
                )
        }
    }

    fun startCreateFolder() {
        tracker.callTracker(TrackerSection.UPLOAD_NEW_MANUAL_FOLDER)
        _createDialog.call()
    }

    fun toggleViewMode(): Job =
        viewModelScope.launch {
            // Captured first so the stored mode and the reload both target the same folder, even
            // if navigation changes while the coroutine suspends.
            val currentFolderId = currentResourceId
            tracker.callTracker(TrackerSection.GALLERY_TOGGLE)
            val newFileMode =
                when (folderContentLiveData.value?.viewMode) {
                    FileViewMode.GRID -> FileViewMode.LIST
                    FileViewMode.LIST -> FileViewMode.GRID
                    null -> FileViewMode.DEFAULT_VIEW_MODE
                }
            try {
                explorerRepository.storeFolderDisplayMode(currentFolderId, newFileMode)
                loadFolderContentFromDb(currentFolderId)
            } catch (smartDriveException: SmartDriveException) {
                Timber.e(smartDriveException, "Unable to update for folder with id $currentFolderId")
            }
        }

    private fun showSnackBarWithAction(snackbarModelBuilder: SnackbarModel.Builder?) {
        _snackbarWithAction.value = snackbarModelBuilder
    }

    fun showSnackBar(textResId: Int) {
        _snackbar.value = textResId
    }

    override fun onCleared() {
        // Cancelling the scope stops database observation, account listening and any running
        // folder load.
        viewModelScope.cancel()
    }

    // region Data classes
    data class UploadPayload(
        val uris: List<Uri>,
        val accountId: AccountId,
        val targetFolderResourceId: String,
        val dialogShouldCloseActivity: Boolean = false,
        val sharedFromAnotherApp: Boolean = false
    )

    data class ConflictDetail(
        val progressDetail: ProgressDetail,
        val numberOfConflictingItems: Int
    )

    data class ProgressDetail(
        val operationPerformer: GenericTargetOperationPerformer,
        val progressTitle: String,
        val progressText: String
    )

    /**
     * Pairs the intent with the request code that the observing screen should launch it with.
     */
    data class ActivityLaunchRequest(val intent: Intent, val requestCode: Int)
    //endregion

    companion object {
        /**
         * Passed to resourceRenameObservable, so only name dialog events with this tag reach
         * getResourceCreateOrRenameEvents.
         */
        const val EXPLORER_NAME_DIALOG_EVENT_BUS_TAG =
            "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG"
    }
}
