/*
 * Backs the navigation drawer UI: it exposes drawer state as flows and one-shot events, and fills
 * them from account preferences, the drawer manager, folder repositories, feature toggles, in-app
 * update checks and the spinner state. The init block starts long-lived collectors on
 * viewModelScope. Each one hands its flow to a collector class that calls back into this instance,
 * so fields such as selectedAccountId and categoriesMode are touched from several coroutines.
 * Folder and account loads keep their Job, and a new request cancels the previous one before
 * launching. Load callbacks sit in an AtomicReference that the direct paths set to null after
 * invoking it.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.flow.mapIterable
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.helper.update.UpdateStatus
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.manager.SmartInboxNavDrawerEntriesVisibility
import com.meltarix.portal.manager.SmartInboxNavDrawerEntryState
import com.meltarix.portal.manager.SmartInboxNavDrawerVisibilityHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerInterface
import com.meltarix.portal.navigationDrawer.compose.OneShotState
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.toDrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo
import com.meltarix.portal.navigationDrawer.repo.NavigationDrawerRepo
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerViewModel
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.SpinnerStateManager
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The opt-in is needed because initSpinnerStateFlow uses debounce.
 */
@OptIn(FlowPreview::class)
class NavigationDrawerViewModelImpl(
    private val backgroundDispatcher: CoroutineContext,
    private val preferences: Preferences,
    private val drawerAccountListRepo: DrawerAccountListRepo,
    private val inAppUpdateHelper: InAppUpdateHelper,
    internal val featureManager: FeatureManager,
    private val navigationDrawerRepo: NavigationDrawerRepo,
    private val sharedPreferences: SharedPreferences,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper,
    private val pinLockManager: PinLockManager,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val tracker: MailModuleTracker,
    private val commandEnquirer: PersistentCommandEnqueuer,
    private val commandsProvider: CommandsProvider,
    private val spinnerStateManager: SpinnerStateManager,
    override val navigationDrawerManager: NavigationDrawerManagerInterface,
    internal val folderHelperWrapper: FolderHelperWrapper,
    private val accountPickerStateManager: AccountPickerStateManager,
) : ViewModel(), NavigationDrawerViewModel, UpdateAvailabilityListener {

    /**
     * These hold the latest folder and account loads. Each loader cancels the stored Job before
     * launching a new one, so a stale collector cannot overwrite newer results.
     */
    private var getNormalFoldersJob: Job? = null
    private var getVirtualFoldersJob: Job? = null
    private var refreshAccountsJob: Job? = null

    /**
     * The initial value is read from SHOW_ALL_KEY, with false when nothing is stored.
     * toggleShowAllFolders keeps the preference and this flow in step.
     */
    override val showAllFolders: MutableStateFlow<Boolean> = MutableStateFlow(
        sharedPreferences.getBoolean(SHOW_ALL_KEY, false)
    )

    override val showAllFoldersButtonVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Starts from the account picker's shared expanded flag. toggleAccountListExpanded writes
     * both, so the state outlives this ViewModel.
     */
    override val accountListExpanded: MutableStateFlow<Boolean> = MutableStateFlow(
        accountPickerStateManager.expanded
    )
    override val shouldShowUpSelling: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Stays Folder.InvalidFolder until initSelectedFolderFlow loads the default folder for
     * selectedAccountId.
     */
    override val selectedFolder: MutableStateFlow<Folder> = MutableStateFlow(Folder.InvalidFolder)
    /**
     * The lock entry is shown when pin locking is enabled; onResumeFunctions reads this again on
     * every resume.
     */
    override val drawerLockLayoutIsVisible: MutableStateFlow<Boolean> = MutableStateFlow(pinLockManager.isLockingEnabled())
    override val smartInboxTeaserIsVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val foldersTitleButtonsAreVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val remoteRefreshingFolders: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Fired by refreshAccountList when the repository returns no display accounts.
     */
    override val openAddAccountPageWhenAccountsListEmpty = OneShotState<Unit>()
    override val folderSelectedOneShotState: OneShotState<NavigationDrawerFolderRepresentation> = OneShotState()
    /**
     * Only replaced through setCurrentAccountRepresentations, which skips a list equal to the
     * current one.
     */
    override val currentAccountRepresentations: MutableStateFlow<List<DrawerAccountRepresentation>> = MutableStateFlow(mutableListOf())
    /**
     * Visibility false with a null staleness means no update is pending; the listener callbacks in
     * the In App Updates region switch it.
     */
    override val inAppUpdateIndicator: MutableStateFlow<UpdateAvailabilityState> = MutableStateFlow(UpdateAvailabilityState(false, null))
    /**
     * Starts in Classical mode until the categories mode collector reports another mode.
     * getNormalFolders chooses its repository flow by this value.
     */
    override val categoriesMode: MutableStateFlow<CategoriesMode> = MutableStateFlow(CategoriesMode.Classical())
    override val virtualFolders: MutableStateFlow<List<NavigationDrawerVirtualFolderRepresentation>> = MutableStateFlow(listOf())
    override val normalFolders: MutableStateFlow<List<NavigationDrawerFolderRepresentation>> = MutableStateFlow(listOf())

    /**
     * Seeded from the last used account id, or ACCOUNT_ID_INVALID when none is stored. It is kept
     * apart from selectedAccount, which is read live from the drawer manager. getNormalFolders,
     * refreshAccountList and remoteRefreshFolders key on this id.
     */
    internal var selectedAccountId: Long = preferences.getLastUsedAccountId(AccountTypes.ACCOUNT_ID_INVALID)

    internal val selectedAccount: Account?
        get() = navigationDrawerManager.selectedAccount

    /**
     * The init block comes after all property initializers, so the collectors it starts see fully
     * built flows. The update listener is registered first, so no availability callback is missed.
     */
    init {
        inAppUpdateHelper.setAvailabilityListener(this)

        initSelectedAccountFlow()
        initCategoriesModeFlow()
        initSelectedFolderFlow()
        initSpinnerStateFlow()
    }

    /**
     * Stores the first time One Inbox was shown, and only once: it writes only in OneInbox mode
     * while the stored value is still 0, so later resumes keep the first timestamp.
     */
    private fun updateOneInboxFirstTimePreferenceIfNeeded() {
        if (categoriesMode.value is CategoriesMode.OneInbox && sharedPreferences.getLong(ONE_INBOX_FIRST_SHOWN_TIME, 0L) == 0L) {
            sharedPreferences.edit {
                putLong(ONE_INBOX_FIRST_SHOWN_TIME, System.currentTimeMillis())
                apply()
            }
        }
    }

    /**
     * Tracking runs on the background dispatcher, so the click handler returns at once.
     */
    override fun trackVirtualFolderClick(folder: Folder, selectedAccountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            tracker.trackVirtualFolderClick(folder, selectedAccountId)
        }
    }

    /**
     * Checks the feature against the account the drawer manager currently holds, not against
     * selectedAccountId.
     */
    internal fun isOneInboxEnabledForAccount(): Boolean = featureManager.isFeatureActivatedForAccount(
        selectedAccount,
        FeatureEnum.ONE_INBOX
    )

    //region NavigationDrawerViewModel
    private fun initSelectedAccountFlow() {
        // Account list changes are collected on viewModelScope's main dispatcher. Selected-account
        // changes below are collected on backgroundDispatcher instead.
        viewModelScope.launch {
            preferences.accountsFlow.collect(
                NavigationDrawerViewModelAccountListChangeCollector(this@NavigationDrawerViewModelImpl)
            )
        }

        viewModelScope.launch(backgroundDispatcher) {
            navigationDrawerManager.selectedAccountFlow.collect(
                NavigationDrawerViewModelSelectedAccountCollector(this@NavigationDrawerViewModelImpl)
            )
        }
    }

    /**
     * The collector is fed mode changes from the drawer manager on the background dispatcher.
     */
    private fun initCategoriesModeFlow() {
        viewModelScope.launch(backgroundDispatcher) {
            navigationDrawerManager.categoriesModeFlow.collect(
                NavigationDrawerViewModelCategoriesModeCollector(this@NavigationDrawerViewModelImpl)
            )
        }
    }

    /**
     * Called when a folder load finishes. A null folder does nothing. An invalid folder makes the
     * manager determine the categories mode again for the selected account, passing true. Any
     * other folder starts a selector on the manager's selected folder flow, holding that folder as
     * the fallback.
     */
    internal fun onGetFoldersCompleted(folderToSelect: Folder?) {
        if (folderToSelect != null) {
            if (folderToSelect.isInvalidFolder) {
                navigationDrawerManager.selectedAccount?.let { account ->
                    navigationDrawerManager.determineCategoriesMode(account.id, true)
                }
            } else {
                // distinctUntilChanged ignores repeated emissions of the same folder.
                // collectLatest cancels a selector run still in progress when a newer folder
                // arrives.
                viewModelScope.launch(backgroundDispatcher) {
                    navigationDrawerManager.selectedFolderFlow
                        .distinctUntilChanged()
                        .collectLatest(
                            NavigationDrawerViewModelFallbackFolderSelector(
                                this@NavigationDrawerViewModelImpl,
                                folderToSelect
                            )
                        )
                }
            }
        }
    }

    private fun initSelectedFolderFlow() {
        viewModelScope.launch(backgroundDispatcher) {
            // The default folder for the id known at construction is published before collecting.
            // This way selectedFolder is not left at InvalidFolder while the manager's flow has
            // not emitted.
            selectedFolder.value = folderHelperWrapper.getDefaultFolder(selectedAccountId)

            // With collectLatest, handling of a folder is abandoned as soon as a newer selection
            // arrives.
            navigationDrawerManager.selectedFolderFlow.collectLatest(
                NavigationDrawerViewModelSelectedFolderHandler(this@NavigationDrawerViewModelImpl)
            )
        }
    }

    private fun initSpinnerStateFlow() {
        viewModelScope.launch(backgroundDispatcher) {
            // The LiveData is turned into a flow and debounced. Only a spinner state that stays
            // unchanged for 800 ms reaches the collector, so short flickers are dropped.
            spinnerStateManager.state
                .asFlow()
                .debounce(800L)
                .collect(
                    NavigationDrawerViewModelSpinnerStateCollector(this@NavigationDrawerViewModelImpl)
                )
        }
    }

    // region Clean up
    override fun onCleared() {
        // Detaches from the update helper so it no longer calls back into a cleared ViewModel.
        inAppUpdateHelper.unregister()
    }

    /**
     * Rebuilds the drawer's account list. An earlier refresh is cancelled, and each display
     * account is mapped with selectedAccountId so the matching one can be marked. isActive is
     * checked after the repository call, so a refresh cancelled in the meantime publishes nothing.
     */
    internal fun refreshAccountList() {
        refreshAccountsJob?.cancel()
        refreshAccountsJob = viewModelScope.launch(backgroundDispatcher) {
            val accountList = drawerAccountListRepo.getDisplayAccounts()
            val drawerAccountList = accountList.map { account ->
                account.toDrawerAccountRepresentation(selectedAccountId)
            }

            // An empty result clears the shown accounts, fires the add-account event and clears
            // the drawer, in that order.
            if (isActive && drawerAccountList.isEmpty()) {
                setCurrentAccountRepresentations(emptyList())
                openAddAccountPageWhenAccountsListEmpty.setValue(Unit)
                navigationDrawerManager.clearNavDrawer()
            } else if (isActive) {
                setCurrentAccountRepresentations(drawerAccountList)

                // If the remembered account is no longer listed, the first listed account is
                // selected. For example, with accounts 7 and 9 and selectedAccountId 3, account 7
                // becomes selected.
                if (drawerAccountList.none { it.accountID == selectedAccountId } && isActive && drawerAccountList.isNotEmpty()) {
                    navigationDrawerManager.setSelectedAccount(drawerAccountList.first().accountID)
                }
            }
        }
    }

    /**
     * Synchronized because refreshes write from background coroutines. tryEmit on a
     * MutableStateFlow always succeeds, and the comparison skips an equal list.
     */
    @Synchronized
    private fun setCurrentAccountRepresentations(accounts: List<DrawerAccountRepresentation>) {
        if (currentAccountRepresentations.value != accounts) {
            currentAccountRepresentations.tryEmit(accounts)
        }
    }

    /**
     * Failures during the check are only logged at info level. Results arrive through the listener
     * callbacks in the In App Updates region.
     */
    override fun checkIfFlexibleUpdateIsAvailable() {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                inAppUpdateHelper.checkFlexibleUpdateAvailability()
            } catch (e: Exception) {
                Timber.i(e)
            }
        }
    }

    override fun getVirtualFolders(getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit) {
        // The callback is shared with the collector through this reference. The direct
        // empty-result paths invoke it and then set it to null.
        val getFeatureCompleted = AtomicReference<((List<NavigationDrawerFolderRepresentation>) -> Unit)?>(getFoldersCompleted)

        // Cancelling matters because the previous collector would otherwise keep following the
        // repository flow.
        getVirtualFoldersJob?.cancel()
        getVirtualFoldersJob = viewModelScope.launch(backgroundDispatcher) {
            // The account is read once into a local, so the null check and the uuid use see the
            // same account. With no account, the list is emptied and the callback gets an empty
            // list.
            val account = selectedAccount
            if (account == null) {
                virtualFolders.value = emptyList()
                getFeatureCompleted.get()?.invoke(virtualFolders.value)
                getFeatureCompleted.set(null)
                return@launch
            }

            val shouldShowSmartInboxOnboardingWizard = smartInboxPermissionStore.shouldShowSmartInboxOnBoardingWizard(
                account.uuid
            )
            // Visibility is computed once per load from the feature flags, the account and whether
            // the onboarding wizard should show. A change to any of these needs another call.
            val visibilityHelper = SmartInboxNavDrawerVisibilityHelper(
                featureManager,
                selectedAccount,
                shouldShowSmartInboxOnboardingWizard
            )
            val smartInboxNavDrawerVisibility = visibilityHelper.getVisibility()
            // Refreshes the teaser flag in its own coroutine, alongside this load.
            checkSmartInboxTeaserVisibleAndSet()

            if (smartInboxNavDrawerVisibility.isSmartInboxSectionVisible()) {
                // Smart inbox folders are deduplicated, filtered by category visibility through
                // isCategoryVisible's rules, and mapped to virtual folder representations. They
                // are then passed to the collector together with the callback reference. This
                // collect runs for as long as the flow emits, until the job is cancelled.
                navigationDrawerRepo.observeSmartInboxFoldersFlow(account.uuid)
                    .distinctUntilChanged()
                    .filterIterable(
                        NavigationDrawerViewModelVisibleCategoryFilter(
                            this@NavigationDrawerViewModelImpl,
                            smartInboxNavDrawerVisibility
                        )
                    )
                    .mapIterable(NavigationDrawerViewModelVirtualFolderMapper)
                    .collect(
                        NavigationDrawerViewModelVirtualFoldersCollector(
                            this@NavigationDrawerViewModelImpl,
                            getFeatureCompleted
                        )
                    )
            } else {
                // With the smart inbox section hidden, an empty list is published and the callback
                // is notified once.
                virtualFolders.value = emptyList()
                getFeatureCompleted.get()?.invoke(virtualFolders.value)
                getFeatureCompleted.set(null)
            }
        }
    }
    /**
     * The flag changes only while an account is selected; otherwise it keeps its last value.
     */
    internal fun checkSmartInboxTeaserVisibleAndSet() {
        viewModelScope.launch(backgroundDispatcher) {
            if (selectedAccount != null) {
                smartInboxTeaserIsVisible.value = getSmartInboxTeaserVisible()
            }
        }
    }
    /**
     * Returns false when no account is selected. Otherwise it builds the visibility from the
     * account's onboarding state and the feature flags, and reports whether the teaser entry is
     * visible.
     */
    suspend fun getSmartInboxTeaserVisible(): Boolean = withContext(backgroundDispatcher) {
        selectedAccount?.let { selectedAccount ->
            val shouldShowSmartInboxOnboardingWizard = smartInboxPermissionStore.shouldShowSmartInboxOnBoardingWizard(
                selectedAccount.uuid
            )
            val visibilityHelper = SmartInboxNavDrawerVisibilityHelper(
                featureManager,
                selectedAccount,
                shouldShowSmartInboxOnboardingWizard
            )
            return@withContext visibilityHelper.getVisibility().isTeaserVisible()
        }
        false
    }

    /**
     * Loads the non-virtual folder list. The unified account id picks the unified inbox flow. Any
     * other id uses the selected account, and categoriesMode chooses between the classical and One
     * Inbox flows. The choice is fixed for each call, so a mode change needs another call.
     */
    override fun getNormalFolders(getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit) {
        val getFolderCompleted = AtomicReference<((List<NavigationDrawerFolderRepresentation>) -> Unit)?>(getFoldersCompleted)
        getNormalFoldersJob?.cancel()

        getNormalFoldersJob = viewModelScope.launch(backgroundDispatcher) {
            val folderListFlow: Flow<List<DrawerFolder>>? = when {
                selectedAccountId == AccountTypes.UNIFIED_ACCOUNT_ID -> {
                    navigationDrawerRepo.observeUnifiedInboxFoldersFlow()
                }
                else -> {
                    selectedAccount?.let { account ->
                        when (categoriesMode.value) {
                            is CategoriesMode.Classical -> navigationDrawerRepo.observeNonSmartInboxFoldersFlow(account.uuid)
                            is CategoriesMode.OneInbox -> navigationDrawerRepo.observeOneInboxFoldersFlow(account.uuid)
                        }
                    }
                }
            }

            // collect returns only when the flow completes. The elvis branch therefore runs only
            // when no flow exists, that is, a non-unified id with no selected account. It then
            // publishes an empty list, notifies the callback once and clears the refresh
            // indicator.
            folderListFlow?.distinctUntilChanged()
                ?.collect(
                    NavigationDrawerViewModelNormalFoldersCollector(
                        this@NavigationDrawerViewModelImpl,
                        getFolderCompleted
                    )
                ) ?: run {
                normalFolders.value = emptyList()
                getFolderCompleted.get()?.invoke(normalFolders.value)
                getFolderCompleted.set(null)

                remoteRefreshingFolders.value = false
            }
        }
    }

    override fun toggleShowAllFolders() {
        // The new value is taken from the stored preference, not from the flow. It is written
        // back, mirrored into showAllFolders, and the normal folders are then reloaded so the list
        // follows the setting.
        val show = !sharedPreferences.getBoolean(SHOW_ALL_KEY, false)
        sharedPreferences.edit {
            putBoolean(SHOW_ALL_KEY, show)
        }

        showAllFolders.value = show
        getNormalFolders()
    }

    override fun toggleAccountListExpanded(newValue: Boolean) {
        // The value is written to the shared manager as well as the local flow, so a new ViewModel
        // starts from the same state.
        accountPickerStateManager.expanded = newValue
        accountListExpanded.value = newValue
    }

    /**
     * Runs on every resume. Most of these steps launch their own coroutines, so they finish in no
     * fixed order.
     */
    override fun onResumeFunctions() {
        refreshAccountList()
        checkIfFlexibleUpdateIsAvailable()
        updateShouldShowUpSelling()
        drawerLockLayoutIsVisible.value = pinLockManager.isLockingEnabled()
        updateOneInboxFirstTimePreferenceIfNeeded()
        checkSmartInboxTeaserVisibleAndSet()
    }

    override fun onFolderSelected(folderRepresentation: NavigationDrawerFolderRepresentation) {
        // Selection goes through the drawer manager. Its selectedFolderFlow feeds back into the
        // handler started in initSelectedFolderFlow, and a remote folder refresh follows.
        setSelectedFolder(folderRepresentation.folder)
        remoteRefreshFolders()
    }

    fun setSelectedFolder(folder: Folder) {
        navigationDrawerManager.setSelectedFolder(folder)
    }

    override fun changeIsSmartInboxExpandedStatus(isVisible: Boolean) {
        (categoriesMode.value as? CategoriesMode.Classical)?.changeIsSmartInboxExpandedStatus(isVisible)
        selectedAccount?.setSmartInboxFoldersCollapsed(!isVisible)
    }

    override fun trackIapEntryPoint(trackerSection: TrackerSection, mediaCode: String) {
        viewModelScope.launch(backgroundDispatcher) {
            // Nothing is tracked without a selected account. The media code is appended to the
            // tracking labels: labels "a=1" with code "x" give "a=1&mc=x".
            selectedAccount?.let { account ->
                val labels = iapWrapper.getTrackingLabelsForEntryPoint(account.isGMXCom, EntryPoint.MAIL_NAV_DRAWER)
                tracker.callTracker(
                    account.id,
                    trackerSection,
                    "$labels&mc=$mediaCode"
                )
            }
        }
    }
    //endregion

    //region In App Updates
    override fun onFlexibleUpdateAvailable(staleness: UpdateAvailabilityListener.Staleness) {
        // Shows the indicator with whatever staleness the helper reports.
        inAppUpdateIndicator.value = UpdateAvailabilityState(true, staleness)
    }

    override fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus) {
        // An incomplete update keeps the indicator on with LOW staleness, whatever updateStatus
        // says.
        inAppUpdateIndicator.value = UpdateAvailabilityState(true, UpdateAvailabilityListener.Staleness.LOW)
    }

    override fun onFlexibleUpdateNotAvailable() {
        inAppUpdateIndicator.value = UpdateAvailabilityState(false, null)
    }
    //endregion

    //region WEB.DE 3 way spam settings
    override fun isWebDe3Way(): Boolean {
        val account = selectedAccount
        // True only for a selected account that isWEBDE and uses the THREE_WAY spam mode.
        return account != null && account.isWEBDE && account.spamSettingMode == SpamSetting.SpamMode.THREE_WAY
    }

    override fun isWebDe() = selectedAccount?.isWEBDE ?: false

    override fun getWebDe3WayCheckedFolderName(context: Context, accountId: Long, folderType: Int): String {
        // The account is looked up by the given accountId, which may differ from the selected
        // account.
        val account = preferences.getAccount(accountId)
        // Uses the first locale of the context's configuration, falling back to the JVM default. A
        // null folder name comes back as an empty string.
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()

        return folderHelperWrapper.getFolderNameByType(
            context,
            folderType,
            account,
            locale
        ) ?: ""
    }

    override fun remoteRefreshFolders() {
        // The flag is set synchronously so the UI shows progress at once, before the background
        // work starts.
        remoteRefreshingFolders.value = true

        viewModelScope.launch(backgroundDispatcher) {
            // Refresh spam setting state for WEB.DE accounts
            if (selectedAccount?.isWEBDE == true) {
                // For isWEBDE accounts, the spam setting is refreshed before the folder listing is
                // enqueued.
                refreshSpamSettingState()
            }

            // Enqueues the folder listing for selectedAccountId, not for the account read above.
            commandEnquirer.listFolders(selectedAccountId, true)
        }
    }

    internal fun refreshSpamSettingState() {
        // Runs the spam setting command synchronously on the calling coroutine's thread. The
        // manager then refreshes the selected account.
        val getSpamSettingCommand = commandsProvider.getSpamSettingCommand(selectedAccount!!, true)
        getSpamSettingCommand.doCommand()
        navigationDrawerManager.refreshSelectedAccount()
    }
    //endregion

    //region Upselling
    internal fun updateShouldShowUpSelling() = viewModelScope.launch(Dispatchers.IO) {
        // Runs on Dispatchers.IO rather than backgroundDispatcher. Without a selected account,
        // upselling is hidden.
        val upSelling = shouldShowUpSelling
        val account = selectedAccount
        if (account == null) {
            upSelling.value = false
            return@launch
        }

        var showUpselling = false
        // Upselling is never shown for account id -100. Any other account needs all of these: the
        // IAP_UPSELLING feature, PayMailManager allowing upselling, and an available entry point
        // for the nav drawer.
        if (account.id != -100L) {
            val upsellingEnabled = featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING)
            if (upsellingEnabled && payMailManager.isUpsellingPossible(account)) {
                val entryPoint = EntryPoint.getEntryPointForAccount(account.isGMXCom, EntryPoint.MAIL_NAV_DRAWER)
                val upsellingAvailable = iapWrapper.isEntryPointAvailable(entryPoint)
                showUpselling = upsellingAvailable
            }
        }
        upSelling.value = showUpselling
    }

    //endregion

    @VisibleForTesting
    internal fun isCategoryVisible(folder: DrawerFolder, visibility: SmartInboxNavDrawerEntriesVisibility?): Boolean {
        // Each smart category type is mapped to its state in the given visibility. A null
        // visibility or an unlisted type yields false. Newsletter, undefined smart folder and
        // contracts all read newsletterCategoryState.
        return when (folder.type) {
            FolderTypes.FOLDER_TYPE_NEWSLETTER -> visibility?.newsletterCategoryState == SmartInboxNavDrawerEntryState.VISIBLE
            FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER -> visibility?.newsletterCategoryState == SmartInboxNavDrawerEntryState.VISIBLE
            FolderTypes.FOLDER_TYPE_CONTRACTS -> visibility?.newsletterCategoryState == SmartInboxNavDrawerEntryState.VISIBLE
            FolderTypes.FOLDER_TYPE_ORDERS -> visibility?.ordersCategoryState == SmartInboxNavDrawerEntryState.VISIBLE
            FolderTypes.FOLDER_TYPE_GENERAL -> visibility?.generalCategoryState == SmartInboxNavDrawerEntryState.VISIBLE
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA -> visibility?.socialMediaCategoryState == SmartInboxNavDrawerEntryState.VISIBLE
            else -> false
        }
    }

    /**
     * These keys address stored SharedPreferences values. Renaming them loses the stored show-all
     * choice and the first One Inbox time.
     */
    companion object {
        private const val ONE_INBOX_FIRST_SHOWN_TIME = "NavigationDrawerFragment.OneInboxFirstShownTime"
        private const val SHOW_ALL_KEY = "NavigationDrawerFragment.ShowAll"
    }
}
