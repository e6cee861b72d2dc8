/*
 * Drives a screen that browses an external share, identified by an owner id and a share hash. It
 * loads the listing for the current folder through ExternalShareNetworkRequest on an IO thread and
 * publishes loading, loaded, PIN and error states through LiveData. initialize must run first: it
 * sets the account, the share context and any restored state, issues the first load and subscribes
 * to the dialog and share-alteration event buses. A NavigationManager is built from the first
 * successful response (or restored from a Bundle), and later loads, uploads, folder creation and
 * back steps all work on its current segment. Writes such as rename, create folder and trash call
 * the network and then refresh(), which reloads the current folder with the PIN stored in
 * shareContext.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult.Error
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult.SuccessCreating
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult.SuccessRenaming
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType.GENERAL_DUPLICATE_FOLDER
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType.GENERAL_NAME_NOT_VALID
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus.EventType
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.ERROR.CONNECTION_PROBLEM
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.ERROR.EXPIRED_SHARE
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.ERROR.NOT_FOUND
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.ERROR.NOT_FOUND_CONNECTED
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.ERROR.UNKNOWN
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.LOADED
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.REQUIRE_PIN
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.WRONG_PIN
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest.ExpiredShareException
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest.NotFoundException
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest.PinMissingException
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest.WrongPinException
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.transfer.Source
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Holds the UI state of one external share. Subscribe callbacks observed on the main thread set
 * LiveData with value, while code inside map or fromCallable runs on IO and publishes with
 * postValue.
 */
class ExternalShareViewModel(
    private val externalShareNetworkRequest: ExternalShareNetworkRequest,
    private val transferHelper: TransferHelper,
    private val externalShareContextEditor: ExternalShareContextEditor,
    private val listSorter: ResourceListSorter,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val connectedSharesRepository: ConnectedSharesRepository,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModel() {

    /**
     * Kept for the view; no code in this class reads or changes it.
     */
    var isFileViewModeList = false

    /**
     * Guards initialize so a second call changes nothing.
     */
    private var initialized = false
    /**
     * Created either from a saved Bundle in initialize or from the first successful share
     * response. Most accesses check ::navigationManager.isInitialized first; createFolder relies
     * on only being reached from a LOADED state, which a successful response sets only after the
     * manager exists.
     */
    private lateinit var navigationManager: NavigationManager

    /**
     * Holds owner id, share hash and the PIN last passed to getShareDetails. It is replaced
     * through copy rather than changed in place, and it is written to the saved Bundle.
     */
    private lateinit var shareContext: ExternalShareContextWithPin
    /**
     * Default ordering until changeSortOrder or a restored Bundle replaces it; it is applied only
     * to folder listings in mapResponseToResources.
     */
    private var sortOrder: SortOrder = SortOrder.MODIFICATION_DATE_DESC
    /**
     * Becomes true the first time the header is expanded and never resets, which lets
     * parseShareInfo keep a later collapse across reloads.
     */
    private var shareHeaderHasBeenShown = false

    /**
     * Collects the event-bus observers and getShareDetails requests so onCleared can dispose them
     * together.
     */
    private var disposables = CompositeDisposable()

    private val error = SingleLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable?> = error

    private val shareContentState = MutableLiveData<ShareContentState>()
    val shareContentStateLiveData: LiveData<ShareContentState> = shareContentState

    private val title = MutableLiveData<String>()
    val titleLiveData: LiveData<String> = title

    private val shareInfo = MutableLiveData<ShareInfo>()
    val shareInfoLiveData: LiveData<ShareInfo> = shareInfo

    private val writableActionsVisibility = MutableLiveData<Boolean>()
    val writableActionsVisibilityLiveData: LiveData<Boolean> = writableActionsVisibility

    private val connectShareError = SingleLiveData<ConnectingShareErrorType>()
    val connectShareErrorLiveData: LiveData<ConnectingShareErrorType> = connectShareError

    private val resourceNameError = SingleLiveData<ResourceNameError>()
    val resourceNameErrorLiveData: LiveData<ResourceNameError?> = resourceNameError

    private val moveToTrashConfirmationDialog = SingleLiveData<ConfirmationDialogEvent>()
    val moveToTrashConfirmationDialogLiveData: LiveData<ConfirmationDialogEvent?> = moveToTrashConfirmationDialog

    private val gotoAllSharesVisibility = MutableLiveData<Boolean>()
    val gotoAllSharesVisibilityLiveData: LiveData<Boolean> = gotoAllSharesVisibility

    /**
     * each of these operations is only started once
     */
    private var updateConnectedShareOnErrorDisposable: Disposable? = null
    /**
     * Set only from a root-level response in connectExternalShareToAccountIfNeeded; its non-null
     * value is what blocks later attempts, even after a failed one.
     */
    private var connectShareToAccountDisposable: Disposable? = null

    /**
     * Exposes the decider's own LiveData, so outcomes of handleResource in onResourceClick surface
     * here without passing through this class.
     */
    val openResourceLiveData: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.getOpenState()

    val currentSortOrder: SortOrder
        get() = sortOrder

    /**
     * Reads and writes the manager without a check, so touching this before the manager exists
     * throws UninitializedPropertyAccessException; storeCurrentScrollPosition is the guarded
     * setter.
     */
    var currentScrollPosition: ScrollPosition?
        get() = navigationManager.currentScrollPosition
        set(currentScrollPosition) {
            navigationManager.currentScrollPosition = currentScrollPosition
        }

    /*
     * This value identifies the account the share gets connected to.
     * */
    private lateinit var accountId: AccountId

    /**
     * Must be called before the other methods. accountId and shareContext are set first because
     * the load and the repository calls read them, and the event-bus observers are attached after
     * the first request starts. allowGotoAllShares only sets gotoAllSharesVisibility.
     */
    fun initialize(savedInstanceState: Bundle?, ownerId: String, shareHash: String, accountId: AccountId, allowGotoAllShares: Boolean = true) {

        if (initialized) {
            return
        }

        initialized = true

        this.accountId = accountId

        if (savedInstanceState != null) {
            // The manager is restored only when the Bundle holds navigation segments; otherwise it
            // stays uninitialized and is built from the next response.
            if (NavigationManagerFactory.isRestorableFromBundle(savedInstanceState)) {
                navigationManager = NavigationManagerFactory.restoreOrCreate(
                    savedInstanceState,
                    NavigationManagerFactory.createRootSegment()
                )
            }
            // The two !! calls rely on onSaveInstanceState always writing the share context and
            // the sort order; a Bundle without them throws here.
            shareContext = savedInstanceState.getParcelable(STATE_SHARE_CONTEXT)!!
            sortOrder =
                SortOrder.fromString(savedInstanceState.getString(STATE_SORT_ORDER))!!
            writableActionsVisibility.value =
                savedInstanceState.getBoolean(STATE_WRITABLE_ACTIONS_VISIBILITY)
            title.value = savedInstanceState.getString(STATE_TITLE)
            shareHeaderHasBeenShown = savedInstanceState.getBoolean(STATE_SHARE_HEADER_SHOWN)
        } else {
            // A fresh context starts without a PIN; getShareDetails stores one once it is passed
            // in.
            shareContext = ExternalShareContextWithPin(ExternalShareContext(ownerId, shareHash), null)
        }

        gotoAllSharesVisibility.value = allowGotoAllShares

        // Registers the share with the editor before loading, without a PIN; the map step in
        // getShareDetails registers it again with the PIN after a successful response.
        externalShareContextEditor.addExternalShare(shareContext.externalShareContext)

        // With a restored manager this loads the restored current folder; otherwise it loads the
        // share root alias.
        requestFolderContent()

        observeExternalShareAlteration()
        observeRenameDialog()
        observeCreateFolderNameDialog()
        observeMoveToTrashConfirmationDialog()
    }

    private fun observeExternalShareAlteration() {
        // Refreshes the listing when a FILE_UPLOADED event carries the id of the folder currently
        // shown; events of other types or for other folders are dropped. The isInitialized check
        // comes first, so the filter never reads the manager before it exists. Stream errors go to
        // the logger object.
        disposables.add(
            externalShareAlteredEventBus.events
                // only matching events will pass this filter
                .filter { (type, payload) ->
                    ::navigationManager.isInitialized &&
                            type == EventType.FILE_UPLOADED &&
                            payload == navigationManager.currentNavigationSegment.resource.resourceId
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refresh() }, ExternalShareViewModelShareAlterationErrorLogger)
        )
    }

    /**
     * Loads one resource of the share, the root alias by default, and maps the outcome to LOADED
     * or to a PIN, expired, not-found, connection or unknown state. The pin default is evaluated
     * at each call, so callers that omit it resend the PIN already stored. A passed pin replaces
     * the stored one before the request runs, even if the request then fails with
     * WrongPinException.
     */
    fun getShareDetails(
        resourceId: String = SmartDriveCommunicator.getAliases().root,
        pin: String? = shareContext.pin
    ) {

        // the pin is put into the context here
        shareContext = shareContext.copy(pin = pin)

        // The flag is true only while no navigation manager exists, which is the case on the first
        // load of a share that was not restored.
        shareContentState.value = ShareContentState.LOADING(!::navigationManager.isInitialized)

        disposables.add(
            Single.fromCallable {
                // Runs on an IO thread because of subscribeOn; any exception thrown here or in map
                // reaches the error branch below.
                externalShareNetworkRequest.getShareDetails(
                    shareContext.externalShareContext.ownerId,
                    shareContext.externalShareContext.shareHash,
                    resourceId,
                    pin
                )
            }
                .map { shareResponse ->
                    // cache external share data
                    externalShareContextEditor.addExternalShare(shareContext.externalShareContext, pin)

                    // Only a root response is parsed for share metadata and triggers connecting
                    // the share to the account. Deeper folders get a ShareInfo with -1 and all
                    // three flags false.
                    val shareInfo = if (resourceId == SmartDriveCommunicator.getAliases().root) {

                        connectExternalShareToAccountIfNeeded(shareResponse)

                        parseShareInfo(shareResponse)
                    } else {
                        ShareInfo(-1, false, false, false)
                    }
                    // Both calls run on the IO thread inside map, which is why they publish with
                    // postValue. The manager must exist before decideWritableActionsVisibility,
                    // because that method reads isRoot.
                    initializeNavigationManagerIfNeeded(resourceId, shareResponse)
                    decideWritableActionsVisibility(shareResponse)

                    val resources = mapResponseToResources(shareResponse)

                    // add external resources
                    externalShareContextEditor.addExternalResources(
                        resources,
                        shareContext.externalShareContext
                    )

                    // Carries the list and the ShareInfo together so the main-thread callback can
                    // publish both.
                    ExternalShareState(resources, shareInfo)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        shareContentState.value = LOADED(state.resources)
                        shareInfo.value = state.shareInfo
                    },
                    { e ->
                        writableActionsVisibility.postValue(false)
                        // Every failure first hides the writable actions; then the exception type
                        // picks the state.
                        when (e) {
                            is PinMissingException -> {
                                shareContentState.value = REQUIRE_PIN
                                // Also records on the connected share that it needs a PIN;
                                // updateShareHasPin runs at most once, and not at all if
                                // updateShareHasExpired ran first.
                                updateShareHasPin()
                            }

                            is WrongPinException -> {
                                shareContentState.value = WRONG_PIN
                            }

                            is ExpiredShareException -> {
                                shareContentState.value = EXPIRED_SHARE
                                // Records the expiry on the connected share; it shares the
                                // once-only guard with updateShareHasPin.
                                updateShareHasExpired()
                            }

                            is NotFoundException -> handleNotFoundShare()

                            is SmartDriveException -> {
                                // Network failures show CONNECTION_PROBLEM and also emit the
                                // exception; any other SmartDriveException is treated as unknown.
                                if (e.type.isNetworkException) {
                                    shareContentState.value = CONNECTION_PROBLEM
                                    error.value = e
                                } else {
                                    handleGetDetailsUnknownException(e)
                                }
                            }

                            else -> handleGetDetailsUnknownException(e)
                        }
                    }
                )
        )
    }

    /**
     * Reads only the first share item; both !! expect a root response with at least one item,
     * otherwise the throw inside map ends in handleGetDetailsUnknownException. Expiration falls
     * back to -1 when absent. Example: if the header was never expanded, shouldExpand is true;
     * after one expand and a later collapse (isExpanded false), a refresh returns false and the
     * header stays collapsed; if shareInfo is still null, the result is true.
     */
    private fun parseShareInfo(shareResponse: ResponseInfo): ShareInfo {
        val share = shareResponse.share!!.share
        val item = share[0]!!
        val expirationMs = item.expirationMillis
        val expiration = expirationMs?.toLong() ?: -1L
        val writable: Boolean = item.resourcePermission.writable
        val shouldExpand = if (shareHeaderHasBeenShown) {
            // if shareInfo has been collapsed, we shouldn't open it, else we should show the detailed data.
            shareInfo.value?.isExpanded != false
        } else {
            true
        }
        return ShareInfo(expiration, writable, true, shouldExpand)
    }

    /**
     * Renames only when the list is LOADED and the name actually differs; validation errors from
     * the dialog are forwarded to resourceNameError. No schedulers are set, so handlers run on the
     * thread the bus emits on.
     */
    private fun observeRenameDialog() {
        disposables.add(
            resourceNameDialogEventBus.getEvents("EXTERNAL_SHARE_RENAME_TAG")
                .subscribe({ result: ResourceNameDialogResult ->
                    if (result is SuccessRenaming) {
                        val contentState = shareContentState.value
                        if (contentState is LOADED) {
                            if (isNameChanged(contentState, result)) {
                                rename(result)
                            }
                        }

                    } else if (result is Error) {
                        resourceNameError.value = result.error
                    }

                }, ExternalShareViewModelRenameDialogErrorLogger)
        )
    }

    /**
     * Passes every trash confirmation event to the view on the main thread; the view's response
     * then calls moveResourcesToTrash.
     */
    private fun observeMoveToTrashConfirmationDialog() {
        disposables.add(
            confirmationDialogEventBus.getEvents("MOVE_TO_TRASH_CONFIRMATION_TAG")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event: ConfirmationDialogEvent ->
                        moveToTrashConfirmationDialog.value = event
                    },
                    ExternalShareViewModelMoveToTrashDialogErrorLogger
                )
        )
    }

    /**
     * Creates a folder only in the LOADED state; a null state ends the handler early through
     * return@subscribe.
     */
    private fun observeCreateFolderNameDialog() {
        disposables.add(
            resourceNameDialogEventBus.getEvents("EXTERNAL_SHARE_CREATE_FOLDER_TAG").subscribe(
                { result: ResourceNameDialogResult ->
                    if (result is SuccessCreating) {
                        val state: ShareContentState = shareContentState.value ?: return@subscribe
                        if (state is LOADED) {
                            createFolder(result.newName)
                        }
                    } else if (result is Error) {
                        resourceNameError.value = result.error
                    }
                },
                ExternalShareViewModelCreateFolderDialogErrorLogger
            )
        )
    }

    @SuppressLint("CheckResult")
    private fun rename(resourceNameResult: SuccessRenaming) {
        Completable.fromCallable {
            externalShareNetworkRequest.renameResource(
                shareContext.externalShareContext.ownerId,
                shareContext.externalShareContext.shareHash,
                resourceNameResult.resourceToRename.resourceId,
                resourceNameResult.newName,
                shareContext.pin
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    refresh()
                },
                { e: Throwable ->
                    error.value = e
                }
            )
    }

    /**
     * Returns false only when the loaded list already holds that resource id with exactly the new
     * name. Example: renaming "a.txt" to "a.txt" gives false and no request is sent; renaming it
     * to "b.txt" gives true. A resource missing from the list also gives true.
     */
    private fun isNameChanged(
        contentState: LOADED,
        resourceNameResult: SuccessRenaming
    ): Boolean {
        return contentState.resources.none { resource ->
            resource.resourceId == resourceNameResult.resourceToRename.resourceId &&
                    resource.name == resourceNameResult.newName
        }
    }

    /**
     * Updates the connected share for this account with shareExpirationMillis set to 1. Because
     * updateShareHasPin uses the same disposable field, whichever of the two runs first blocks the
     * other for the ViewModel's lifetime. Results go only to the logger objects.
     */
    private fun updateShareHasExpired() {
        if (updateConnectedShareOnErrorDisposable == null) {
            updateConnectedShareOnErrorDisposable = Single.fromCallable {
                connectedSharesRepository.updateConnectedShareOnError(
                    accountId,
                    shareContext.externalShareContext,
                    shareExpirationMillis = 1L
                )
            }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ExternalShareViewModelExpirationUpdatedLogger,
                    ExternalShareViewModelExpirationUpdateErrorLogger
                )
        }
    }

    /**
     * Follows the same pattern as updateShareHasExpired, passing true to the repository; it is
     * skipped if either update has already started.
     */
    private fun updateShareHasPin() {
        if (updateConnectedShareOnErrorDisposable == null) {
            updateConnectedShareOnErrorDisposable = Single.fromCallable {
                connectedSharesRepository.updateConnectedShareOnError(
                    accountId,
                    shareContext.externalShareContext,
                    true
                )
            }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ExternalShareViewModelHasPinUpdatedLogger,
                    ExternalShareViewModelHasPinUpdateErrorLogger
                )
        }
    }

    @SuppressLint("CheckResult")
    private fun handleNotFoundShare() {
        Completable.fromCallable {
            val isShareConnected =
                connectedSharesRepository.isShareConnected(shareContext.externalShareContext)
            if (isShareConnected) {
                shareContentState.postValue(NOT_FOUND_CONNECTED)
                connectedSharesRepository.deleteShare(shareContext.externalShareContext.shareHash)
                externalShareAlteredEventBus.post(
                    ExternalShareAlteredEventBus.Event(EventType.CONNECTED_SHARE_MODIFIED)
                )
            } else {
                shareContentState.postValue(NOT_FOUND)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { },
                { e: Throwable ->
                    shareContentState.postValue(NOT_FOUND)
                    Timber.w(e, "Error while trying to figure out if share is connected")
                }
            )
    }

    /**
     * Called from map on the IO thread for root responses only; it creates or updates the
     * connected share from the response. Every failure is mapped by
     * ConnectingShareErrorType.fromThrowable and emitted on the main thread, and only UNKNOWN and
     * LIMIT_REACHED are also sent to CrashInfo.
     */
    private fun connectExternalShareToAccountIfNeeded(shareResponse: ResponseInfo) {
        if (connectShareToAccountDisposable == null) {
            connectShareToAccountDisposable = Single.fromCallable {
                connectedSharesRepository.createOrUpdateConnectedShare(
                    accountId,
                    shareContext.externalShareContext,
                    shareResponse
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ExternalShareViewModelShareConnectedLogger,
                    { e: Throwable ->
                        val errorType = ConnectingShareErrorType.fromThrowable(e)
                        connectShareError.value = errorType
                        when (errorType) {
                            ConnectingShareErrorType.UNKNOWN -> CrashInfo.submitHandledCrash(
                                e,
                                "Share couldn't connect to the account"
                            )
                            ConnectingShareErrorType.LIMIT_REACHED -> CrashInfo.submitHandledCrash(
                                e,
                                "Share couldn't connect to the account. Limit reached"
                            )
                            else -> Unit
                        }
                    }
                )
        }
    }

    /**
     * Only the root response decides, so in subfolders the last root value stays. The writable
     * flag of the first share item wins; an empty list or a missing share leaves the current value
     * unchanged. By this point initializeNavigationManagerIfNeeded has created the manager, so
     * isRoot reflects its segment.
     */
    private fun decideWritableActionsVisibility(shareResponse: ResponseInfo) {
        val share = shareResponse.share

        // only decide writable actions at the root, making decision upon first item
        if (isRoot() && share != null) {
            if (share.share.isNotEmpty()) {
                writableActionsVisibility.postValue(
                    share.share[0].resourcePermission.writable
                )
            }
        }
    }

    /**
     * Handles every failure without a dedicated state: it shows UNKNOWN, emits the exception and
     * reports it as a handled crash.
     */
    private fun handleGetDetailsUnknownException(exception: Throwable) {
        shareContentState.value = UNKNOWN
        error.value = exception
        CrashInfo.submitHandledCrash(exception, "Unknown exception when getSharedDetails")
    }

    /**
     * Only the first successful response builds the manager, taking the root segment from the
     * requested id and the response name; later folders are pushed by openFolder. The title is
     * posted because this runs on the IO thread.
     */
    private fun initializeNavigationManagerIfNeeded(resourceId: String, shareResponse: ResponseInfo) {
        if (!::navigationManager.isInitialized) {
            navigationManager = NavigationManagerFactory.restoreOrCreate(
                null, NavigationManagerFactory.createSegment(
                    resourceId,
                    shareResponse.info.name
                )
            )
            title.postValue(navigationManager.currentNavigationSegment.resource.name)
        }
    }

    /**
     * A folder response becomes its converted children sorted by sortOrder; any other response
     * becomes a one-item list holding the resource itself.
     */
    private fun mapResponseToResources(shareResponse: ResponseInfo): List<Resource> {
        return if (shareResponse.info.isContainer) {

            val fromSuccess =
                ToResourceConverter.convert(shareResponse.info.children, true)

            listSorter.getSortedList(fromSuccess, sortOrder)
        } else {
            listOf(ToResourceConverter.convert(shareResponse))
        }
    }

    /**
     * Compares by reference and reloads the current folder only when a different value is passed,
     * so choosing the current order again sends no request.
     */
    fun changeSortOrder(sortOrder: SortOrder) {
        if (this.sortOrder !== sortOrder) {
            this.sortOrder = sortOrder
            requestFolderContent()
        }
    }

    @SuppressLint("CheckResult")
    private fun createFolder(folderName: String) {
        Completable.fromCallable {
            externalShareNetworkRequest.createContainerResource(
                shareContext.externalShareContext.ownerId,
                shareContext.externalShareContext.shareHash,
                navigationManager.currentNavigationSegment.resource.resourceId,
                folderName,
                shareContext.pin
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    refresh()
                },
                { e: Throwable ->
                    val errorType = (e as? SmartDriveException)?.type
                    val errorAlreadyHandled = errorType == GENERAL_DUPLICATE_FOLDER ||
                            errorType == GENERAL_NAME_NOT_VALID ||
                            errorType?.isNetworkException == true
                    error.value = e
                    if (!errorAlreadyHandled) {
                        CrashInfo.submitHandledCrash(
                            e,
                            "Unknown exception when creating a folder in external share"
                        )
                    }
                }
            )
    }

    @SuppressLint("CheckResult")
    fun moveResourcesToTrash(resourceIds: List<String>) {
        Completable.fromCallable {
            externalShareNetworkRequest.moveResourcesToTrash(
                shareContext.externalShareContext.ownerId,
                shareContext.externalShareContext.shareHash,
                resourceIds,
                shareContext.pin
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    refresh()
                },
                { e ->
                    when {
                        (e is SmartDriveException) && e.type.isNetworkException -> {
                            error.value = e
                        }
                        (e is SmartDriveException) && e.type == GENERAL_MULTIPART_PARTIAL_ERROR -> {
                            error.value = e
                            refresh()
                        }
                        else -> {
                            error.value = e
                            CrashInfo.submitHandledCrash(
                                e,
                                "Unknown exception when trashing resources in external share"
                            )
                        }
                    }
                }
            )
    }

    @SuppressLint("CheckResult")
    fun downloadResources(resources: Set<Resource?>) {
        transferHelper.startDownloadOfExternalResource(resources.filterNotNull(), shareContext)
    }

    /**
     * Uploads the non-null URIs into the folder currently shown; before the manager exists nothing
     * is uploaded and only an error is logged.
     */
    fun uploadResources(uris: List<Uri?>) {
        if (::navigationManager.isInitialized) {
            val sources = Source.fromUris(uris.filterNotNull())
            val targetFolderId = navigationManager.currentNavigationSegment.resource.resourceId
            transferHelper.startManualUploadIntoSharedFolder(sources, targetFolderId, shareContext)
        } else {
            Timber.e("Trying to uploadResources() before initializing navigationManager")
        }
    }

    /**
     * Returns true when it moved up one folder and started loading it; it returns false at the
     * root or before the first load, leaving the back press to the caller.
     */
    fun backPressed(): Boolean {
        return if (::navigationManager.isInitialized && navigationManager.goUp()) {
            requestFolderContent()
            true
        } else {
            false
        }
    }

    /**
     * Counts as root before the manager exists, since without a manager requestFolderContent loads
     * the root alias.
     */
    fun isRoot(): Boolean {
        return !::navigationManager.isInitialized || navigationManager.isRoot()
    }

    /**
     * With a manager, the title is set at once from the current segment. Without one, the root is
     * requested with the stored PIN and the title arrives later from
     * initializeNavigationManagerIfNeeded.
     */
    private fun requestFolderContent() {
        if (::navigationManager.isInitialized) {
            title.value = navigationManager.currentNavigationSegment.resource.name
            getShareDetails(navigationManager.currentNavigationSegment.resource.resourceId)
        } else {
            getShareDetails()
        }
    }

    /**
     * Reloads the current folder; write operations and the upload-event observer call it after
     * success.
     */
    fun refresh() {
        requestFolderContent()
    }

    /**
     * Folders are navigated into; files go to the decider together with the loaded list. A file
     * click while the state isn't LOADED only logs.
     */
    fun onResourceClick(
        resource: Resource,
        scrollPosition: ScrollPosition?,
        bypassMalwareDialog: Boolean = true
    ) {
        if (resource.isContainer) {
            openFolder(resource, scrollPosition)
        } else {
            val currentState = shareContentState.value
            if (currentState is LOADED) {
                resourceOpenerDecider.handleResource(
                    resource = resource,
                    resources = currentState.resources,
                    parentResourceId = resource.parentResourceId,
                    bypassMalwareDialog = bypassMalwareDialog,
                    fileOpenScreen = FileOpenScreen.EXTERNAL_SHARES
                )
            } else {
                Timber.wtf("how do you click when its not loaded?")
            }
        }
    }

    /**
     * The scroll position is stored before goDown so it stays with the folder being left; then the
     * new current folder loads. Clicks before the manager exists are ignored.
     */
    private fun openFolder(resource: Resource, scrollPosition: ScrollPosition?) {
        if (::navigationManager.isInitialized) {
            storeCurrentScrollPosition(scrollPosition)

            navigationManager.goDown(NavigationSegment(resource))

            requestFolderContent()
        }
    }

    fun storeCurrentScrollPosition(scrollPosition: ScrollPosition?) {
        if (::navigationManager.isInitialized) {
            navigationManager.currentScrollPosition = scrollPosition
        }
    }

    /**
     * shareHeaderHasBeenShown latches to true on the first expand. The expanded flag is copied
     * into ShareInfo, and nothing changes while shareInfo is still null.
     */
    fun onShareHeaderStateChanged(expanded: Boolean) {
        shareHeaderHasBeenShown = shareHeaderHasBeenShown || expanded
        shareInfo.value = shareInfo.value?.copy(isExpanded = expanded)
    }

    /**
     * Mirrors the restore path in initialize. Share context and sort order are always written
     * because restore reads them with !!. A missing writable flag or title is saved with a
     * default, and segments are saved only once the manager exists.
     */
    fun onSaveInstanceState(outState: Bundle) {
        if (::navigationManager.isInitialized) {
            NavigationManagerFactory.storeNavigationSegments(
                outState,
                navigationManager.navigationSegments
            )
        }
        outState.putParcelable(STATE_SHARE_CONTEXT, shareContext)
        outState.putString(STATE_SORT_ORDER, sortOrder.value)
        outState.putBoolean(
            STATE_WRITABLE_ACTIONS_VISIBILITY,
            writableActionsVisibility.value ?: false
        )
        outState.putString(STATE_TITLE, title.value ?: "")
        outState.putBoolean(STATE_SHARE_HEADER_SHOWN, shareHeaderHasBeenShown)
    }

    /**
     * Disposes everything collected in disposables, which ends the event-bus observers and any
     * pending getShareDetails request.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Bundle keys shared by onSaveInstanceState and initialize; a key changed on only one side
     * breaks restoring saved state.
     */
    companion object {
        private const val STATE_SORT_ORDER = "state_sort_order"
        private const val STATE_SHARE_CONTEXT = "state_share_context"
        private const val STATE_WRITABLE_ACTIONS_VISIBILITY = "state_writable_actions_visibility"
        private const val STATE_TITLE = "state_title"
        private const val STATE_SHARE_HEADER_SHOWN = "STATE_SHARE_HEADER_SHOWN"
    }
}
