/*
 * Backs the mail list screen: it keeps the selected list (folder, unified inbox, search query or
 * order), turns the collect use case's adapter updates into LiveData, and passes swipes, stars,
 * moves, filters and load-more requests to the module adapter and repository. A list is chosen
 * through setAccountIdAndMailListGroup or setList. Folders first resolve their account on the
 * background dispatcher, then setupFlows replaces mailListScope, starts MailListFlowSetup and
 * collects the list once deferredUntilMailListLoaded completes. Every non-null value assigned to
 * currentMailList is emitted into a shared flow that drives the account id, scroll-to-top and
 * refresh indicator. PCL message display rules, swipe undo, inbox ads, the one inbox header and
 * tracking build on that state.
 */
package com.meltarix.portal.mail.maillist.view

import android.app.Activity
import android.content.res.Resources
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.helper.MailListFilterState
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.oneinbox.OneInboxToggleGreenDot
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.MailListTimeProvider
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.viewmodel.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashSet
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

@Suppress(
    "LongParameterList",
)
/**
 * The init block reads saved state while the object is being built, so savedStateHandle must
 * already hold a Long under "MailListFragment.AccountId"; without it the non-null assertion throws
 * and construction fails.
 */
class MailListFragmentViewModel internal constructor(
    private val savedStateHandle: SavedStateHandle,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val contactBadgeHelper: ContactBadgeHelper,
    internal val mailListRepo: MailListRepository,
    internal val mailListModuleAdapter: MailListModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val cocosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val endlessScrollDecider: EndlessScrollDecider,
    internal val trackerHelper: Tracker,
    private val inboxAdsRepository: InboxAdsRepository,
    private val timeProvider: MailListTimeProvider,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val areAdsAllowedInTrashOrSpam: Boolean,
    private val notificationCanceler: NotificationCanceler,
    private val resources: Resources,
    private val oneInboxHeaderStateRepository: OneInboxHeaderStateRepository,
    private val collectMailListUseCase: CollectMailListUseCase,
) : ViewModel() {
    companion object {
        private const val FILTERS_KEY = "MailListFragmentViewModel.Filters"
        private const val MAIL_ITEM_SELECTION_TIMEOUT = 1_000L

        const val SAVED_DATA_KEY = "mailsUpdateLiveDataKey"
        const val SAVED_ACCOUNT_KEY = "accountId"
        const val SAVED_FOLDER_KEY = "folderId"
        const val SAVED_VIRTUAL_FOLDER_KEY = "virtualFolder"
        const val SAVED_EXPIRY_DAYS_KEY = "folderExpiryDays"
        const val SAVED_SEARCH_QUERY_KEY = "query"
        const val SAVED_ARE_CATEGORIES_EXPANDED_KEY = "isCategoriesExpanded"
        const val SAVED_MAIL_LIST_KEY = "mailList"

        /**
         * Compared with folderType in updateCategoriesHeader: this value counts when the one inbox
         * switch is visible, FOLDER_TYPE_INBOX when it is not.
         */
        private const val FOLDER_TYPE_ONEINBOX = 12

        private const val FOLDER_TYPE_INBOX = 0
    }

    /**
     * Each setupFlows call replaces it with a new, uncompleted deferred before launching its
     * coroutines, so the collecting coroutine waits for this list's load and not an earlier one.
     * It is read from background coroutines, hence the volatile.
     */
    @Volatile
    internal var deferredUntilMailListLoaded: CompletableDeferred<Unit>? = null

    /**
     * Set by setFolder and cleared at the end of every updatePclState run. While it is true, any
     * non-null PCL message counts as a new display.
     */
    private var isPclFolderChanged = false

    /**
     * Written by saveExpiryDaysIfChanged when a folder's expiry days differ from the last posted
     * update. Nothing in this class resets it, so once set, postAdapterUpdate writes it into every
     * later update.
     */
    private var folderExpiryDaysFromMailList: Int? = null

    /**
     * Raised when loadMoreMails finds the mutex already held. The coroutine holding the lock
     * clears it and loads one more page, so several requests made during one load collapse into a
     * single extra page.
     */
    private var loadOneMorePage: Boolean = false

    /**
     * Holds one list's coroutines on the main dispatcher under a SupervisorJob, so one failing
     * child does not cancel the others. It is not a child of viewModelScope, so setupFlows and
     * onCleared cancel it explicitly.
     */
    private var mailListScope: CoroutineScope? = null

    /**
     * Only the latest setFolder call's job is kept; a new call cancels the previous one before it
     * reaches setupFlows.
     */
    private var setFolderJob: Job? = null

    /**
     * The last rotation passed to handleStartAfterRotation; it starts at 0.
     */
    private var deviceRotation = 0

    /**
     * Ids of mails selected in the list. Add and remove report whether the set changed, so adding
     * a duplicate id returns false.
     */
    private val selectedMailItems: HashSet<Long> = hashSetOf()

    /**
     * Uptime of the last swipe in milliseconds, 0 until saveLastSwipeTime first runs.
     */
    private var lastSwipeTime: Long = 0L

    /**
     * The handler asks whether undo UI is showing, which is true while undoablesLiveData holds a
     * non-empty list, and publishes new undoables through the backing LiveData. Assigning value
     * means showUndoUi must run on the main thread.
     */
    private val swipeUndoHandler: SwipeUndoHandler<MailUndoable> =
        SwipeUndoHandler(object : SwipeUndoHandler.SwipeUndoHandlerCallback<MailUndoable> {
            override fun isUndoUiCurrentlyShown(): Boolean =
                !undoablesLiveData.value.isNullOrEmpty()

            override fun showUndoUi(undoables: List<MailUndoable>) {
                _undoablesLiveData.value = undoables
            }
        })

    // Every newly set mail list is published to the selected representation flow
    internal var currentMailList: MailListRepresentation? by Delegates.observable<MailListRepresentation?>(null) { _, _, newValue ->
        if (newValue != null) {
            // emit suspends, so it is launched. Null assignments are never emitted, so downstream
            // flows keep the last non-null representation.
            viewModelScope.launch { _selectedMailListRepresentationFlow.emit(newValue) }
        }
    }

    /**
     * Serialises loadMoreMailsOperation so only one page load runs at a time.
     */
    private val mutex = Mutex()

    /**
     * Has no replay. Collectors should use selectedMailListRepresentationFlow, which subscribes
     * eagerly and replays the latest representation.
     */
    internal val _selectedMailListRepresentationFlow: MutableSharedFlow<MailListRepresentation> = MutableSharedFlow()

    // The manual refresh flag is reset as soon as a representation arrives that is not refreshing
    internal val selectedMailListRepresentationFlow = _selectedMailListRepresentationFlow
        .onEach { representation ->
            val refreshing = representation is FolderRepresentation && representation.isRefreshing
            // Search and order representations are never refreshing, so they always clear the
            // flag. The onEach runs even without a UI collector because the flow is shared
            // eagerly.
            if (!refreshing) {
                _isManualRefreshFlow.emit(false)
            }
        }.shareIn(scope = viewModelScope, started = SharingStarted.Eagerly, replay = 1)

    // Falls back to -333 when no account id has been saved
    internal val selectedAccountId: StateFlow<Long> = selectedMailListRepresentationFlow
        .mapNotNull { it.accountId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, savedStateHandle.get<Long>("MailListFragment.AccountId") ?: AccountTypes.ACCOUNT_ID_INVALID)

    /**
     * Every folder representation consumes the move flag through isReloadedAfterMove;
     * distinctUntilChanged drops repeats. Combining with selectedAccountId emits the last value
     * again whenever the account changes. With no replay, only collectors active at that moment
     * see a value. Example: a move sets the flag, the reload emits true, and the next folder emits
     * false.
     */
    internal val shouldScrollToTop: SharedFlow<Boolean> = selectedMailListRepresentationFlow
        .filterIsInstance<FolderRepresentation>()
        .map { it.isReloadedAfterMove() }
        .distinctUntilChanged()
        .combine(selectedAccountId) { isReloadedAfterMove, _ -> isReloadedAfterMove }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Replaced by updateListOfSupportedActions whenever the list changes; isStarSupported reads
     * it.
     */
    private var listOfSupportedActions: List<MailListAction> = emptyList()

    /**
     * Holds the latest adapter update. It is written by postAdapterUpdate, re-posted by the ad
     * flow and refreshMailList, and read to count rows and build click arguments.
     */
    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()

    /**
     * Stays 0 until a folder representation arrives through onMailListChanged.
     */
    private val _lastSyncLiveData = MutableLiveData(0L)

    val lastSyncLiveData: LiveData<Long> = _lastSyncLiveData

    private val _showToastLiveData = MutableLiveData<Event<Int>>()

    /**
     * Its internal LiveData which represents the current visible undo UI which
     * should be displayed at the time of observation.
     */
    private val _undoablesLiveData = MutableLiveData<List<MailUndoable>>()

    /**
     * Its internal LiveData of ids of mails, which represent the swiped mail which is target of
     * delete and mark as spam operations.
     */
    private val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long>()

    /**
     * Posted only by initSwipeToUpsellEntryPoint. If that check throws, the value is left as it
     * was.
     */
    private val _swipeToUpsellEntryPointReadyLiveData = MutableLiveData<Boolean>()

    private val _categoriesHeaderLayoutIsExpanded = MutableLiveData<Boolean>()

    /**
     * It describes action MailListFragment should perform as delegate after PCL operations.
     */
    private val _pclActionDelegateLiveData = SingleLiveData<PCLMessage>()

    /**
     * setupFlows posts the active filters for the list it sets up.
     */
    private val _folderFilterLiveData = MutableLiveData(emptySet<MailFilter>())

    val folderFilterLiveData: LiveData<Set<MailFilter>> = _folderFilterLiveData

    /**
     * This flag indicates state of PopupWindow with available actions for selected mails.
     */
    private val _popupState = MutableLiveData<Boolean>()

    /**
     * This flag indicates state of PopupWindow with available actions for selected mails.
     */
    val popupState: LiveData<Boolean> = _popupState

    /**
     * It is the latest [PCLMessage].
     */
    private val _pclMessage = MutableLiveData<PCLMessage>()

    /**
     * It is the latest [PCLMessage].
     */
    val pclMessage: LiveData<PCLMessage> = _pclMessage

    /**
     * Posted by setAdPlacement, and only for folder representations.
     */
    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration>()

    /**
     * Restored from saved state under FILTERS_KEY. saveFilters writes the state back after each
     * change, so filters survive process recreation.
     */
    internal val filters: MailListFilters = MailListFilters(savedStateHandle.get<MailListFilterState>(FILTERS_KEY))

    /**
     * Id of the swiped mail whose delete confirmation is pending; null when no overlay is shown.
     */
    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long?>(null)

    /**
     * The callback below writes it with postValue, so the callbacks may be invoked from any
     * thread.
     */
    private val _interstitialEventLiveData = SingleLiveData<InterstitialEvent>()

    val interstitialEventLiveData: LiveData<InterstitialEvent> = _interstitialEventLiveData

    private val _showSpotLightLiveData = MutableLiveData<Event<SpotLightMode>>()

    /**
     * Has no replay, so a value emitted while nothing collects is lost.
     */
    private val _categoriesHeaderVisible = MutableSharedFlow<Boolean>()

    val categoriesHeaderVisible: Flow<Boolean> = _categoriesHeaderVisible

    private val oneInboxToggleGreenDot: OneInboxToggleGreenDot =
        OneInboxToggleGreenDot(timeProvider = timeProvider)

    // Remembers when the green dot was last shown once it disappears
    val oneInboxToggleGreenDotVisible: Flow<Boolean> = oneInboxToggleGreenDot.displayGreenDot
        .distinctUntilChanged { old, new ->
            if (old && !new) {
                // The comparator has a side effect. It returns plain equality, so only changes
                // pass, and on each true-to-false change it records the time. Example: true, true,
                // false emits true, then false, and stores the current time when false arrives.
                oneInboxHeaderStateRepository.setGreenDotLastShown(timeProvider.currentTimeMillis)
            }
            old == new
        }

    /**
     * Has no replay. It is fed by handleSyncMailSettingsResult and enableOneInboxForAccount.
     */
    private val _oneInboxSwitchFlow = MutableSharedFlow<OneInboxState>()

    val oneInboxSwitchFlow: Flow<OneInboxState> = _oneInboxSwitchFlow

    internal val _smartInboxPermissionSnackbar = MutableSharedFlow<AccountIdAndEmail>()

    val smartInboxPermissionSnackbar: Flow<AccountIdAndEmail> = _smartInboxPermissionSnackbar

    /**
     * Set true by loadMoreMailsOperation and reset to false when a representation arrives that is
     * not refreshing.
     */
    internal val _isManualRefreshFlow = MutableStateFlow(false)

    /**
     * combine waits until each source has emitted once, and asFlow only emits once an update has
     * been set, so nothing comes out before the first adapter update. Example: a refreshing folder
     * showing 20 rows gives false unless the refresh is manual; the same folder with 0 rows gives
     * true.
     */
    internal val showRefreshIndicatorFlow =
        combine(
            selectedMailListRepresentationFlow,
            _isManualRefreshFlow,
            mailsUpdateLiveData
                .asFlow()
                .map { it.newListItems.isEmpty() }
                .distinctUntilChanged(),
        ) { representation, isManualRefresh, isEmpty ->
            isManualRefresh || (representation is FolderRepresentation && representation.isRefreshing && isEmpty)
        }.distinctUntilChanged()

    /**
     * Null when the tracker does not implement MailModuleTrackerInterface; the safe calls on it
     * then do nothing.
     */
    internal val mailModuleTracker: MailModuleTrackerInterface? by lazy { trackerHelper as? MailModuleTrackerInterface }

    internal val doubleClickInterstitialCallback =
        object : DoubleClickInterstitialCallback {
            override fun onInterstitialDisplay() {
                _interstitialEventLiveData.postValue(InterstitialEvent.Display)
            }

            override fun onInterstitialDismiss() {
                _interstitialEventLiveData.postValue(InterstitialEvent.Dismiss)
            }

            override fun onInterstitialFailedToLoad() {
                _interstitialEventLiveData.postValue(InterstitialEvent.LoadFailed)
            }
        }

    /**
     * Starts true so the first updatePclState run counts a display. Each run clears it, and
     * handleStartAfterRotation raises it again when the rotation is unchanged.
     */
    private var shouldIncreaseCountIfPclPresent: Boolean = true

    /**
     * Runs in declaration order, so the flows and LiveData declared above already exist when the
     * first list is set from saved state.
     */
    init {
        handleInstanceStateBundle()
    }

    val mailsUpdateLiveData: LiveData<MailListAdapterUpdate>
        get() = _mailsUpdateLiveData

    val showToastLiveData: LiveData<Event<Int>>
        get() = _showToastLiveData

    val undoablesLiveData: LiveData<List<MailUndoable>>
        get() = _undoablesLiveData

    val undoableSwipeConfirmDialogLiveData: LiveData<Long>
        get() = _undoableSwipeConfirmDialogLiveData

    val swipeToUpsellEntryPointReadyLiveData: LiveData<Boolean>
        get() = _swipeToUpsellEntryPointReadyLiveData

    val categoriesHeaderLayoutIsExpanded: LiveData<Boolean>
        get() = _categoriesHeaderLayoutIsExpanded

    val pclActionDelegateLiveData: LiveData<PCLMessage>
        get() = _pclActionDelegateLiveData

    val adConfigurationPairLiveData: LiveData<MailListAdConfiguration>
        get() = _adConfigurationPairLiveData

    val undoableSwipeConfirmDialogLiveDataOverlayItem: LiveData<Long?>
        get() = _undoableSwipeConfirmDialogLiveDataOverlayItem

    val showSpotLightLiveData: LiveData<Event<SpotLightMode>>
        get() = _showSpotLightLiveData

    fun isThereAnySelectedItem(): Boolean = selectedMailItems.isNotEmpty()

    /**
     * Restores the account and list saved for the fragment; toMailList chooses among order,
     * search, folder and InvalidFolder.
     */
    private fun handleInstanceStateBundle() {
        val accountId = savedStateHandle.get<Long>("MailListFragment.AccountId")!!
        setAccountIdAndMailListGroup(accountId, savedStateHandle.toMailList())
    }

    /**
     * Synchronized so two calls cannot interleave cancelling and creating scopes. The order
     * matters: cancel the old scope, create a new scope and deferred, post filters, start the
     * setup and ad flows, then collect once the deferred completes.
     */
    @Synchronized
    internal fun setupFlows(accountId: Long, list: MailList) {
        // Cancels mailListScope if a mailList was set previously
        mailListScope?.cancel()
        mailListScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        deferredUntilMailListLoaded = CompletableDeferred()
        // postValue because setFolder calls this from a background coroutine.
        _folderFilterLiveData.postValue(filters.getFor(list))
        // The list's representations (folder rows, unified folders, search or order) set the
        // current mail list; the first one completes the deferred.
        mailListScope?.launch(backgroundDispatcher) {
            MailListFlowSetup(list, this@MailListFragmentViewModel, accountId)()
        }
        // Started in the new scope, so ad reloads from an earlier list stop with that scope.
        initAdLoadedFlow()
        // Waits until the mail list has been loaded
        mailListScope?.launch(backgroundDispatcher) {
            // Categories state and collection wait for the list to load, so currentMailList and
            // folderType hold this list's values when collectMailList reads them.
            deferredUntilMailListLoaded?.await()
            _categoriesHeaderLayoutIsExpanded.postValue(
                mailListModuleAdapter.isCategoryNavigationExpanded(accountId),
            )
            // The account uuid is resolved here, inside the coroutine, for the account passed to
            // setupFlows.
            collectMailList(accountId, getAccountUuid(accountId), list)
        }
    }

    /**
     * Passes currentMailList and folderType as they are at call time. filterFlags defaults to the
     * saved filters for the list. Every update goes through postAdapterUpdate, which drops updates
     * for a folder that is no longer current. Suspends until the flow ends or its scope is
     * cancelled.
     */
    internal suspend fun collectMailList(
        accountId: Long,
        accountUuid: String,
        list: MailList,
        filterFlags: Set<MailFilter> = filters.getFor(list),
    ) {
        collectMailListUseCase(
            accountId,
            accountUuid,
            list,
            currentMailList,
            filterFlags,
            folderType,
        ).collect { update ->
            postAdapterUpdate(update)
        }
    }

    /**
     * The handler logs failures instead of letting them reach the scope. Under SupervisorJob, a
     * failing ad loader does not cancel mail list collection. collectLatest drops handling of an
     * older ad event when a newer one arrives.
     */
    private fun initAdLoadedFlow() {
        val handler = CoroutineExceptionHandler { _, it ->
            Timber.w(it, "Exception while loading the adds.")
        }
        mailListScope?.launch(handler + backgroundDispatcher) {
            programmaticInboxAdLoaderWrapper.initAdFlow().collectLatest {
                // An inbox ad finished loading: the current update is posted again, so the rows
                // are bound anew and an ad row picks up its loaded ad.
                _mailsUpdateLiveData.value?.let { update -> _mailsUpdateLiveData.postValue(update) }
            }
        }
    }

    /**
     * A unified account with at least one folder gets one merged representation. Any other case
     * clears currentMailList; the null is not emitted, so flows keep the previous representation.
     */
    internal fun onUnifiedInboxFoldersChanged(accountId: Long, folders: List<FolderRepresentation>) {
        when {
            isAccountUnified(accountId) && folders.isNotEmpty() -> {
                currentMailList = folders.unifiedFolderToFolder()
                updateListOfSupportedActions()
            }

            else -> {
                currentMailList = null
            }
        }
    }

    /**
     * Uses folderType and accountId at call time, so currentMailList must be assigned first. Enum
     * valueOf throws IllegalArgumentException for a name that has no MailListAction constant.
     */
    private fun updateListOfSupportedActions() {
        listOfSupportedActions = mailListModuleAdapter.getListOfSupportedActions(
            folderType,
            accountId,
        ).map { MailListAction.valueOf(it) }
    }

    /**
     * Merges the unified inbox folders into one row. It is refreshing if any folder refreshes, and
     * its last sync is the newest one. Example: lastSynced 10 and 30, one refreshing, gives
     * refreshing true and lastSynced 30. maxOf throws on an empty list, so the caller checks
     * isNotEmpty first.
     */
    private fun List<FolderRepresentation>.unifiedFolderToFolder() = FolderRepresentation(
        FolderTypes.UNIFIED_INBOX_FOLDER_ID,
        false,
        FolderTypes.FOLDER_TYPE_UNIFIED_INBOX,
        "",
        any { it.isRefreshing },
        maxOf { it.lastSynced },
        0,
        AccountTypes.UNIFIED_ACCOUNT_ID,
    )

    /**
     * Assigns first so that updateListOfSupportedActions and folderType see the new list. Expiry
     * days and last sync only apply to folders.
     */
    internal fun onMailListChanged(mailList: MailListRepresentation?) {
        currentMailList = mailList
        updateListOfSupportedActions()
        if (mailList is FolderRepresentation) {
            saveExpiryDaysIfChanged(mailList)
            _lastSyncLiveData.postValue(mailList.lastSynced)
        }
    }

    val accountId: Long
        get() = selectedAccountId.value

    /**
     * Both branches return the representation's own type whenever a list is set; only a null list
     * falls back.
     */
    val folderType: Int
        get() = currentMailList.let { representation ->
            when {
                representation is FolderRepresentation && !representation.isVirtual -> representation.type
                // 16 is used when no mail list is set
                else -> representation?.type ?: FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER
            }
        }

    /**
     * Search and order lists get no ad configuration.
     */
    internal suspend fun setAdPlacement(mailList: MailListRepresentation?) {
        if (mailList is FolderRepresentation) {
            val adConfig = createAdConfiguration(mailList, accountId)
            _adConfigurationPairLiveData.postValue(adConfig)
        }
    }

    /**
     * Stores new expiry days only when an update was posted for this same folder and its value
     * differs. Example: the last update has folder 7 with 30 days and the folder arrives with 60,
     * so 60 is stored; for another folder id nothing changes.
     */
    private fun saveExpiryDaysIfChanged(folder: FolderRepresentation) {
        val mailsUpdateLiveData = mailsUpdateLiveData.value

        if (mailsUpdateLiveData != null && folder.expiryDays?.toInt() != null) {
            val adapterUpdateFolderExpiryDays: Int = folder.expiryDays.toInt()

            if (mailsUpdateLiveData.folderUpdate.folderId == folder.id &&
                mailsUpdateLiveData.folderUpdate.folderExpiryDays != adapterUpdateFolderExpiryDays
            ) {
                this@MailListFragmentViewModel.folderExpiryDaysFromMailList =
                    adapterUpdateFolderExpiryDays
            }
        }
    }

    /**
     * When the data carries a folder id, it must equal the current folder's id. If the current
     * list is not a folder, the inner let yields null and the folder types are compared instead.
     * When the data has no folder id, only the types are compared.
     */
    private fun isSameFolder(trustedMailData: TrackingData.TrustedMailData): Boolean {
        return trustedMailData.folderId
            ?.toLong()
            ?.let { folderIDFromMailData ->
                val currentFolderId = (this.currentMailList as? FolderRepresentation)?.id
                currentFolderId?.let { folderId -> folderIDFromMailData == folderId }
            } ?: (trustedMailData.folderType == this.currentMailList?.type)
    }

    // The current list's own account: selectedAccountId follows it only once the main thread has run.
    private fun isOtherAccountOrFolder(accountId: Long, folder: Folder): Boolean =
        accountId != (currentMailList?.accountId ?: this.accountId) || folder != mailList

    /**
     * Folders go through setFolder, which resolves the account asynchronously; search and order
     * lists are set up at once on the calling thread.
     */
    fun setList(accountId: Long, list: MailList, accountChanged: Boolean = false) {
        if (list is Folder) {
            setFolder(list, accountChanged)
        } else {
            setupFlows(accountId, list)
        }
    }

    /**
     * previousFolder is captured before launching, so later comparisons use the list shown when
     * setFolder was called. A CancellationException is also an Exception, so a job cancelled by a
     * newer call ends in the catch block and is logged.
     */
    private fun setFolder(folder: Folder, accountChanged: Boolean) {
        val previousFolder = currentMailList as? FolderRepresentation
        // && binds tighter than ||. The folder counts as changed when the account changed, when
        // there was no previous folder, or when both the id and the virtual flag differ. Example:
        // previous id 5, non-virtual, and new id 9, non-virtual, gives false.
        isPclFolderChanged = accountChanged ||
            previousFolder == null ||
            previousFolder.id != folder.folderId && previousFolder.isVirtual != folder.isVirtual
        setFolderJob?.cancel()
        setFolderJob = viewModelScope.launch(backgroundDispatcher) {
            try {
                val accountId = mailListRepo.getAccountIdOfFolder(folder).toLong()
                // ids <= 0 other than -200 are replaced by the account's default folder
                val targetFolder = if (folder.folderId > 0L || folder.folderId == FolderTypes.UNIFIED_INBOX_FOLDER_ID) {
                    folder
                } else {
                    getDefaultFolder(accountId)
                }
                // The drawer selection is skipped for virtual folders while one inbox is active
                // for the selected account, unless the account changed.
                if (shouldSetFolderInDrawer(targetFolder) || accountChanged) {
                    mailListModuleAdapter.setSelectedFolderAndAccountInDrawer(targetFolder, accountId)
                }
                ensureActive() // stop here if a newer setFolder call cancelled this job
                setupFlows(accountId, targetFolder)
                // A refresh runs only when the folder id or virtual flag differs from the folder
                // shown before, so re-selecting the same folder does not refresh it.
                if (previousFolder !is FolderRepresentation ||
                    targetFolder.folderId != previousFolder.id ||
                    targetFolder.isVirtual != previousFolder.isVirtual
                ) {
                    refreshFolder(accountId, targetFolder)
                }
                mailListModuleAdapter.updateLastVisitDateOfFolder(accountId, targetFolder)
            } catch (e: Exception) {
                Timber.w(e, "couldn't load folder")
            }
        }
    }

    /**
     * Checks the feature against this.accountId, the selected account, not the account just
     * resolved for the folder.
     */
    private fun shouldSetFolderInDrawer(folder: Folder): Boolean =
        !featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId) ||

            !folder.isVirtual

    /**
     * Rebuilds a MailList from the current representation on every access. With no representation,
     * it reads the list saved for the fragment.
     */
    val mailList: MailList
        get() = currentMailList?.let { mailListRepresentation ->
            when (mailListRepresentation) {
                is FolderRepresentation -> Folder.withFolderId(
                    mailListRepresentation.id,
                    mailListRepresentation.isVirtual
                )

                is SearchQueryRepresentation -> SearchQuery(
                    mailListRepresentation.accountId,
                    mailListRepresentation.query
                )

                is OrderRepresentation -> Order(mailListRepresentation.remoteMailUids)
            }
        } ?: savedStateHandle.toMailList()

    /**
     * Example: moving from the placeholder account to 42 counts as changing but not as changed, so
     * the spotlight check runs but the drawer is not forced. Moving from 42 to 43 sets both. The
     * tracker is only told about folder lists.
     */
    fun setAccountIdAndMailListGroup(accountId: Long, list: MailList) {
        val accountIsChanging = this.selectedAccountId.value != accountId
        // leaving the placeholder account id -333 does not count as an account change
        val accountChanged = accountIsChanging && this.selectedAccountId.value != AccountTypes.ACCOUNT_ID_INVALID
        if (accountIsChanging) {
            this.shouldDisplaySpotLight()
        }
        setList(accountId, list, accountChanged)

        if (list is Folder) {
            viewModelScope.launch {
                mailModuleTracker?.setAccountAndFolder(accountId, list)
            }
        }
    }

    /**
     * Synchronized because updates arrive from several coroutines. A folder update for another
     * account or folder is dropped. Each accepted update also re-evaluates the PCL message and
     * applies any stored expiry days. postValue only delivers the latest value posted before the
     * main thread runs.
     */
    @Synchronized
    internal fun postAdapterUpdate(adapterUpdate: MailListAdapterUpdate) {
        if (
            adapterUpdate.mailList is Folder &&
            isOtherAccountOrFolder(adapterUpdate.accountId, adapterUpdate.mailList)
        ) {
            return
        }

        updatePclState(
            folderType,
            accountId
        )
        val updateWithExpiryDays = this.folderExpiryDaysFromMailList?.let {
            adapterUpdate.copy(
                folderUpdate = adapterUpdate.folderUpdate.copy(folderExpiryDays = it),
            )
        } ?: adapterUpdate

        this._mailsUpdateLiveData.postValue(updateWithExpiryDays)
    }

    /**
     * The default argument is read at call time, so it follows the currently selected account.
     */
    fun getAccountUuid(accountId: Long = this.accountId): String =
        mailListModuleAdapter.getAccountUuid(accountId)

    /**
     * The expanded state is always stored for the given account, but the UI is only updated when
     * that account is the current one. Re-posting the current update makes the rows bind again
     * with the new header state.
     */
    fun setCategoriesHeaderLayoutIsExpanded(isVisible: Boolean, accountUUid: String = this.getAccountUuid()) {
        mailListModuleAdapter.setCategoryNavigationExpanded(accountUUid, isVisible)

        if (accountUUid == this.getAccountUuid()) {
            this._categoriesHeaderLayoutIsExpanded.postValue(isVisible)
            mailsUpdateLiveData.value?.let { postAdapterUpdate(it) }
        }
    }

    /**
     * Does nothing for search and order lists. The folder's own account is looked up on the
     * background dispatcher, so it may differ from the selected account.
     */
    fun refreshFolder(showRefreshIndicator: Boolean = false) {
        val localMailList = mailList
        if (localMailList !is Folder) return

        viewModelScope.launch(backgroundDispatcher) {
            val currentFolderAccountId = mailListRepo.getAccountIdOfFolder(localMailList)
            refreshFolder(currentFolderAccountId, localMailList, showRefreshIndicator)
        }
    }

    /**
     * The callback launches the refresh starter in viewModelScope and returns Unit at once, so
     * fixInvalidFolderOrAccount returns without waiting for the refresh.
     */
    internal suspend fun refreshFolder(accountId: Long, mailList: MailList, showRefreshIndicator: Boolean = false) {
        if (mailList !is Folder) return

        val callback: suspend (Long, Folder) -> Unit = { updatedAccountId: Long, folder: Folder ->
            viewModelScope.launch(backgroundDispatcher) {
                MailListFragmentViewModelFolderRefreshStarter(showRefreshIndicator, this@MailListFragmentViewModel, mailList, updatedAccountId, folder)
                    .invoke(this)
            }
            Unit
        }
        fixInvalidFolderOrAccount(
            accountId,
            mailList,
            callback
        )
    }

    /**
     * After the spam setting is updated, a list of unknown folder type on the same account
     * switches to the default folder; any other case refreshes the current folder. Callers can
     * wait on the returned job.
     */
    internal fun onThreeWaySpamRemoved(accountUuid: String): Job {
        return viewModelScope.launch {
            mailListModuleAdapter.updateSpamSetting(accountUuid)
            if (folderType == FolderTypes.FOLDER_TYPE_UNKNOWN && getAccountUuid() == accountUuid) {
                setList(accountId, mailListModuleAdapter.getDefaultFolder(accountId))
            } else {
                refreshFolder()
            }
        }
    }

    /**
     * There are three outcomes. A known or unified account with a usable folder goes straight to
     * the callback. An invalid folder, or a virtual one without smart folders, switches to the
     * account's default folder first. An unknown account falls back to the default account on the
     * main dispatcher. If there is no default account, nothing happens.
     */
    internal suspend fun fixInvalidFolderOrAccount(
        accountId: Long,
        folder: Folder,
        callback: suspend (Long, Folder) -> Unit
    ) {
        if (accountId == AccountTypes.UNIFIED_ACCOUNT_ID || mailListModuleAdapter.getAccountUUID(accountId).isNotEmpty()) {
            if ((!folder.isVirtual || isSmartFolderFeatureActivatedForAccount(getAccountUuid(accountId))) &&
                folder != Folder.InvalidFolder
            ) {
                callback(accountId, folder)
            } else {
                val defaultFolder = mailListModuleAdapter.getDefaultFolder(accountId)
                setList(accountId, defaultFolder)
                callback(accountId, defaultFolder)
            }
        } else {
            mailListModuleAdapter.getDefaultAccountId()?.let { defaultAccountId ->
                val defaultFolder = mailListModuleAdapter.getDefaultFolder(defaultAccountId)
                viewModelScope.launch(Dispatchers.Main) {
                    MailListFragmentViewModelDefaultAccountFallback(this@MailListFragmentViewModel, defaultAccountId, defaultFolder, callback)
                        .invoke(this)
                }
            }
        }
    }

    /**
     * mailListScope is not tied to viewModelScope, so it is cancelled here explicitly along with
     * the ad loader.
     */
    override fun onCleared() {
        super.onCleared()
        mailListScope?.cancel()
        programmaticInboxAdLoaderWrapper.cleanUp()
    }

    suspend fun getDefaultFolder(accountId: Long): Folder {
        return mailListModuleAdapter.getDefaultFolder(accountId)
    }

    /**
     * Tracking only fires when no refresh indicator is showing, and it runs in its own coroutine.
     * loadMoreMails is called whether or not tracking happens.
     */
    fun listScrolled(dy: Int, lastVisibleItemPosition: Int, itemCount: Int) {
        if (
            endlessScrollDecider.shouldLoadMoreMails(
                dy,
                lastVisibleItemPosition,
                itemCount
            )
        ) {
            Timber.i("Reached endless scroll load more point.")

            viewModelScope.launch {
                val progressBar = showRefreshIndicatorFlow.firstOrNull() ?: false

                if (!progressBar) {
                    trackerHelper.callTracker(accountId, MailListTrackerSections.LOAD_MORE_MAILS_SCROLL, "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}")
                }
            }

            loadMoreMails(false)
        }
    }

    /**
     * Only folders can load more. Example: two scroll triggers during a running load set the flag
     * twice, but the holder loads a single extra page and then clears the flag.
     */
    fun loadMoreMails(wasLoadMoreMailsButtonPressed: Boolean) {
        if (currentMailList is FolderRepresentation) {
            viewModelScope.launch(backgroundDispatcher) {
                if (mutex.isLocked) {
                    loadOneMorePage = true
                } else {
                    mutex.withLock {
                        loadMoreMailsOperation(wasLoadMoreMailsButtonPressed)
                    }
                    if (loadOneMorePage) {
                        loadOneMorePage = false
                        loadMoreMails(wasLoadMoreMailsButtonPressed)
                    }
                }
            }
        }
    }

    /**
     * Marks the folder refreshing and raises the manual refresh flag, which shows the indicator
     * until a non-refreshing representation arrives. Example: 50 rows before and 50 after a button
     * press post the toast event; scroll-triggered loads never do.
     */
    private suspend fun loadMoreMailsOperation(wasLoadMoreMailsButtonPressed: Boolean) {
        val mailList = mailList
        if (mailList is Folder) {
            mailListRepo.updateFolderIsRefreshing(mailList, true)
            _isManualRefreshFlow.emit(true)

            val amountOfMailsBefore = mailsUpdateLiveData.value?.newListItems?.size ?: 0
            mailListModuleAdapter.loadMoreMails(accountId, mailList)
            val amountOfMailsAfter = mailsUpdateLiveData.value?.newListItems?.size ?: 0

            if (wasLoadMoreMailsButtonPressed && amountOfMailsBefore >= amountOfMailsAfter) {
                _showToastLiveData.postValue(Event(123))
            }
        }
    }

    fun isConnectedToInternet(): Boolean {
        return mailListModuleAdapter.isConnectedToInternet()
    }

    fun isSwipeEnabledFolder(): Boolean {
        return FolderTypes.isSwipeEnabledFolder(folderType)
    }

    private fun isDeletionUndoable() = FolderTypes.isDeletionUndoable(folderType)

    /**
     * Only content rows react. The mail is deleted at once when the folder's deletions are
     * undoable or the user opted to skip confirmation; otherwise the confirmation and overlay get
     * its id. An undo entry is added only for mail rows in undoable folders. Assigning value
     * requires the main thread.
     */
    fun mailListItemSwiped(mailEntry: MailListItem) {
        if (mailEntry is MailListContentItem) {
            if (isDeletionUndoable() || mailListModuleAdapter.directlyDeleteNotUndoableSwipes()) {
                deleteMails(setOf(mailEntry.id))
            } else {
                _undoableSwipeConfirmDialogLiveData.value = mailEntry.id
                _undoableSwipeConfirmDialogLiveDataOverlayItem.value = mailEntry.id
            }
            if (mailEntry is MailListMailItem && isDeletionUndoable()) {
                swipeUndoHandler.addUndoable(MailListFragmentViewModelSwipeUndoable(mailEntry))
            }
        }
    }

    /**
     * folderType and accountId are read when the coroutine runs on the background dispatcher, not
     * when deleteMails is called.
     */
    fun deleteMails(mailIds: Set<Long>): Job {
        return viewModelScope.launch(backgroundDispatcher) {
            mailListModuleAdapter.deleteMails(folderType, mailIds, accountId)
        }
    }

    /**
     * The undo list is read before resetUndoableActions clears it, so the launched coroutine
     * restores the mails that were pending.
     */
    fun executeUndoableActions() {
        swipeUndoHandler.discardUndos()

        val undoableMails = undoablesLiveData.value
        if (undoableMails != null) {
            viewModelScope.launch(backgroundDispatcher) {
                undoDeletions(undoableMails)
            }
        }

        resetUndoableActions()
    }

    /**
     * Groups undoables by source folder, one adapter call per folder. Example: mails 1 and 2 from
     * folder A, with 2 starred, and mail 3 from folder B give calls (A, [1, 2], [2]) and (B, [3],
     * []).
     */
    suspend fun undoDeletions(undoables: List<MailUndoable>) {
        val sourceFolderIds = undoables.map { it.sourceFolderId }.toSet()
        for (folderId in sourceFolderIds) {
            val undoneItemsForFolder = undoables.filter { it.sourceFolderId == folderId }
            val ids = undoneItemsForFolder.map { it.id }
            val starredIds = undoneItemsForFolder.filter { it.isStarred }.map { it.id }
            mailListModuleAdapter.undoDeletion(folderType, folderId, ids, starredIds)
        }
    }

    /**
     * An empty list makes isUndoUiCurrentlyShown return false for the undo handler.
     */
    fun resetUndoableActions() {
        _undoablesLiveData.value = emptyList()
    }

    fun setDirectlyDeleteNotUndoableSwipes(directlyDelete: Boolean) {
        mailListModuleAdapter.setDirectlyDeleteNotUndoableSwipes(directlyDelete)
    }

    fun startMailCompose(activity: Activity, accountId: Long) {
        mailListModuleAdapter.startMailCompose(activity, accountId)
    }

    fun toggleStar(mailAccountId: Long, mailId: Long, starred: Boolean) {
        mailListModuleAdapter.toggleStar(mailAccountId, mailId, starred)
    }

    fun isStarSupported(): Boolean {
        return listOfSupportedActions.contains(MailListAction.STAR)
    }

    /**
     * Returns null when no list is set. Search clicks pass the uuids of every mail row currently
     * listed, and order clicks pass the order's remote uids. Folder clicks pass the filters active
     * for the list.
     */
    fun mailListItemClicked(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        snackbarContainer: View,
    ): Unit? = currentMailList?.let {
        when (it) {
            is SearchQueryRepresentation -> mailListModuleAdapter.onSearchListItemClick(
                requireActivity = activity,
                currentAccountId = accountId,
                mailListItem = mailListMailItem,
                selectedFolders = _mailsUpdateLiveData.value?.newListItems
                    ?.filterIsInstance<MailListMailItem>()?.map { item -> item.uuid!! } as ArrayList<String>,
                searchQuery = it.query,
            )
            is OrderRepresentation -> mailListModuleAdapter.onOrdersListItemClick(
                requireActivity = activity,
                mailListItem = mailListMailItem,
                selectedFolders = it.remoteMailUids,
            )
            else -> mailListModuleAdapter.onFolderListItemClick(
                item = mailListMailItem,
                itemFolderType = folderType,
                requireActivity = activity,
                snackBarContainer = snackbarContainer,
                mailFilters = filters.getFor(mailList),
            )
        }
    }

    fun trackLoadMore() = viewModelScope.launch(backgroundDispatcher) {
        trackerHelper.callTracker(
            accountId = accountId,
            trackerSection = MailListTrackerSections.LOAD_MORE_MAILS_CLICKED,
            label = "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}"
        )
    }

    fun trackAttachmentClick() = viewModelScope.launch(backgroundDispatcher) {
        trackerHelper.callTracker(
            accountId = accountId,
            trackerSection = MailListTrackerSections.MAILLIST_ATTACHMENT_CLICK,
            label = "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}"
        )
    }

    /**
     * Folder lists track the current folder type. Search and order lists look up the mail's own
     * folder type and build a label such as "source=tnt&foldername=" followed by the folder label.
     * Without the module tracker interface nothing is tracked.
     */
    fun trackItemStarClick(mailListUIItem: MailListMailItem) =
        viewModelScope.launch(backgroundDispatcher) {
            if (trackerHelper is MailModuleTrackerInterface) {
                if (currentMailList is FolderRepresentation) {
                    val folderTracker = trackerHelper as MailModuleTrackerInterface
                    folderTracker.trackMailAction(
                        MailListTrackerSections.MAILLIST_TOGGLE_STAR_INLINE,
                        folderType,
                        setOf(mailListUIItem.id),
                        accountId
                    )
                } else {
                    val mailListFolderType = mailListRepo.getFolderTypeForMailId(mailListUIItem.id)
                    val source =
                        "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(
                            mailListFolderType,
                            mailListUIItem.accountId
                        )}"
                    val isFts = mailListModuleAdapter.isFullTextSearchFeatureEnabled(accountId)

                    val searchType = when (currentMailList) {
                        is OrderRepresentation -> "source=tnt"
                        else -> if (isFts) "source=FTS" else "source=search"
                    }
                    trackerHelper.callTracker(
                        accountId = accountId,
                        trackerSection = MailListTrackerSections.MAILLIST_TOGGLE_STAR_INLINE,
                        label = "$searchType&$source"
                    )
                }
            }
        }

    /**
     * Tracks only folders, and skips the placeholder account id.
     */
    fun trackTabSelected() = viewModelScope.launch(backgroundDispatcher) {
        if (trackerHelper is MailModuleTrackerInterface) {
            (currentMailList as? FolderRepresentation)?.let { folder ->
                // the reserved account id -333 is not tracked
                if (accountId != AccountTypes.ACCOUNT_ID_INVALID) {
                    val folderData = Folder.withFolderId(
                        folderId = folder.id, isVirtual = folder.isVirtual
                    )
                    val folderTracker = trackerHelper as MailModuleTrackerInterface
                    folderTracker.onTabSelectedMaillist(folderData, accountId)
                }
            }
        }
    }

    fun trackFolderManagementClick() = viewModelScope.launch(backgroundDispatcher) {
        trackerHelper.callTracker(
            accountId,
            MailListTrackerSections.MAILLIST_FOLDER_MANAGEMENT_CLICK,
        )
    }

    /**
     * Folder lists send an empty search type; search and order lists track the swiped mail's own
     * folder type.
     */
    fun trackDeleteBySwipe(mailId: Long) = viewModelScope.launch(backgroundDispatcher) {
        if (trackerHelper is MailModuleTrackerInterface) {
            val isFts = mailListModuleAdapter.isFullTextSearchFeatureEnabled(accountId)

            val trackedFolderType = when (currentMailList) {
                is SearchQueryRepresentation, is OrderRepresentation -> {
                    // get folder type of the mail
                    mailListRepo.getFolderTypeForMailId(mailId)
                }
                else -> {
                    // get folder type for the current folder
                    folderType
                }
            }

            val searchType = when (currentMailList) {
                is SearchQueryRepresentation ->
                    if (isFts) "source=FTS" else "source=search"
                is OrderRepresentation -> "source=tnt"
                else -> ""
            }

            val folderTracker = trackerHelper as MailModuleTrackerInterface
            folderTracker.trackMailAction(
                MailListTrackerSections.MAILLIST_DELETE_BY_SWIPE,
                trackedFolderType,
                setOf(mailId),
                accountId,
                searchType
            )
        }
    }

    /**
     * Posts true only when both feature flags are on and the adapter reports the entry point
     * available; otherwise it posts false. A thrown exception is reported as a handled crash and
     * posts nothing.
     */
    fun initSwipeToUpsellEntryPoint(accountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                val isIAPUpsellFeatureFlagEnabledForAccount =
                    featureManagerModuleAdapter.isIAPUpsellFeatureActivatedForAccount(accountId)
                if (isIAPUpsellFeatureFlagEnabledForAccount &&
                    featureManagerModuleAdapter.isSwipe2UpsellFeatureActivatedForAccount(accountId)
                ) {
                    val isOneClickBuyPossible = mailListModuleAdapter.isGMXCom(accountId)
                    val entryPointAvailable =
                        mailListModuleAdapter.isEntryPointAvailableBlocking(isOneClickBuyPossible)
                    _swipeToUpsellEntryPointReadyLiveData.postValue(entryPointAvailable)
                } else {
                    _swipeToUpsellEntryPointReadyLiveData.postValue(false)
                }
            } catch (exception: Exception) {
                mailListModuleAdapter.submitHandledCrash(
                    exception,
                    "Validating swipe2upsell entry point failed"
                )
            }
        }
    }

    /**
     * The default image position of -1 is passed on unchanged; failures are logged, not rethrown.
     */
    fun trackInboxAd(mailListItem: MailListItem, trackerType: TrackerType, imagePosition: Int = -1) {
        val trackInboxAdExceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackInboxAdExceptionHandler) {
            mailListModuleAdapter.track(mailListItem, trackerType, imagePosition)
        }
    }

    /**
     * mediaCode is passed as the item position. Nothing is tracked unless the purchase upsell
     * feature is on for the selected account.
     */
    fun trackPixelsForUpsellBottomSheet(trackerSection: TrackerSection, mediaCode: String) {
        val trackPixelsForUpsellBottomSheetExceptionHandler =
            CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackPixelsForUpsellBottomSheetExceptionHandler) {
            if (featureManagerModuleAdapter.isIAPUpsellFeatureActivatedForAccount(accountId)) {
                mailListModuleAdapter.track(
                    currentAccountId = accountId,
                    trackerSection = trackerSection,
                    trackingLabels =
                        mailListModuleAdapter.getTrackingLabelsForSwipeToDeleteEntryPoint(
                            isGmxEntryPoint =
                                mailListModuleAdapter
                                    .isGMXCom(accountId),
                        ),
                    mailListItemPosition = mediaCode,
                )
            }
        }
    }

    /**
     * The default time is taken at call time. Example: lastTracked 1,000 and currentTime
     * 86,401,000 give exactly 24 hours, which is not strictly greater, so nothing is tracked; a
     * millisecond later the display URLs fire and lastTracked is stored. An unknown uuid tracks
     * nothing.
     */
    fun trackInboxAdDisplayed(
        mailItemUuid: String,
        currentTime: Long = timeProvider.currentTimeMillis,
    ) {
        val trackInboxAdDisplayedExceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackInboxAdDisplayedExceptionHandler) {
            inboxAdsRepository
                .getInboxAdByUuid(mailItemUuid)
                ?.takeIf {
                    // display pixels are tracked at most once per day
                    it.lastTracked + 24 * 60 * 60 * 1000L < currentTime
                }?.run {
                    displayTrackingUrls.forEach { url -> mailListModuleAdapter.trackCustomUrl(url) }
                    lastTracked = currentTime
                    inboxAdsRepository.updateSuspend(this)
                }
            Timber.d("tracked DisplayPixel of IBAs")
        }
    }

    /**
     * Returns whether the mail was tracked, which requires the module tracker interface and a
     * matching folder.
     */
    fun trackVisibleTrustedMail(trustedMailData: TrackingData.TrustedMailData): Boolean {
        if (trackerHelper is MailModuleTrackerInterface && isSameFolder(trustedMailData)) {
            (trackerHelper as MailModuleTrackerInterface).trackingTrustedMail(
                trustedMailData.trustedLogoId,
                trustedMailData.trustedCheckId,
                MailListTrackerSections.MAILLIST_TRUSTED,
                folderType,
                accountId,
            )
            return true
        }
        return false
    }

    /**
     * Returns true whenever the module tracker interface is present.
     */
    fun trackVisiblePGAMail(pgaMailData: TrackingData.PGAMailData): Boolean {
        if (trackerHelper is MailModuleTrackerInterface) {
            (trackerHelper as MailModuleTrackerInterface).trackingPGAMail(
                pgaMailData,
                MailListTrackerSections.PGA_MAILLIST,
            )
            return true
        }
        return false
    }

    fun trackDiscountOfferClickInPGAMail(pgaMailData: TrackingData.PGAMailData) {
        if (trackerHelper is MailModuleTrackerInterface) {
            (trackerHelper as MailModuleTrackerInterface).trackingPGAMail(
                pgaMailData,
                MailListTrackerSections.PGA_MAILLIST_DISCOUNT_OFFER_CLICKED,
            )
        }
    }

    fun isOneInboxFeatureActivatedForAccount(): Boolean =
        featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)

    internal suspend fun isSmartFolderFeatureActivatedForAccount(accountUUid: String = getAccountUuid()): Boolean =
        mailListModuleAdapter.isSmartFolderFeatureActivatedForAccount(accountUUid)

    /**
     * The click is always tracked; navigation and the coming-from flag need a host activity.
     */
    fun mailListFolderItemClicked(
        hostActivity: HostActivityApi?,
        item: MailListVirtualFolderItem,
    ) {
        mailListModuleAdapter.trackMailListSmartCategoryClick(
            accountId,
            item.folderType,
            item.newMailsSenders.size,
        )
        hostActivity?.let { activity ->
            run {
                mailListModuleAdapter.onFolderSelected(
                    activity,
                    accountId,
                    Folder.VirtualFolder(item.folderId),
                    item.folderType,
                )
                mailListModuleAdapter.setComingFrom(
                    activity,
                    FolderTypes.isSmartInboxFolderType(item.folderType),
                )
            }
        }
    }

    /**
     * If the loaded message is neither accepted nor a new display, the shown message is only
     * cleared when the folder disallows PCL or nothing was loaded. Otherwise the loaded message is
     * posted, and a new display also goes to the delegate and raises the display count. Example:
     * nothing shown, message A at count 0, is posted, delegated, and its count becomes 1. A then
     * shown while B at count 2 arrives with both flags cleared, so A stays.
     */
    fun updatePclState(
        folderType: Int,
        accountId: Long,
    ) {
        viewModelScope.launch {
            val message = getPclMessageOrNull(folderType, accountId)
            if (!shouldAcceptDBPclMessage(message) &&
                !isValidStateForDisplayCounterIncrement(
                    message,
                )
            ) {
                if (!BaseFolderHelper.isPclAllowedInFolder(folderType.toLong()) || message == null) {
                    _pclMessage.postValue(null)
                }
            } else {
                _pclMessage.postValue(message)
                if (isValidStateForDisplayCounterIncrement(message)) {
                    _pclActionDelegateLiveData.postValue(message)
                    message?.let { it.displayCounter++ }
                }
            }
            // Both flags are cleared after every run, so each one only affects the first
            // evaluation after it is raised.
            isPclFolderChanged = false
            shouldIncreaseCountIfPclPresent = false
        }
    }

    /**
     * Folders that disallow PCL never read the database.
     */
    private suspend fun getPclMessageOrNull(
        folderType: Int,
        accountId: Long,
    ): PCLMessage? = if (!BaseFolderHelper.isPclAllowedInFolder(folderType.toLong())) {
        null
    } else {
        mailListModuleAdapter.loadMailListPclFromLocalDatabase(accountId).let { optional ->
            if (optional.isPresent) optional.value else null
        }
    }

    /** PCL DISPLAY RULES
     * PCL Messages can be pushed by backend at anytime,
     * so we handle it using flags shouldIncreaseCountIfPclPresent and isPclFolderChanged
     * shouldIncreaseCountIfPclPresent is raised when a start event without rotation change occurs
     */
    fun shouldAcceptDBPclMessage(newPclMessage: PCLMessage?): Boolean =
        (pclMessage.value == null) || (newPclMessage != null && pclMessage.value?.id == newPclMessage.id)

    /**
     * A null message is never a new display.
     */
    fun isValidStateForDisplayCounterIncrement(currentMessage: PCLMessage?): Boolean {
        if (currentMessage == null) {
            return false
        }
        return isPclFolderChanged || currentMessage.displayCounter == 0 || shouldIncreaseCountIfPclPresent
    }

    /** PCL DISPLAY RULES
     * The handleStartAfterRotation event will be raised in two cases
     *
     * 1) Quick app switch - device rotation state will remain same
     * 2) Device rotation - device rotation state will not remain same
     *
     * On a quick app switch (state is same) we set shouldIncreaseCountIfPclPresent = true,
     * on a rotation change we only update deviceRotation.
     */
    fun handleStartAfterRotation(rotation: Int?) {
        // A null rotation leaves both deviceRotation and the flag unchanged.
        rotation ?: return
        if (deviceRotation == rotation) {
            shouldIncreaseCountIfPclPresent = true
        } else {
            deviceRotation = rotation
        }
    }

    /**
     * With no message shown, shouldAcceptDBPclMessage accepts the next loaded message.
     */
    fun onPCLClosed() {
        _pclMessage.postValue(null)
    }

    /**
     * The outer coroutine only starts updatePclState, which launches its own coroutine in
     * viewModelScope and returns at once.
     */
    fun refreshPCl(
        folderType: Int,
        accountId: Long,
    ) {
        viewModelScope.launch(backgroundDispatcher) {
            updatePclState(folderType, accountId)
            Timber.d("isValidStateForDisplayCounterIncrement: call refreshPCl")
        }
    }

    /**
     * Filters are keyed by the current list. setupFlows rebuilds collection so the new set
     * applies, then the change is tracked and saved.
     */
    fun changeFilter(
        filter: MailFilter,
        isActive: Boolean,
    ) {
        if (isActive) {
            filters.addFor(mailList, filter)
        } else {
            filters.removeFor(mailList, filter)
        }

        setupFlows(accountId, mailList)

        (mailList as? Folder)?.let {
            setAccountAndFolderAndTrack(accountId, it, "user changed filter")
        }

        saveFilters()
    }

    /**
     * Writes to the same key the constructor reads through FILTERS_KEY.
     */
    private fun saveFilters() {
        savedStateHandle["MailListFragmentViewModel.Filters"] = filters.getState()
    }

    /**
     * Switches to the background dispatcher; getVirtualFolder runs on the caller's context.
     */
    suspend fun getFolder(folderType: Int): FolderEntity? =
        withContext(backgroundDispatcher) { mailListRepo.getFolder(this@MailListFragmentViewModel.accountId, folderType) }

    suspend fun getVirtualFolder(folderType: Int): VirtualFolderEntity? = mailListRepo.getVirtualFolder(accountId, folderType)

    /**
     * Folder lists pass the folder and type given by the caller. Search and order lists need the
     * handler's activity. With no list set, the click is not handled.
     */
    fun onActionItemClicked(
        actionHandler: MailListMenuActionHandler,
        actionMode: MailListActionMode,
        mailSelector: MailSelectorInterface,
        accountId: Long,
        folder: Folder,
        folderType: Int,
        item: MenuItem,
    ): Boolean =
        when (currentMailList) {
            is FolderRepresentation ->
                mailListModuleAdapter.onActionItemClicked(
                    menuActionHandler = actionHandler,
                    actionMenuCallback = mailSelector,
                    accountId = accountId,
                    selectedFolder = folder,
                    item = item,
                    folderType = folderType,
                )

            is SearchQueryRepresentation ->
                mailListModuleAdapter.onSearchActionItemClicked(
                    actionHandler.getActivity()!!,
                    mailSelector,
                    actionMode,
                    accountId,
                    item,
                )

            is OrderRepresentation ->
                mailListModuleAdapter.onOrderActionItemClicked(
                    actionHandler.getActivity()!!,
                    mailSelector,
                    actionMode,
                    accountId,
                    item,
                )

            null -> false
        }

    /**
     * The flag is set before the move so that the folder reload after it asks the list to scroll
     * to top.
     */
    fun moveMessages(
        selectedIds: Set<Long>,
        targetFolderId: Long,
    ) {
        isMoveAwaitingReload = true
        mailListModuleAdapter.moveMessages(selectedIds, targetFolderId)
    }

    /**
     * Set when mails are moved out of the list; the next folder representation (the folder
     * reloaded after the move) consumes it, so shouldScrollToTop fires once per move.
     */
    @Volatile
    private var isMoveAwaitingReload = false

    /**
     * Reads the flag and clears it, so only the first folder representation after a move returns
     * true.
     */
    private fun FolderRepresentation.isReloadedAfterMove(): Boolean =
        isMoveAwaitingReload.also { isMoveAwaitingReload = false }

    /**
     * While the popup is shown, shouldDisplaySpotLight posts nothing.
     */
    fun setFilterMenuStatus(visible: Boolean) {
        _popupState.value = visible
    }

    /**
     * Deactivating collapses the categories header at once; the adapter call runs in its own
     * coroutine.
     */
    fun onOneInboxChange(
        active: Boolean,
        accountUUid: String,
    ) {
        viewModelScope.launch {
            mailListModuleAdapter.onOneInboxChange(accountUUid, active)
        }

        if (!active) {
            setCategoriesHeaderLayoutIsExpanded(false)
        }
    }

    /**
     * Re-posts the current mail list update so observers render it again.
     */
    fun refreshMailList() {
        // Assigns value, so this must run on the main thread.
        mailsUpdateLiveData.value?.let {
            _mailsUpdateLiveData.value = it
        }
    }

    fun selectCorrectFolderInDrawer(
        parentFragment: Fragment,
        isOneInboxActive: Boolean,
    ): Job = viewModelScope.launch(backgroundDispatcher) {
        mailListModuleAdapter.selectCorrectFolderInDrawer(parentFragment, accountId, isOneInboxActive)
    }

    /**
     * A null or false pgpMail gives false; otherwise the dialog shows when PGP is possible but not
     * enabled for the account.
     */
    fun shouldShowActivatePgpDialog(
        accountId: Long,
        pgpMail: Boolean?,
    ) = pgpMail == true &&

        !mailListModuleAdapter.isPGPEnabled(accountId) &&

        mailListModuleAdapter.isPGPPossible(accountId)

    // folder type 1 is the drafts folder
    fun shouldShowPgpOnDraftsNotSupported(pgpMail: Boolean?) = pgpMail == true && folderType == FolderTypes.FOLDER_TYPE_DRAFTS

    fun preloadAds(accountId: Long) {
        programmaticInboxAdLoaderWrapper.preloadAds(accountId)
    }

    /**
     * Placement is chosen in order: the unified account first, then the folder's type, then the
     * inbox default. Example: a folder on the unified account still gets the unified placement.
     * Without a folder, inbox ads are reported off.
     */
    suspend fun createAdConfiguration(
        folder: FolderRepresentation?,
        currentAccountId: Long,
    ): MailListAdConfiguration {
        val placementLocation =
            when {
                // -100 is the unified inbox account
                AccountTypes.UNIFIED_ACCOUNT_ID == currentAccountId -> AdPlacementLocation.MAILLIST_UNIFIED
                folder != null -> BaseFolderHelper.getAdPlacementForFolder(folder.type)
                else -> AdPlacementLocation.MAILLIST_INBOX_FOLDER
            }
        val inboxAdEnabledFolder =
            if (folder == null) {
                false
            } else {
                mailListRepo.hasInboxAdsInFolder(folder.toFolder())
            }
        return MailListAdConfiguration(placementLocation, inboxAdEnabledFolder)
    }

    /**
     * Smart inbox folder types never allow ads; trash and spam allow them only when
     * areAdsAllowedInTrashOrSpam is set. Example: trash with the flag off gives false.
     */
    fun areAdsAllowedForSelectedFolder(folderType: Int): Boolean =
        !FolderTypes.isSmartInboxFolderType(folderType) &&

            (areAdsAllowedInTrashOrSpam || !listOf(FolderTypes.FOLDER_TYPE_TRASH, FolderTypes.FOLDER_TYPE_SPAM).contains(folderType))

    /**
     * Placeholders count as ads too, so the result is true before any ad has loaded.
     */
    fun isListContainsAds(list: List<MailListItem>): Boolean =
        list.any {
            it is MailListInboxAdItem ||
                it is MailListGoogleInboxAdItem ||
                it is MailListGoogleInboxAdItemPlaceholder ||
                it is MailListCriteoInboxAdItem ||
                it is MailListCriteoInboxAdItemPlaceholder
        }

    /**
     * Notifications tagged for outbox sync or a full quota stay.
     */
    fun cancelActiveNotifications() {
        notificationCanceler.cancelAllNotificationExceptContainingTag("outbox_sync", "mail_quota_full")
    }

    /**
     * The inbox name is used with no list, for the unified account, for the general type while one
     * inbox is on, for search and order lists, and when a name resolves to null. Virtual folders
     * get a resource-based name, other folders their own name.
     */
    fun getFolderDisplayName(): String {
        val inbox = resources.getString(R.string.special_mailbox_name_inbox)

        val mailList = currentMailList ?: return inbox

        return when {
            this.isAccountUnified(mailList.accountId) -> inbox
            this.isOneInboxFeatureActivatedForAccount() && mailList.type == FolderTypes.FOLDER_TYPE_GENERAL -> inbox
            mailList is FolderRepresentation ->
                if (mailList.isVirtual) {
                    BaseFolderHelper.virtualFolderNameFor(resources, mailList.type, mailList.name)
                } else {
                    mailList.name
                }
            else -> inbox
        } ?: inbox
    }

    fun trackOnResume(firstStart: Boolean) {
        // The resume is tracked once, for the first mail list shown; the collector then cancels
        // this coroutine.
        viewModelScope.launch(backgroundDispatcher) {
            // The collector receives this coroutine's scope, which lets it cancel collection after
            // the first representation.
            selectedMailListRepresentationFlow
                .filter(MailListFragmentViewModelNonNullRepresentationFilter())
                .collect(TrackOnResumeCollector(this@MailListFragmentViewModel, firstStart, this))
        }
    }

    /**
     * uptimeMillis does not count deep sleep, so time spent asleep does not advance the timeout.
     */
    fun saveLastSwipeTime() {
        lastSwipeTime = SystemClock.uptimeMillis()
    }

    // More than one second since the last swipe
    fun isMailSelectionTimeOutPassed(): Boolean {
        // Example: a swipe at 5,000 gives false at 6,000 and true at 6,001.
        return (SystemClock.uptimeMillis() - lastSwipeTime) > 1000L
    }

    /**
     * Returns false when the id was already selected.
     */
    fun addToSelectedItems(mailId: Long): Boolean {
        return selectedMailItems.add(mailId)
    }

    fun isItemAlreadySelected(mailId: Long): Boolean {
        return selectedMailItems.contains(mailId)
    }

    /**
     * Returns false when the id was not selected.
     */
    fun removeFromSelectedItem(mailId: Long): Boolean {
        return selectedMailItems.remove(mailId)
    }

    /**
     * postValue allows the overlay to be cleared from any thread.
     */
    fun removeUndoableSwipeConfirmDialogLiveDataOverlayItem() {
        _undoableSwipeConfirmDialogLiveDataOverlayItem.postValue(null)
    }

    fun shouldExcludePClForFolder(): Boolean {
        // True for folder types 5 and 3. For type 7 it is true only while no update exists or the
        // latest update has no rows.
        val excludePcFromRecentlyReadEmails = folderType == 5 ||
            folderType == 3 ||
            (
                folderType == 7 &&
                    (
                        mailsUpdateLiveData.value == null ||
                            mailsUpdateLiveData.value?.newListItems?.isEmpty() ?: true
                        )
                )
        return excludePcFromRecentlyReadEmails
    }

    private fun isOneInboxSpotLightExpandIconShown(): Boolean {
        return mailListModuleAdapter.isOneInboxSpotLightExpandIconShown(accountId)
    }

    /**
     * Only changes between folder lists, or to or from no list, count. The new list must have the
     * general type and the old one must not have FOLDER_TYPE_INBOX. Example: a null old list and a
     * general new list trigger the check.
     */
    internal fun maybeShowSpotlightOnFolderChange(
        newMailList: MailListRepresentation?,
        oldMailList: MailListRepresentation?
    ) {
        if ((newMailList == null || newMailList is FolderRepresentation) &&
            (oldMailList == null || oldMailList is FolderRepresentation) &&
            newMailList?.type == FolderTypes.FOLDER_TYPE_GENERAL &&
            oldMailList?.type != FolderTypes.FOLDER_TYPE_INBOX
        ) {
            shouldDisplaySpotLight()
        }
    }

    /**
     * Takes only the config flow's first value. The event is posted when it is true and the filter
     * popup is not open; the mode is computed when posted.
     */
    fun shouldDisplaySpotLight() {
        viewModelScope.launch {
            cocosConfigModuleAdapter.isOneInboxSpotLightEnabledByCocos().firstOrNull()?.let {
                if (it && _popupState.value != true) {
                    _showSpotLightLiveData.postValue(Event(getSpotLightMode()))
                }
            }
        }
    }

    /**
     * ICON only for the general type with one inbox on, and only until the expand icon has been
     * marked shown.
     */
    private fun getSpotLightMode(): SpotLightMode {
        return if (currentMailList?.type == FolderTypes.FOLDER_TYPE_GENERAL &&
            isOneInboxFeatureActivatedForAccount() &&
            !isOneInboxSpotLightExpandIconShown()
        ) {
            SpotLightMode.ICON
        } else {
            SpotLightMode.NONE
        }
    }

    fun setOneInboxSpotLightExpandIconShown() {
        mailListModuleAdapter.setOneInboxSpotLightExpandIconShown(accountId)
    }

    fun prepareMenu(mailSelector: MailSelectorInterface, menu: Menu) {
        mailListModuleAdapter.prepareMenu(mailSelector, accountId, folderType, menu)
    }

    /**
     * Search and order lists are never trash or spam.
     */
    suspend fun isTrashOrSpamFolder(): Boolean = withContext(backgroundDispatcher) {
        val currentMailList = mailList
        val mailListModuleAdapter = mailListModuleAdapter
        if (currentMailList is Folder) {
            return@withContext mailListModuleAdapter.isSpamFolder(currentMailList) ||
                mailListModuleAdapter.isTrashFolder(currentMailList)
        }
        return@withContext false
    }

    fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder, usecase: String): Job {
        return viewModelScope.launch(backgroundDispatcher) {
            mailModuleTracker?.setAccountAndFolderAndTrack(accountId, folder, usecase)
        }
    }

    fun setAccountAndFolder(accountId: Long, folder: Folder): Job {
        return viewModelScope.launch(backgroundDispatcher) {
            mailModuleTracker?.setAccountAndFolder(accountId, folder)
        }
    }

    /**
     * refreshFolder returns after launching, so the pull-to-refresh tracking runs before the
     * refresh finishes.
     */
    suspend fun onPullToRefresh() = withContext(backgroundDispatcher) {
        refreshFolder(true)
        mailModuleTracker?.onPullToRefresh()
    }

    /**
     * The header shows only for a folder with a non-negative id, when the brand offers one inbox
     * and it is enabled for the account. The folder type must be FOLDER_TYPE_ONEINBOX when the
     * switch is visible, or FOLDER_TYPE_INBOX otherwise. Example: switch visible and folderType
     * FOLDER_TYPE_INBOX gives false. The green dot state is set from the same values.
     */
    fun updateCategoriesHeader() {
        viewModelScope.launch {
            val oneInboxSwitchIsVisible = featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)
            val currentMailList = mailList
            val oneInboxIsVisible =
                (
                    currentMailList is Folder && currentMailList.folderId >= 0L && featureManagerModuleAdapter
                        .isOneInboxFeatureAvailableForBrand()
                    ) &&
                featureManagerModuleAdapter.isOneInboxEnabledByPacsOrCocos(accountId) &&
                (
                    ((oneInboxSwitchIsVisible && (folderType == FOLDER_TYPE_ONEINBOX)) ||
                        (
                            !oneInboxSwitchIsVisible &&
                                folderType == FOLDER_TYPE_INBOX
                            )
                    )
                )
            val hasUsedOneInbox = mailListModuleAdapter.hasUsedOneInbox(accountId)

            _categoriesHeaderVisible.emit(oneInboxIsVisible)

            val greenDotLastShown = oneInboxHeaderStateRepository.greenDotLastShown
            oneInboxToggleGreenDot.setState(
                oneInboxIsVisible,
                oneInboxSwitchIsVisible,
                hasUsedOneInbox,
                greenDotLastShown
            )
        }
    }

    /** Synchronize mail settings.
     *
     * Synchronizes the one inbox mail settings for the account on the background dispatcher,
     * if the folder type shows the one inbox switch.
     */
    fun synchronizeMailSettings(folderType: Int) {
        if (FolderTypes.FOLDER_TYPES_WITH_ONE_INBOX_SWITCH.contains(folderType)) {
            // Synchronize the mail settings and get back whether the one inbox value has changed.
            viewModelScope.launch(backgroundDispatcher) {
                // Read before the sync, so the callback can compare it with the value stored
                // afterwards.
                val oneInboxWasChosen = mailListModuleAdapter.isOneInboxChosen(accountId)
                mailListModuleAdapter.synchronizeMailSettingsIfNecessary(
                    accountId
                ) {
                    // The choice stored after the sync, compared with the one read before it.
                    val oneInboxChosen = mailListModuleAdapter.isOneInboxChosen(accountId)
                    handleSyncMailSettingsResult(oneInboxChosen, oneInboxWasChosen, folderType)
                }
            }
        }
    }

    /**
     * Decides what to do with the result of synchronization of the mail settings: publishes the one inbox state
     * and, if the value changed remotely, expands the categories header and tracks the change.
     */
    internal fun handleSyncMailSettingsResult(oneInboxChosen: Boolean, oneInboxWasChosenBefore: Boolean, folderType: Int) {
        if (FolderTypes.FOLDER_TYPES_WITH_ONE_INBOX_SWITCH.contains(folderType)) {
            viewModelScope.launch {
                _oneInboxSwitchFlow.emit(
                    OneInboxState(
                        oneInboxChosen = oneInboxChosen,
                        changedByUser = false,
                        accountUUid = getAccountUuid()
                    )
                )
                // Example: false before and true after emits the state, expands the header, and
                // tracks the remote enable; equal values only emit the state.
                if (oneInboxChosen != oneInboxWasChosenBefore) {
                    if (oneInboxChosen) {
                        setCategoriesHeaderLayoutIsExpanded(isVisible = true)
                    }
                    val trackingSection = if (oneInboxChosen) {
                        MailListTrackerSections.TOGGLE_ONEINBOX_ENABLED_FROM_REMOTE_EVENT
                    } else {
                        MailListTrackerSections.TOGGLE_ONEINBOX_DISABLED_FROM_REMOTE_EVENT
                    }

                    trackerHelper.callTracker(
                        accountId,
                        trackingSection
                    )
                }
            }
        }
    }

    /**
     * Adapts the mail settings for an account to reflect: the account now uses one inbox.
     */
    fun enableOneInboxForAccount(accountUUid: String) {
        // The state is emitted first, then tracking runs, which requires the uuid to resolve to an
        // account id. The header is expanded for that account and the adapter is updated on the
        // background dispatcher.
        viewModelScope.launch {
            _oneInboxSwitchFlow.emit(
                OneInboxState(
                    oneInboxChosen = true,
                    changedByUser = true,
                    accountUUid = accountUUid
                )
            )

            val oneInboxAccountId = mailListModuleAdapter.getAccountId(accountUUid)
            trackerHelper.callTracker(oneInboxAccountId!!, MailListTrackerSections.ONEINBOX_ENABLED_BY_UPP_EVENT)

            setCategoriesHeaderLayoutIsExpanded(isVisible = true, accountUUid = accountUUid)

            withContext(backgroundDispatcher) {
                mailListModuleAdapter.onOneInboxChange(accountUUid, true)
            }
        }
    }

    /**
     * Returns the email or null if only one account is configured.
     */
    internal fun getEmailOrNull(accountUUid: String): String? {
        return if (mailListModuleAdapter.getCurrentAccountsCount() == 1) {
            null
        } else {
            // An unknown uuid gives null as well.
            val accountId = mailListModuleAdapter.getAccountId(accountUUid)
            accountId?.let { mailListModuleAdapter.getAccountEmail(it) }
        }
    }

    data class AccountIdAndEmail(val accountUUid: String, val accountEmail: String?)

    data class OneInboxState(val oneInboxChosen: Boolean, val changedByUser: Boolean, val accountUUid: String?)

    /**
     * A null list tracks nothing; each URL is tracked in order.
     */
    fun trackImageClick(measurePoints: List<String>?) {
        measurePoints?.forEach { mailListModuleAdapter.trackCustomUrl(it) }
    }

    fun getLastKnownFolder(): Folder? {
        return mailModuleTracker?.getLastKnownFolder()
    }

    /**
     * An order wins over a search, which wins over a saved folder; with none of them,
     * InvalidFolder is returned. Example: saved uids and a query together give an Order.
     */
    private fun SavedStateHandle.toMailList(): MailList {
        val accountId = get<Long>("MailListFragment.AccountId")!!
        val selectedMailRemoteUids = get<List<String>>("MailListFragment.SelectedMailRemoteUids")
        val searchQueryTerm = get<String>("MailListFragment.SearchQuery")
        var result: MailList? = get<Folder>("MailListFragment.Folder")

        if (selectedMailRemoteUids != null) {
            result = Order(selectedMailRemoteUids)
        } else if (searchQueryTerm != null) {
            result = SearchQuery(accountId, searchQueryTerm)
        }

        if (result == null) {
            result = Folder.InvalidFolder
        }

        return result
    }

    fun isAccountUnified(accountId: Long): Boolean {
        return accountId == AccountTypes.UNIFIED_ACCOUNT_ID;
    }
}
