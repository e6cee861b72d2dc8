package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.model.MailList
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.viewmodel.Event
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class MailListFragmentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val collectMailListUseCase: CollectMailListUseCase,
    mailModuleTrackerLazy: Lazy<MailModuleTrackerInterface>,
    val doubleClickInterstitialCallback: DoubleClickInterstitialCallback,
) : ViewModel() {

    @Volatile
    internal var deferredUntilMailListLoaded: CompletableDeferred<Unit>? = null

    private var mailListScope: CoroutineScope? = null
    internal var setFolderJob: Job? = null

    private val selectedMailItems = hashSetOf<Long>()

    /**
     * The veto rejects an assignment whose new value equals the current one, so re-setting the
     * same representation leaves the property untouched.
     */
    var currentMailList: MailListRepresentation? by Delegates.vetoable<MailListRepresentation?>(null) { _, oldMailList, newMailList ->
        oldMailList != newMailList
    }

    /**
     * replay = 1 hands the latest representation to a collector that starts later. The public type
     * is a plain Flow, so callers can only read it.
     */
    val selectedMailListRepresentationFlow: Flow<MailListRepresentation> = MutableSharedFlow(replay = 1)

    /**
     * Falls back to -100L while the saved state has no account id. Lazily starts sharing at the
     * first subscriber and keeps sharing after that.
     */
    val selectedAccountId: StateFlow<Long> = savedStateHandle.getLiveData<Long>("MailListFragment.AccountId")
        .asFlow()
        .distinctUntilChanged()
        .stateIn(
            scope = MainScope(),
            started = SharingStarted.Lazily,
            initialValue = savedStateHandle.get<Long>("MailListFragment.AccountId") ?: -100L,
        )

    val shouldScrollToTop: SharedFlow<Boolean> = MutableSharedFlow()

    private var listOfSupportedActions: List<MailListAction> = emptyList()

    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()
    val mailsUpdateLiveData: LiveData<MailListAdapterUpdate>
        get() = _mailsUpdateLiveData

    private val _lastSyncLiveData = MutableLiveData<Long>()
    val lastSyncLiveData: LiveData<Long> = _lastSyncLiveData

    private val _showToastLiveData = MutableLiveData<Event<Int>>()
    val showToastLiveData: LiveData<Event<Int>>
        get() = _showToastLiveData

    private val _undoablesLiveData = MutableLiveData<List<MailUndoable>>()
    val undoablesLiveData: LiveData<List<MailUndoable>>
        get() = _undoablesLiveData

    private val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long>()
    val undoableSwipeConfirmDialogLiveData: LiveData<Long>
        get() = _undoableSwipeConfirmDialogLiveData

    private val _swipeToUpsellEntryPointReadyLiveData = MutableLiveData<Boolean>()
    val swipeToUpsellEntryPointReadyLiveData: LiveData<Boolean>
        get() = _swipeToUpsellEntryPointReadyLiveData

    private val _categoriesHeaderLayoutIsExpanded = MutableLiveData<Boolean>()
    val categoriesHeaderLayoutIsExpanded: LiveData<Boolean>
        get() = _categoriesHeaderLayoutIsExpanded

    private val _pclActionDelegateLiveData = SingleLiveData<PCLMessage>()
    val pclActionDelegateLiveData: LiveData<PCLMessage>
        get() = _pclActionDelegateLiveData

    private val _folderFilterLiveData = MutableLiveData<Set<MailFilter>>()
    val folderFilterLiveData: LiveData<Set<MailFilter>> = _folderFilterLiveData

    val popupState: LiveData<Boolean> = MutableLiveData(false)

    internal val _pclMessage = MutableLiveData<PCLMessage>()
    val pclMessage: LiveData<PCLMessage> = _pclMessage

    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration>()
    val adConfigurationPairLiveData: LiveData<MailListAdConfiguration>
        get() = _adConfigurationPairLiveData

    val filters = MailListFilters()

    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long>()
    val undoableSwipeConfirmDialogLiveDataOverlayItem: LiveData<Long>
        get() = _undoableSwipeConfirmDialogLiveDataOverlayItem

    val interstitialEventLiveData: LiveData<InterstitialEvent> = MutableLiveData()

    private val _showSpotLightLiveData = MutableLiveData<Event<SpotLightMode>>()
    val showSpotLightLiveData: LiveData<Event<SpotLightMode>>
        get() = _showSpotLightLiveData

    val categoriesHeaderVisible: Flow<Boolean> = MutableStateFlow(false)

    val oneInboxToggleGreenDotVisible: Flow<Boolean> = MutableStateFlow(false)

    val oneInboxSwitchFlow: Flow<OneInboxState> = MutableSharedFlow()

    val smartInboxPermissionSnackbar: Flow<AccountIdAndEmail> = MutableSharedFlow()

    val showRefreshIndicatorFlow: Flow<Boolean> = MutableStateFlow(false)

    private val mailModuleTracker: MailModuleTrackerInterface by mailModuleTrackerLazy

    fun isThereAnySelectedItem(): Boolean = selectedMailItems.isNotEmpty()

    private fun handleInstanceStateBundle() {
        // Throws if the saved state holds no account id.
        val accountId = savedStateHandle.get<Long>("MailListFragment.AccountId")!!
        setAccountIdAndMailListGroup(accountId, savedStateHandle.toMailList())
    }

    /**
     * Synchronized so two calls cannot interleave cancelling, replacing and launching into
     * mailListScope.
     */
    @Synchronized
    internal fun setupFlows(accountId: Long, list: MailList) {
        // Cancels mailListScope if a mailList was set previously
        mailListScope?.cancel()
        // SupervisorJob keeps one failing child, such as the ad flow, from cancelling the mail
        // list collectors.
        mailListScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        // Each setup gets a fresh deferred. The await below only passes once this setup has
        // handled its first representation.
        deferredUntilMailListLoaded = CompletableDeferred()
        _folderFilterLiveData.postValue(filters.getFor(list))
        // collectLatest cancels an unfinished onMailListChanged when a newer representation
        // arrives.
        mailListScope?.launch(backgroundDispatcher) {
            selectedMailListRepresentationFlow.collectLatest { mailListRepresentation ->
                onMailListChanged(mailListRepresentation)
                // Completing is a no-op after the first emission, so later representations do not
                // signal again.
                deferredUntilMailListLoaded?.complete(Unit)
            }
        }
        initAdLoadedFlow()
        // Waits until the mail list has been loaded
        mailListScope?.launch(backgroundDispatcher) {
            // Waits so that currentMailList is set from the first representation before the use
            // case reads it.
            deferredUntilMailListLoaded?.await()
            _categoriesHeaderLayoutIsExpanded.postValue(
                mailListModuleAdapter.isCategoryNavigationExpanded(accountId),
            )
            collectMailList(accountId, getAccountUuid(), list)
        }
    }

    internal suspend fun collectMailList(
        accountId: Long,
        accountUuid: String,
        list: MailList,
        filterFlags: Set<MailFilter> = filters.getFor(list),
    ) {
        // currentMailList is read once, when collection starts. Later changes do not reach this
        // running collection.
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

    private fun initAdLoadedFlow() {
        // Ad loading failures are only logged. The supervisor scope keeps them from reaching the
        // mail list collectors.
        val handler = CoroutineExceptionHandler { _, it ->
            Timber.w(it, "Exception while loading the adds.")
        }
        mailListScope?.launch(handler + backgroundDispatcher) {
            programmaticInboxAdLoaderWrapper.initAdFlow().collectLatest { adConfiguration ->
                _adConfigurationPairLiveData.postValue(adConfiguration)
            }
        }
    }

    private fun onUnifiedInboxFoldersChanged(accountId: Long, folders: List<FolderRepresentation>) {
        when {
            // The non-empty check is required because maxOf in unifiedFolderToFolder throws on an
            // empty list.
            isAccountUnified(accountId) && folders.isNotEmpty() -> {
                currentMailList = folders.unifiedFolderToFolder()
                updateListOfSupportedActions()
            }

            else -> {
                // A non-unified account or an empty folder list clears the current list.
                currentMailList = null
            }
        }
    }

    private fun updateListOfSupportedActions() {
        // valueOf throws IllegalArgumentException for any name that is not a MailListAction
        // constant.
        listOfSupportedActions = mailListModuleAdapter.getListOfSupportedActions(
            folderType,
            accountId,
        ).map { MailListAction.valueOf(it) }
    }

    /**
     * Merges the folders into one entry that is refreshing if any folder is, with lastSynced set
     * to the newest value. For example, folders synced at 100 and 250 give 250.
     */
    private fun List<FolderRepresentation>.unifiedFolderToFolder() = FolderRepresentation(
        -200L,
        false,
        -1,
        "",
        any { it.isRefreshing },
        maxOf { it.lastSynced },
        0,
        -100L,
    )

    private fun onMailListChanged(mailList: MailListRepresentation?) {
        currentMailList = mailList
        updateListOfSupportedActions()
        // Only folder representations carry expiry days and a last sync time. Other
        // representations update only the current list and its actions.
        if (mailList is FolderRepresentation) {
            saveExpiryDaysIfChanged(mailList)
            _lastSyncLiveData.postValue(mailList.lastSynced)
        }
    }
}
