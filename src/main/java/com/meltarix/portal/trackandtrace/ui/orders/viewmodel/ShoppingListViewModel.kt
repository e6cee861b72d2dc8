/*
 * Backs a screen that lists orders, shipments and ad rows for one account. It merges a paged
 * listing from the track-and-trace repository with the stored inbox ads for the "shopping"
 * placement. The init block resolves the account and builds the listing, which reads its filter
 * set from `_orderFilters` through a lambda. It then starts background work that clears new-mail
 * flags, watches shopping mail updates and collects ad loads. UI calls mostly launch coroutines on
 * `backgroundDispatcher` and report back through LiveData. Filters survive process recreation
 * through `SavedStateHandle`, and swipe-to-undo state is held in `_undoablesLiveData`, which
 * `SwipeUndoHandler` fills through the callback methods.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.compose.helper.TimeProvider
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderPibaAdItem
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.paging.Listing
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.mail.maillist.ads.AdLoadFinished
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.InboxAdWithImages
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackandtrace.MailItemClickData
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.ui.orders.ShippableUndoable
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListAutoScrollHandlerState
import com.meltarix.portal.trackandtrace.views.ShipmentVisibilityHelper
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.URLUtilWrapper
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Construction throws IllegalArgumentException when `preferences` has no account for `accountId`
 * or when the repository returns no listing for it. As a `SwipeUndoHandlerCallback`, this class
 * receives `showUndoUi` and `isUndoUiCurrentlyShown` calls from its own `swipeUndoHandler`.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class ShoppingListViewModel internal constructor(
    internal val trackAndTraceRepo: TrackAndTraceRepo,
    private val preferences: Preferences,
    private val mailModuleTracker: MailModuleTracker,
    internal val accountId: Long,
    private val folder: Folder,
    internal val orderConverter: OrderConverter,
    private val mailPclMessageProvider: MailPclMessageProvider,
    private val mailDatabase: MailDatabase,
    private val folderLastVisitDateUpdater: FolderLastVisitDateUpdater,
    private val backgroundDispatcher: CoroutineContext,
    private val savedStateHandle: SavedStateHandle,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val inboxAdsRepository: InboxAdsRepository,
    private val inboxAdTrackerHelper: InboxAdTrackerHelper,
    private val timeProvider: TimeProvider,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val restUiController: RestUiController,
    private val urlUtilWrapper: URLUtilWrapper,
    private val mailComposeStarter: MailComposeStarter,
    internal val adLoaderWrapper: ProgrammaticInboxAdLoaderWrapper
) : ViewModel(),
    SwipeUndoHandler.SwipeUndoHandlerCallback<ShippableUndoable> {

    private val _pclMessageLiveData = MutableLiveData<PCLMessage>()
    val pclMessageLiveData: LiveData<PCLMessage> = _pclMessageLiveData

    /**
     * Set by `loadPcl` with `CLOSE_PCL` when no message is stored for this screen, so the UI can
     * hide the banner.
     */
    private val _pclMessageCloseLiveData = MutableLiveData<Event<Boolean>>()
    val pclMessageCloseLiveData: LiveData<Event<Boolean>> = _pclMessageCloseLiveData

    private val _mailItemClickLiveData = MutableLiveData<Event<MailItemClickData>>()
    val mailItemClickLiveData: LiveData<Event<MailItemClickData>> = _mailItemClickLiveData

    /**
     * Holds the undoables offered for undo. A null value (before the first set) and an empty list
     * both count as "no undo UI shown" in `isUndoUiCurrentlyShown`.
     */
    private val _undoablesLiveData = MutableLiveData<List<ShippableUndoable>>()

    val undoablesLiveData: LiveData<List<ShippableUndoable>> = _undoablesLiveData

    /**
     * Restored from saved state under `SHOPPING_LIST_FILTERS_KEY`, so a recreated process keeps
     * the user's filters. A missing key gives an empty set, meaning no filtering. `changeFilter`
     * writes the set back as an ArrayList.
     */
    private val _orderFilters: MutableSet<OrderFilter> =
        savedStateHandle.get<ArrayList<OrderFilter>>(SHOPPING_LIST_FILTERS_KEY)?.toMutableSet() ?: mutableSetOf()
    /**
     * Exposes the live mutable set as a read-only Set, so later changes made by `changeFilter` are
     * visible through it.
     */
    val orderFilters: Set<OrderFilter>
        get() = _orderFilters

    /**
     * Starts with the same set instance. `changeFilter` sets that same instance again, and
     * `setValue` still dispatches it to observers.
     */
    private val _ordersFilterLiveData = MutableLiveData<Set<OrderFilter>>(_orderFilters)
    val ordersFilterLiveData: LiveData<Set<OrderFilter>> = _ordersFilterLiveData

    private val _popupState = MutableLiveData<Boolean>()
    val popupState: LiveData<Boolean> = _popupState

    private val _lastSynced = MutableLiveData<Long>()
    val lastSynced: LiveData<Long> = _lastSynced

    /**
     * Built with `this` as its callback, so undo UI changes come back through `showUndoUi`.
     */
    internal val swipeUndoHandler = SwipeUndoHandler(this)

    private val shoppingItemsListing: Listing<Shippable>

    val shoppingItemsFlow: Flow<PagedList<Shippable>>

    internal val _adsLoaded = MutableLiveData<AdLoadFinished>()
    val adsLoaded: LiveData<AdLoadFinished> = _adsLoaded

    val refreshState: LiveData<NetworkState>

    val networkState: LiveData<NetworkState>

    /**
     * Kept on the view model so the scroll handler state outlives configuration changes of the
     * screen.
     */
    var shoppingListAutoScrollHandlerState: ShoppingListAutoScrollHandlerState = ShoppingListAutoScrollHandlerState()

    init {
        // The account is resolved before anything else because the listing and the ad flow both
        // need its id and uuid. A missing account aborts construction.
        val account = getAccount() ?: throw IllegalArgumentException(INVALID_ACCOUNT_UUID)
        // The filter lambda is handed to the repository rather than a fixed set, so each time it
        // is invoked it sees the current contents of `_orderFilters`.
        shoppingItemsListing =
            trackAndTraceRepo.getGenericOrders(
                account.id,
                account.uuid
            ) { getFilterSet() }
                ?: throw IllegalArgumentException(INVALID_ACCOUNT_UUID)

        // The paged list flow is wrapped together with this view model, then
        // `distinctUntilChanged` drops consecutive equal emissions before the combine.
        val pagingFlow = ShoppingListViewModelLastSyncedMapper(shoppingItemsListing.pagedList, this)
            .distinctUntilChanged()

        // Ads are fetched for this account's uuid and the "shopping" placement.
        // `distinctUntilChanged` drops repeated identical ad lists.
        val inboxAdFlow = inboxAdsRepository
            .getAllInboxAdFlow(getAccount()!!.uuid, "shopping")
            .distinctUntilChanged()

        // Ad rows in the paged list are mutated in place with the latest ad data, and the same
        // PagedList instance is returned. Both inputs are already distinct, so the combined flow
        // is not filtered again and emissions that only carry new ad data still reach the UI.
        shoppingItemsFlow = pagingFlow
            .combine(inboxAdFlow) { pagingData: PagedList<Shippable>, adData ->
                pagingData.forEach { shippableOrAd: Shippable ->
                    if (shippableOrAd is OrderInboxAdItem) {
                        // An ad row is matched to its ad by comparing the ad uuid with the row id.
                        // When nothing matches, null is passed and the row keeps its previous
                        // values.
                        updatedWithAdData(shippableOrAd, adData.firstOrNull {
                            it.inboxAdData.uuid == shippableOrAd.id
                        })
                    } else if (shippableOrAd is OrderPibaAdItem) {
                        updatedWithAdData(shippableOrAd, adData.firstOrNull {
                            it.inboxAdData.uuid == shippableOrAd.id
                        })
                    }
                }
                // The same PagedList instance goes downstream with its ad rows updated in place.
                pagingData
            }

        refreshState = shoppingItemsListing.refreshState
        networkState = shoppingItemsListing.networkState

        // Clearing the new-mail flags runs first, then the mail-update subscription. `collect`
        // suspends until `viewModelScope` is cancelled, so this coroutine lives as long as the
        // view model.
        viewModelScope.launch(backgroundDispatcher) {
            removeNewFlagsFor(accountId, folder.folderId)
            try {
                // With no account the block is skipped. Otherwise each emission of shopping mail
                // updates is handed to the refresher together with this view model and the account
                // uuid.
                getAccount()?.uuid?.let { accountUuid ->
                    mailDatabase.mailDao().getShoppingMailUpdates(accountUuid)
                        .onEach(ShoppingListViewModelMailUpdateDbRefresher(this@ShoppingListViewModel, accountUuid))
                        .collect()
                }
            } catch (e: Exception) {
                // A failing subscription is only logged at debug level. The screen keeps the
                // listing it already has.
                Timber.d("Something went wrong in subscribing to shoppingMailItem changes")
            }
        }
        // Launched last, after every val above has been assigned, because the collector receives
        // this view model.
        initAdLoadedFlow()
    }

    /**
     * Copies display fields from the stored ad onto the row. A null ad leaves every field
     * unchanged.
     */
    private fun updatedWithAdData(item: OrderInboxAdItem, adWithImages: InboxAdWithImages?) {
        // set values to display the IBA
        adWithImages?.let {
            item.apply {
                adId = adWithImages.inboxAdData.adId
                adUuid = adWithImages.inboxAdData.uuid
                optOutUri = adWithImages.inboxAdData.optoutUrl
                iconUri = adWithImages.inboxAdData.iconUrl
                subject = adWithImages.inboxAdData.subject
                previewText = adWithImages.inboxAdData.preview
                isRead = adWithImages.inboxAdData.isRead
                sender = adWithImages.inboxAdData.sender
                avatarIconUri = adWithImages.inboxAdData.avatarIconUri
                isFallback = adWithImages.inboxAdData.isFallback
                images = adWithImages.images
            }
        }
    }

    private fun initAdLoadedFlow() {
        // The exception handler is registered under `CoroutineExceptionHandler.Key` and combined
        // with the background dispatcher. With `collectLatest`, a new emission cancels the
        // publisher call still running for the previous one.
        viewModelScope.launch(
            ShoppingListViewModelAdLoadExceptionHandler(CoroutineExceptionHandler.Key) +
                backgroundDispatcher
        ) {
            adLoaderWrapper.initAdFlow()
                .collectLatest(ShoppingListViewModelAdsLoadedPublisher(this@ShoppingListViewModel))
        }
    }

    /**
     * Display pixels fire at most once per 24 hours per ad. For example, with lastTracked = 1000,
     * currentTime = 1000 + 86_400_000 fails the strict `<` check, and one millisecond later it
     * passes. The default `currentTime` is read when the call is made, not inside the coroutine.
     */
    fun trackInboxAdDisplayed(mailItemUuid: String, currentTime: Long = timeProvider.currentTimeMillis) {
        viewModelScope.launch(
            backgroundDispatcher +
                ShoppingListViewModelInboxAdTrackingExceptionHandler(CoroutineExceptionHandler.Key)
        ) {
            val displayCoolDownTimeSpan = 24 * 3600 * 1000L // 24 hours
            // An unknown uuid tracks nothing, but the debug log below is still written.
            inboxAdsRepository.getInboxAdByUuid(mailItemUuid)?.let {
                if (it.lastTracked + displayCoolDownTimeSpan < currentTime) {
                    it.displayTrackingUrls.forEach { url ->
                        mailModuleTracker.trackCustomUrl(url)
                    }
                    // The new timestamp is persisted only after all display URLs have been sent,
                    // which starts the next cool-down window.
                    it.lastTracked = currentTime
                    inboxAdsRepository.updateSuspend(it)
                }
            }
            Timber.d("tracked DisplayPixel of IBAs")
        }
    }

    fun getAccountId(): Long {
        return accountId
    }

    /**
     * Looks the account up again on every call, so the result may be null if the account is gone.
     */
    private fun getAccount() = preferences.getAccount(accountId)

    /**
     * The `when` has no else branch, so a new OrderFilter value will not compile until it gets a
     * request filter here.
     */
    private fun mapOrderFilterToRequestFilter(orderFilter: OrderFilter): Filter =
        when (orderFilter) {
            OrderFilter.UNREAD -> UnreadFilter.UNREAD
            OrderFilter.ATTACHMENTS -> AttachmentsFilter.ATTACHMENT
        }

    override fun onCleared() {
        super.onCleared()
        // Releases the ad loader when the view model is cleared, after which the ad flow collector
        // is cancelled with `viewModelScope`.
        adLoaderWrapper.cleanUp()
    }

    /**
     * Resets the virtual folder's new-message count locally and enqueues a clear-new-mails command
     * for the same folder id.
     */
    private suspend fun removeNewFlagsFor(accountId: Long, virtualFolderId: Long) {
        val virtualFolder = Folder.VirtualFolder(virtualFolderId)
        virtualFolderRepository.clearFolderNewMessagesCount(virtualFolder)
        persistentCommandEnqueuer.clearNewMails(accountId, virtualFolderId)
    }

    fun refreshShoppingItems() {
        // The current filters are passed explicitly, so a refresh right after a filter change uses
        // the new set.
        shoppingItemsListing.refresh.invoke(getFilterSet())
    }

    /**
     * For example, {UNREAD, ATTACHMENTS} maps to {UnreadFilter.UNREAD,
     * AttachmentsFilter.ATTACHMENT}, and an empty set maps to an empty set.
     */
    private fun getFilterSet(): Set<Filter> {
        return _orderFilters.map { mapOrderFilterToRequestFilter(it) }.toSet()
    }

    fun retry() {
        shoppingItemsListing.retry.invoke()
    }

    fun trackShipmentLogoAndCarrierLinkShownForOrder(orderId: String) =
        viewModelScope.launch(backgroundDispatcher) {
            // `first()` waits for one list from the combined flow and then stops collecting. Only
            // an Order whose orderId matches is used, and no match tracks nothing.
            val shippable = shoppingItemsFlow.first()
                .firstOrNull { it is Order && it.orderId == orderId }
            if (shippable != null) {
                val orderRepresentation =
                    orderConverter.convertOrderToRepresentation(shippable as Order)
                // For each shipment, the logo event and the link-view event are checked
                // independently, so one shipment can fire both, either or neither.
                orderRepresentation.shipments.forEach { shipmentRepresentation ->
                    // Fire event that the logo is visible
                    val shipmentVisibilityHelper =
                        ShipmentVisibilityHelper(shipmentRepresentation, urlUtilWrapper)
                    if (shipmentVisibilityHelper.isLogoVisible) {
                        // For a carrier "abc" the parameter becomes
                        // "smartshipper=abc&smartcategory=tnt&smartlogo=1".
                        mailModuleTracker.callTracker(
                            accountId,
                            MailTrackerSections.TNT_EVENT_MY_ORDERS_SHIPPER_LOGO_VIEW,
                            String.format(
                                "smartshipper=%s&smartcategory=tnt&smartlogo=1",
                                shipmentRepresentation.carrier
                            )
                        )
                        Timber.v(
                            "Track shipment %s -  %s",
                            orderRepresentation.orderDescription,
                            shipmentRepresentation.shipmentDescription
                        )
                    }

                    // Fire event that the provider link is visible
                    if (!shipmentRepresentation.trackingGenericUrl.isNullOrEmpty()) {
                        // For carrier "abc" and shop "s" this yields
                        // "smartcategory=tnt&smartshipper=abc&smartshop=s&feature=parceltracking&trackingtype=view&contentposition=categoryoverview".
                        val trackingProviderLinkViewParameter =
                            "smartcategory=tnt&smartshipper=" + shipmentRepresentation.carrier +
                                "&smartshop=" + orderRepresentation.shopName +
                                "&feature=parceltracking&trackingtype=view&contentposition=categoryoverview"
                        mailModuleTracker.callTracker(
                            accountId,
                            MailTrackerSections.CATEGORY_LINK_VIEW,
                            trackingProviderLinkViewParameter
                        )
                    }
                }
            }
        }

    /**
     * Gathers the uuids of all single mails and inbox ads for the account, so the detail screen
     * can page through them. With no account, or no ids, no click event is posted.
     */
    fun getMailItemClickData(folderId: Long, clickedItemMailId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            val mailIds = getAccount()?.let {
                trackAndTraceRepo
                    .getAllMailUuIdsOfSingleMailsAndInboxAds(it.uuid)
                    .toList()
            } ?: listOf()

            if (mailIds.isNotEmpty()) {
                // `postValue` is used because this runs on the background dispatcher.
                _mailItemClickLiveData.postValue(
                    Event(
                        MailItemClickData(
                            mailIds,
                            folderId,
                            clickedItemMailId
                        )
                    )
                )
            }
        }
    }

    fun performOrderAdItemClick(clickedAdUuid: String) {
        // The account is read before the coroutine starts.
        val account = getAccount()
        viewModelScope.launch(backgroundDispatcher) {
            // An unknown ad uuid skips the read marking and the click tracking, but the navigation
            // below still runs.
            inboxAdsRepository.getInboxAdByUuid(clickedAdUuid)?.also { inboxAd ->
                inboxAd.isRead = true
                inboxAdsRepository.updateSuspend(inboxAd)
                restUiController.markInboxAdAsRead(inboxAd.uuid)

                inboxAd.clickTrackingUrls.forEach { clickUrl ->
                    mailModuleTracker.trackCustomUrl(clickUrl)
                }
            }

            // 11 is the smart inbox category folder type
            val smartInboxCategoryFolderId = folderHelperWrapper.getFolderForType(
                11,
                account!!.id
            ).folderId
            // The click event carries the smart-inbox category folder id, the id list and the
            // local mail id stored for the clicked ad uuid.
            val mailIds = trackAndTraceRepo
                .getAllMailUuIdsOfSingleMailsAndInboxAds(account.uuid)
                .toList()
            val clickedItemMailId = mailDatabase.mailDao()
                .getMail(account.uuid!!, clickedAdUuid)?.id

            if (mailIds.isNotEmpty()) {
                _mailItemClickLiveData.postValue(
                    Event(
                        MailItemClickData(
                            mailIds,
                            smartInboxCategoryFolderId,
                            clickedItemMailId!!
                        )
                    )
                )
            }
        }
    }

    fun loadPcl() {
        viewModelScope.launch(backgroundDispatcher) {
            // Reads only the locally stored message for the orders location. A present value is
            // shown, and an absent one posts a close event.
            val pclMessage =
                mailPclMessageProvider.loadPclFromLocalDatabase(accountId, PclLocation.MY_ORDERS)
            if (pclMessage.isPresent) {
                _pclMessageLiveData.postValue(pclMessage.value)
            } else {
                _pclMessageCloseLiveData.postValue(Event(CLOSE_PCL))
            }
        }
    }

    fun trackCarrierLinkClick(provider: String?, shopName: String?) {
        // Null provider or shop names become empty values. For example, provider null and shop "s"
        // gives "smartsource=categoryview&smartshipper=&smartcategory=tnt&smartshop=s&...".
        val trackingProviderLinkClickParameter =
            "smartsource=categoryview&smartshipper=" + (provider ?: "") +
                "&smartcategory=tnt&smartshop=" + (shopName ?: "") +
                "&foldername=tnt&mailcategory=tnt&feature=parceltracking&trackingtype=click" +
                "&contentposition=categoryoverview"
        mailModuleTracker.callTracker(
            accountId,
            MailTrackerSections.CATEGORY_LINK_CLICK,
            trackingProviderLinkClickParameter
        )
    }

    fun setFavoriteState(mailId: Long, newFavoriteState: Boolean) {
        // The star toggle is tracked before the repository call, and both run on the calling
        // thread.
        MailTrackerSections.MAILLIST_TOGGLE_STAR_INLINE.also {
            callTrackerForSmartInboxCategory(it, accountId, setOf(mailId))
        }
        trackAndTraceRepo.setFavoriteState(accountId, mailId, newFavoriteState)
    }

    /**
     * The account id is a parameter rather than the field, so callers decide which account is
     * tracked.
     */
    internal fun callTrackerForSmartInboxCategory(
        trackerSection: HostTrackerSection,
        accountId: Long,
        mailIds: Set<Long>
    ) {
        // 11 is the smart inbox category folder type
        mailModuleTracker.trackMailAction(
            trackerSection,
            11,
            mailIds,
            accountId
        )
    }

    fun deleteShippable(shippable: Shippable) {
        // The deletion runs as a block object that is given the shippable and this view model.
        viewModelScope.launch(
            backgroundDispatcher,
            block = ShoppingListViewModelShippableDeleter(shippable, this)
        )
    }

    /**
     * Adding a filter that is already present, or removing one that is absent, still triggers a
     * refresh, an observer update and tracking.
     */
    fun changeFilter(filter: OrderFilter, active: Boolean) {
        if (active) {
            _orderFilters.add(filter)
        } else {
            _orderFilters.remove(filter)
        }
        refreshShoppingItems()

        // `setValue` is used, so this method has to be called on the main thread.
        _ordersFilterLiveData.value = _orderFilters
        // A fresh ArrayList copy is stored, matching the type read back at construction.
        savedStateHandle[SHOPPING_LIST_FILTERS_KEY] = ArrayList(_orderFilters)
        viewModelScope.launch(backgroundDispatcher) {
            mailModuleTracker.onMailFiltersApplied()
        }
    }

    fun executeUndoableActions() {
        // The current undoables are captured before `resetUndoableActions` clears the LiveData, so
        // the launched block still receives them. The captured value may be null.
        swipeUndoHandler.discardUndos()
        val undoables = _undoablesLiveData.value
        viewModelScope.launch(
            backgroundDispatcher,
            block = ShoppingListViewModelUndoDeleteAction(undoables, this)
        )
        resetUndoableActions()
    }

    fun updateFolderLastVisitDate(folder: Folder) {
        viewModelScope.launch(backgroundDispatcher) {
            folderLastVisitDateUpdater.update(getAccountId(), folder)
        }
    }

    fun resetUndoableActions() {
        // An empty list, not null, marks that no undo is pending. `setValue` requires the main
        // thread.
        _undoablesLiveData.value = emptyList()
    }

    fun deleteMarkedGenericOrders() {
        viewModelScope.launch(backgroundDispatcher) {
            trackAndTraceRepo.deleteMarkedGenericOrders()
        }
    }

    override fun showUndoUi(undoables: List<ShippableUndoable>) {
        // Called by `swipeUndoHandler`. It uses `setValue`, so callers must be on the main thread.
        _undoablesLiveData.value = undoables
    }

    override fun isUndoUiCurrentlyShown(): Boolean {
        return undoablesLiveData.value?.isNotEmpty() ?: false
    }

    internal fun updateLastSynced(currentAccountId: Long) {
        // Posted from the background dispatcher. A missing account yields 0 as the last-synced
        // value.
        viewModelScope.launch(backgroundDispatcher) {
            _lastSynced.postValue(
                preferences.getAccount(currentAccountId)
                    ?.let { trackAndTraceRepo.getLastSynced(it.uuid) }
                    ?: 0
            )
        }
    }

    /**
     * The caller suspends until the tracker returns on the background dispatcher.
     */
    suspend fun onResumeOrders(currentFolder: Folder) = withContext(backgroundDispatcher) {
        mailModuleTracker.onResumeOrders(currentFolder)
    }

    suspend fun onPullToRefresh() = withContext(backgroundDispatcher) {
        mailModuleTracker.onPullToRefresh()
    }

    suspend fun afterMailtabJumpToOrders() = withContext(backgroundDispatcher) {
        mailModuleTracker.afterMailtabJumpToOrders()
    }

    /**
     * An `imagePosition` of -1 is the default when no particular image is involved.
     */
    fun trackInboxAd(
        mailListItem: MailListItem,
        trackerType: TrackerType,
        imagePosition: Int = -1
    ) = viewModelScope.launch(backgroundDispatcher) {
        inboxAdTrackerHelper.track(mailListItem, trackerType, imagePosition)
    }

    fun trackImageClick(measurePoints: List<String>) {
        // Sends each measure-point URL in order on the calling thread.
        measurePoints.forEach { url -> mailModuleTracker.trackCustomUrl(url) }
    }

    fun setFilterMenuStatus(visible: Boolean) {
        _popupState.value = visible
    }

    /**
     * Compose starts for the given account, but the tracking call uses this view model's own
     * `accountId`.
     */
    fun startMailCompose(activity: Activity, currentAccountId: Long) {
        mailComposeStarter.startCompose(activity, currentAccountId)
        mailModuleTracker.callTracker(
            accountId,
            MailTrackerSections.MAILLIST_ORDERS_FAB_MAIL_COMPOSE
        )
    }

    /**
     * Copies the ad unit and visual settings from the stored ad onto the row. A null ad leaves the
     * row unchanged.
     */
    private fun updatedWithAdData(item: OrderPibaAdItem, adWithImages: InboxAdWithImages?) {

        adWithImages?.let {
            item.apply {
                adId = it.inboxAdData.adId
                adUuid = it.inboxAdData.uuid
                adUnitId = it.inboxAdData.contentUrl
                showVisuals = it.inboxAdData.showVisuals
                // The qualifier is needed because inside `apply` a plain `accountId` refers to the
                // item's own property.
                accountId = this@ShoppingListViewModel.accountId
            }
        }
    }

    /**
     * `SHOPPING_LIST_FILTERS_KEY` is public so other code can address the same saved-state entry.
     * `CLOSE_PCL` is the value posted when no message is stored.
     */
    companion object {
        private const val CLOSE_PCL = true
        private const val INVALID_ACCOUNT_UUID = "Invalid account uuid"
        const val SHOPPING_LIST_FILTERS_KEY = "ShoppingListViewModel.Filters"
    }
}
