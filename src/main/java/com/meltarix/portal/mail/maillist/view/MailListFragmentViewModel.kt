package com.meltarix.portal.mail.maillist.view

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.helper.MailListFilterState
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.oneinbox.OneInboxToggleGreenDot
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.MailListTimeProvider
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.viewmodel.Event
import java.util.HashSet
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

@Suppress(
    "LongParameterList",
)
/**
 * Holds the mail list screen state. Representations, filters and undo state are exposed as flows
 * and LiveData, and saved state is restored in init.
 */
class MailListFragmentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailListRepo: MailListRepository,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val cocosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val endlessScrollDecider: EndlessScrollDecider,
    private val trackerHelper: Tracker,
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
        /**
         * Key under which the filter state is stored in the SavedStateHandle.
         */
        private const val FILTERS_KEY = "MailListFragmentViewModel.Filters"
        private const val MAIL_ITEM_SELECTION_TIMEOUT = 1_000L
    }

    /**
     * Volatile makes a new deferred written on one thread visible to readers on other threads.
     */
    @Volatile
    private var deferredUntilMailListLoaded: CompletableDeferred<Unit>? = null
    private var isPclFolderChanged = false
    private var folderExpiryDaysFromMailList: Int? = null
    private var loadOneMorePage: Boolean = false
    private var mailListScope: CoroutineScope? = null
    private var setFolderJob: Job? = null

    private var deviceRotation = 0

    private val selectedMailItems: HashSet<Long> = hashSetOf()

    private var lastSwipeTime: Long = 0L

    private val swipeUndoHandler: SwipeUndoHandler<MailUndoable> =
        SwipeUndoHandler(object : SwipeUndoHandler.SwipeUndoHandlerCallback<MailUndoable> {
            // A null or empty list both count as no undo UI on screen.
            override fun isUndoUiCurrentlyShown(): Boolean =
                !undoablesLiveData.value.isNullOrEmpty()

            override fun showUndoUi(undoables: List<MailUndoable>) {
                // setValue must run on the main thread.
                _undoablesLiveData.value = undoables
            }
        })

    // Every newly set mail list is published to the selected representation flow
    private var currentMailList: MailListRepresentation? by Delegates.observable<MailListRepresentation?>(null) { _, _, newValue ->
        if (newValue != null) {
            // The observable callback cannot suspend, so the emit is launched. The shared flow has
            // no buffer, so emit waits until the eager shareIn collector has taken the value.
            viewModelScope.launch { _selectedMailListRepresentationFlow.emit(newValue) }
        }
    }
    private val mutex = Mutex()

    /**
     * There is no replay here; late subscribers get the last value through the shareIn replay of 1
     * below.
     */
    private val _selectedMailListRepresentationFlow: MutableSharedFlow<MailListRepresentation> = MutableSharedFlow()

    // The manual refresh flag is reset as soon as a representation arrives that is not refreshing
    private val selectedMailListRepresentationFlow = _selectedMailListRepresentationFlow
        .onEach { representation ->
            val refreshing = representation is FolderRepresentation && representation.isRefreshing()
            // Emitting false into a StateFlow never suspends, and an unchanged value does not
            // notify collectors again.
            if (!refreshing) {
                _isManualRefreshFlow.emit(false)
            }
        }.shareIn(scope = viewModelScope, started = SharingStarted.Eagerly, replay = 1)

    // Falls back to -333 when no account id has been saved
    private val selectedAccountId: StateFlow<Long> = selectedMailListRepresentationFlow
        .mapNotNull { it.accountId() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, savedStateHandle.get<Long>("MailListFragment.AccountId") ?: -333L)

    /**
     * Combining with the account id emits the current reload flag again when the account changes,
     * even though the flag itself did not change. With replay 0, a collector that subscribes later
     * misses earlier values.
     */
    private val shouldScrollToTop: SharedFlow<Boolean> = selectedMailListRepresentationFlow
        .filterIsInstance<FolderRepresentation>()
        .map { it.isReloadedAfterMove() }
        .distinctUntilChanged()
        .combine(selectedAccountId) { isReloadedAfterMove, _ -> isReloadedAfterMove }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    private var listOfSupportedActions: List<MailListAction> = emptyList()

    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()
    /**
     * Starts at 0 until the first sync time is published.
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
    private val _swipeToUpsellEntryPointReadyLiveData = MutableLiveData<Boolean>()
    private val _categoriesHeaderLayoutIsExpanded = MutableLiveData<Boolean>()

    /**
     * It describes action MailListFragment should perform as delegate after PCL operations.
     */
    private val _pclActionDelegateLiveData = SingleLiveData<PCLMessage>()
    /**
     * No filters are active until the folder sets some.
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

    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration>()
    /**
     * The saved filter state is null on first start, and MailListFilters receives it as is.
     */
    private val filters: MailListFilters = MailListFilters(savedStateHandle.get<MailListFilterState>(FILTERS_KEY))
    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long?>(null)
    private val _interstitialEventLiveData = SingleLiveData<InterstitialEvent>()

    val interstitialEventLiveData: LiveData<InterstitialEvent> = _interstitialEventLiveData

    private val _showSpotLightLiveData = MutableLiveData<Event<SpotLightMode>>()
    /**
     * Like the other replay-less shared flows, emit suspends until collectors take the value. With
     * no collector, the value is dropped.
     */
    private val _categoriesHeaderVisible = MutableSharedFlow<Boolean>()

    val categoriesHeaderVisible: Flow<Boolean> = _categoriesHeaderVisible

    private val oneInboxToggleGreenDot: OneInboxToggleGreenDot =
        OneInboxToggleGreenDot(timeProvider = timeProvider)

    // Remembers when the green dot was last shown once it disappears
    val oneInboxToggleGreenDotVisible: Flow<Boolean> = oneInboxToggleGreenDot.displayGreenDot
        .distinctUntilChanged { old, new ->
            if (old && !new) {
                oneInboxHeaderStateRepository.setGreenDotLastShown(timeProvider.getCurrentTimeMillis())
            }
            old == new
        }

    private val _oneInboxSwitchFlow = MutableSharedFlow<OneInboxState>()

    val oneInboxSwitchFlow: Flow<OneInboxState> = _oneInboxSwitchFlow

    private val _smartInboxPermissionSnackbar = MutableSharedFlow<AccountIdAndEmail>()

    val smartInboxPermissionSnackbar: Flow<AccountIdAndEmail> = _smartInboxPermissionSnackbar

    private val _isManualRefreshFlow = MutableStateFlow(false)

    /**
     * The spinner shows for a manual refresh, or while a folder is refreshing with no mails on
     * screen. For example, a refreshing folder that already shows 3 mails gives false unless the
     * refresh was manual. Nothing is emitted until all three sources have produced a value.
     */
    private val showRefreshIndicatorFlow =
        combine(
            selectedMailListRepresentationFlow,
            _isManualRefreshFlow,
            mailsUpdateLiveData
                .asFlow()
                .map { it.isEmpty() }
                .distinctUntilChanged(),
        ) { representation, isManualRefresh, isEmpty ->
            isManualRefresh || (representation is FolderRepresentation && representation.isRefreshing() && isEmpty)
        }.distinctUntilChanged()

    /**
     * Null when the tracker does not implement MailModuleTrackerInterface, so every use must be
     * null-safe.
     */
    private val mailModuleTracker: MailModuleTrackerInterface? by lazy { trackerHelper as? MailModuleTrackerInterface }

    private val doubleClickInterstitialCallback =
        object : DoubleClickInterstitialCallback {
            override fun onInterstitialDisplay() {
                // postValue is used because interstitial callbacks may arrive off the main thread.
                _interstitialEventLiveData.postValue(InterstitialEvent.Display)
            }

            override fun onInterstitialDismiss() {
                _interstitialEventLiveData.postValue(InterstitialEvent.Dismiss)
            }

            override fun onInterstitialFailedToLoad() {
                _interstitialEventLiveData.postValue(InterstitialEvent.LoadFailed)
            }
        }

    private var shouldIncreaseCountIfPclPresent: Boolean = true

    /**
     * Init runs after all property initializers above, so the restore step sees flows and LiveData
     * already created.
     */
    init {
        handleInstanceStateBundle()
    }
}
