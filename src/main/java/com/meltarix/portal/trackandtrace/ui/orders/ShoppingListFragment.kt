/*
 * Shows the order and shopping list screen: a RecyclerView fed by ShoppingListViewModel, with a
 * pull-to-refresh spinner, an empty view, a swipe-dismissable PCL banner, an undo snackbar and a
 * filter popup. Data flows one way: the view model publishes LiveData and events, the observers in
 * setUpObservers push them into the adapter and views, and user actions (clicks, swipes, menu
 * items, refresh) go back to the view model as calls. Call order matters: onCreate injects
 * dependencies and builds the view model, onCreateView only binds views, and onViewCreated wires
 * observers, the adapter, swipe handling and auto-scroll. State shared across views, such as
 * undoables, filters, popup visibility and auto-scroll state, lives in the view model so it
 * outlasts view recreation.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trackandtrace.paging.Status
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.ads.AdLoadFinished
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout
import com.meltarix.portal.model.Folder
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.trackandtrace.MailItemClickData
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.trackandtrace.ui.OrderListFilterMenu
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModel
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.EmptyView
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.ui.maillist.MailListActionProvider
import com.meltarix.portal.ui.maillist.view.SwipeHandler
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.main.TabSelectionListener
import com.meltarix.portal.ui.search.SearchMailActivity
import com.meltarix.portal.ui.utils.MailTimeFormatter
import com.meltarix.portal.util.OpenedFrom
import com.meltarix.portal.util.viewmodel.Event
import com.meltarix.portal.util.viewmodel.ShoppingListEventObserver
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The fragment is itself the receiver for refresh, PCL, visibility tracking, tab selection,
 * attachment clicks, row swipes, auto-scroll state and banner swipes, so each of those interfaces
 * is answered by a method below rather than by separate listener objects.
 */
class ShoppingListFragment : Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    PCLActionCallback,
    VisibleItemCallback,
    FolderIdProvider,
    AccountIdProvider,
    TabSelectionListener,
    MailListAttachmentView.ClickListener,
    SwipeHandlerCallback,
    AutoScrollStateProvider,
    SwipeToDismissLayout.SwipeListener {

    /**
     * The injected fields stay uninitialised until inject(this) runs in onCreate, so no code path
     * may read them earlier, including property initialisers.
     */
    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var mailModuleTracker: MailModuleTracker

    @Inject
    lateinit var contactBadgeHelper: ContactBadgeHelper

    @Inject
    lateinit var mailPclMessageProvider: MailPclMessageProvider

    @Inject
    lateinit var attachmentsPreviewMailListPreferences: AttachmentsPreviewMailListPreferences

    @Inject
    lateinit var orderConverter: OrderConverter

    @Inject
    lateinit var mailTimeFormatter: MailTimeFormatter

    @Inject
    lateinit var mailListActionProvider: MailListActionProvider

    @Inject
    lateinit var mailRefresherProvider: MailRefresherProvider

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    /**
     * Stays Folder.InvalidFolder until onCreate reads the arguments; the same folder is then
     * passed to the refresher, the mail view intent and the last-visit update.
     */
    private var folder: Folder = Folder.InvalidFolder
    private lateinit var pullToRefreshView: MailSwipeRefreshLayout
    private lateinit var emptyView: EmptyView
    private lateinit var shoppingRecyclerview: RecyclerView
    private lateinit var snackBarContainer: View
    private lateinit var pclItemView: PCLItemView
    private lateinit var pclSwipeLayout: SwipeToDismissLayout
    private lateinit var newMailButton: FloatingActionButton
    /**
     * Set once in onCreate and read by almost every method afterwards, including the helper
     * classes that are handed this fragment.
     */
    internal lateinit var viewModel: ShoppingListViewModel

    /**
     * Survives view recreation: onViewCreated only creates it when null, but adds it as a scroll
     * listener to each new RecyclerView.
     */
    private var visibleItemTracker: VisibleItemTracker? = null
    private lateinit var pclActionDelegate: PCLActionDelegate
    /**
     * Null until onViewCreated builds it, which is why the observers reach it through safe calls.
     */
    internal var shoppingListAdapter: ShoppingRecyclerViewAdapter? = null
    private var orderStateSnackBar: Snackbar? = null
    internal var autoScrollHandler: ShoppingListAutoScrollHandler? = null
    /**
     * Mirrors the spinner state set by showLoadingState.
     */
    private var isShoppingListLoading = false
    /**
     * Cleared in onDestroyView so the next view builds a snackbar bound to its own container.
     */
    private var undoSnackbar: Snackbar? = null
    private lateinit var swipeHandler: SwipeHandler

    /**
     * Hides the banner and resets its swipe offset, so the next message appears unswiped instead
     * of half dismissed.
     */
    override fun onPCLClosed() {
        pclSwipeLayout.visibility = View.GONE
        pclSwipeLayout.resetSwipeState()
    }

    /**
     * Injection must come first because the factory and later callbacks rely on injected fields.
     * The account id falls back to -1 only when there are no arguments at all; if arguments exist
     * without the key, getLong yields 0. The factory receives the saved state when there is one,
     * otherwise the original arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.getApplicationComponent()).inject(this)
        this.setHasOptionsMenu(true)

        folder = arguments?.getParcelable<Folder>(FOLDER_EXTRA) ?: Folder.InvalidFolder
        val shoppingListViewModelFactory = ShoppingListViewModelFactory(
            this,
            arguments?.getLong(ACCOUNT_ID_EXTRA) ?: -1L,
            folder,
            savedInstanceState ?: this.arguments
        )
        // Scoping the provider to this fragment returns the existing view model after a
        // configuration change; the factory is used only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            shoppingListViewModelFactory
        ).get(ShoppingListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflation and view lookup happen here; every listener and observer is attached
        // later in onViewCreated, once the view lifecycle owner exists.
        val view = inflater.inflate(R.layout.fragment_shopping_list, container, false)
        shoppingRecyclerview = view.findViewById(R.id.shopping_list)
        emptyView = view.findViewById(R.id.empty_view)
        pullToRefreshView = view.findViewById(R.id.shopping_list_swipe_refresh_layout)
        snackBarContainer = view.findViewById(R.id.orders_snackbar_container)
        pclItemView = view.findViewById(R.id.pcl_item)
        pclSwipeLayout = view.findViewById(R.id.pcl_swipe_layout)
        newMailButton = view.findViewById(R.id.new_mail_button)
        return view
    }

    /**
     * Every LiveData observer is bound to viewLifecycleOwner, so it is removed in onDestroyView
     * and only receives values once the view is at least STARTED.
     */
    private fun setUpObservers() {
        // lifecycleScope belongs to the fragment rather than its view, so this submitter coroutine
        // runs until onDestroy, and a new one is launched each time the view is created.
        lifecycleScope.launch(block = ShoppingListFragmentItemsSubmitter(viewModel, this))

        // Finished ad loads only invalidate the ad rows in the adapter; the list itself is
        // submitted by the coroutine above.
        viewModel.adsLoaded.observe(viewLifecycleOwner, ShoppingListFragmentLiveDataObserver { _: AdLoadFinished? ->
            shoppingListAdapter?.invalidateAds()
        })

        viewModel.refreshState.observe(viewLifecycleOwner, ShoppingListFragmentLiveDataObserver { refreshState: NetworkState ->
            Timber.v("RefreshState %s", refreshState)
            // RUNNING, SUCCESS and FAILED are mapped to the spinner and the error snackbar in
            // handleRefreshState.
            handleRefreshState(refreshState)
        })
        viewModel.networkState.observe(viewLifecycleOwner, ShoppingListFragmentLiveDataObserver { networkState: NetworkState? ->
            Timber.v("NetworkState %s", networkState)
            // A null state is passed through unchanged; the adapter decides how to show it, and
            // its retry row calls viewModel.retry().
            shoppingListAdapter?.setNetworkState(networkState)
        })
        viewModel.pclMessageLiveData.observe(viewLifecycleOwner, ShoppingListFragmentLiveDataObserver { pclMessage: PCLMessage ->
            pclSwipeLayout.visibility = View.VISIBLE
            pclItemView.setPCLMessage(pclActionDelegate, pclMessage) {
                this.onPCLClosed()
            }
            // Reports the message as shown only after it is bound into the view.
            pclActionDelegate.setShown(pclMessage)
        })
        viewModel.pclMessageCloseLiveData.observe(viewLifecycleOwner,
            ShoppingListEventObserver { event: Event<Boolean>? ->
                if (event?.getContentIfNotHandled() == true) {
                    onPCLClosed()
                }
            })
        viewModel.mailItemClickLiveData.observe(viewLifecycleOwner, ShoppingListEventObserver { event: Event<MailItemClickData>? ->
            event?.getContentIfNotHandled()?.let { data -> openMailView(data) }
        })
        viewModel.undoablesLiveData.observe(viewLifecycleOwner, ShoppingListFragmentLiveDataObserver { list: List<ShippableUndoable>? ->
            list?.let { undoables ->
                showUndoUi(undoables.size)
            }
        })
        viewModel.lastSynced.observe(viewLifecycleOwner, ShoppingListFragmentLiveDataObserver { lastSynced: Long ->
            setupListTitle(lastSynced)
        })
        viewModel.popupState.observe(viewLifecycleOwner, ShoppingListFragmentLiveDataObserver { visible: Boolean ->
            if (visible) {
                showFilterPopup()
            } else {
                filterMenu.dismiss()
            }
        })
    }

    /**
     * Observers are registered before pclActionDelegate and the adapter are assigned; because
     * LiveData delivers nothing before STARTED, both are set by the time the first value reaches
     * these callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpObservers()

        // One delegate per view; the banner observer and the banner swipe callback both rely on
        // it.
        pclActionDelegate = PCLActionDelegate(
            mailPclMessageProvider.pclProvider,
            mailPclMessageProvider.mailPclActionExecutor,
            this,
            UriBuilderWrapper()
        )

        val contactBadgeHelper = this.contactBadgeHelper
        // The attachment preference is read once per view creation, so a change takes effect only
        // when the view is rebuilt.
        val showAttachmentsInMailList = attachmentsPreviewMailListPreferences.showAttachmentsInMailList

        // The adapter receives separate click handlers for carrier links and shopping items that
        // route back into this fragment; the trailing lambda is the retry action for failed page
        // loads.
        shoppingListAdapter = ShoppingRecyclerViewAdapter(
            mailListItemActions = mailListItemActions,
            contactBadgeHelper,
            ShoppingListFragmentCarrierLinkClickHandler(this),
            orderConverter,
            showAttachmentsInMailList,
            this,
            mailTimeFormatter,
            backgroundDispatcher,
            viewModel.adLoaderWrapper,
            ShoppingListFragmentItemClickHandler(this)
        ) { viewModel.retry() }

        shoppingRecyclerview.adapter = shoppingListAdapter

        // The tracker is created only when none exists yet, so a recreated view reuses the one
        // from the earlier view.
        if (visibleItemTracker == null) {
            visibleItemTracker = VisibleItemTracker(this)
        }
        visibleItemTracker?.let {
            shoppingRecyclerview.addOnScrollListener(it)
        }
        pullToRefreshView.setOnRefreshListener(this)

        // ItemTouchHelper turns row swipes into onSwiped(viewHolder), which deletes the swiped
        // shippable.
        swipeHandler = SwipeHandler(requireContext(), this)
        swipeHandler.isEnabled = true
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(shoppingRecyclerview)

        // Only requests the banner; the message itself arrives through pclMessageLiveData.
        viewModel.loadPcl()

        // A new handler per view; it reads and writes its state through provide(), which keeps it
        // in the view model across recreation.
        autoScrollHandler = ShoppingListAutoScrollHandler(this)
        autoScrollHandler?.onFragmentViewCreated(shoppingRecyclerview)
        pclSwipeLayout.setSwipeListener(this)
        // Composing uses the current activity and account id at the moment of the click, not at
        // the time of setup.
        newMailButton.setOnClickListener {
            viewModel.startMailCompose(requireActivity(), getCurrentAccountId())
        }
    }

    /**
     * Initialised at construction, before onCreate, but it only touches viewModel and injected
     * fields when a method is called, which happens after the adapter is built in onViewCreated.
     */
    private val mailListItemActions = object : MailListItemActions {
        override fun itemClicked(mailListUIItem: MailListItem, adapterPosition: Int) {
            // The item is cast to MailListContentItem, so any other MailListItem type here throws
            // a ClassCastException.
            mailListActionProvider.executeMailItemClickAction(
                mailListUIItem as MailListContentItem,
                11,
                activity!!,
                null,
                setOf()
            )
            // Every item click is also reported as an ad click; which items actually count is
            // decided by trackInboxAd.
            viewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK)
        }

        override fun itemLongPressed(mailListUIItem: MailListMailItem, adapterPosition: Int) =
            TODO("Not yet implemented")

        override fun itemStarredClicked(mailListUIItem: MailListMailItem, starred: Boolean) =
            TODO("Not yet implemented")

        override fun itemChecked(mailListUIItem: MailListMailItem, position: Int) =
            TODO("Not yet implemented")

        override fun loadMoreClicked() = TODO("Not yet implemented")

        override fun onLoadImageFailed(mailListItem: MailListItem) = TODO("Not yet implemented")

        override fun onAllImagesLoadedSuccessfully(mailListItem: MailListItem) =
            TODO("Not yet implemented")

        override fun onDiscountOfferClicked(mailListItem: MailListItem) =
            TODO("Not yet implemented")

        override fun onAdImageClicked(
            mailListUIItem: MailListItem,
            inboxAdImage: InboxAdImage,
            imagePosition: Int
        ) {
            // Measure points are sent before the browser opens, and the image position is included
            // so clicks on multi-image ads can be told apart.
            viewModel.trackImageClick(inboxAdImage.measurePoints)
            customTabsLauncher.launch(inboxAdImage.clickUrl, activity!!)
            viewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK, imagePosition)
        }

        override fun inboxAdDisplayed(mailListItem: MailListItem) {
            // Only the three inbox ad types carry a uuid; for any other item, or when the uuid is
            // null, nothing is tracked, so a plain mail row showing on screen records no display.
            var uuid: String? = null
            when (mailListItem) {
                is MailListInboxAdItem -> uuid = mailListItem.uuid
                is MailListGoogleInboxAdItem -> uuid = mailListItem.uuid
                is MailListCriteoInboxAdItem -> uuid = mailListItem.uuid
                else -> Unit
            }
            if (uuid != null) {
                viewModel.trackInboxAdDisplayed(uuid)
                viewModel.trackInboxAd(mailListItem, TrackerType.VIEW)
            }
        }

        override fun inboxAdTrustedBrandClicked(currentItem: MailListInboxAdItem) {
            val optOutUri = currentItem.optOutUri
            // An empty opt-out URI leaves the click without effect; otherwise the URI is handed to
            // whichever app handles ACTION_VIEW.
            if (optOutUri.isNotEmpty()) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(optOutUri)
                )
                requireContext().startActivity(intent)
            }
        }

        override fun onAttachmentItemClicked(attachmentId: Long, mailId: Long) =
            TODO("Not yet implemented")

        override fun onEmptyFolderClicked() = TODO("Not yet implemented")

        override fun onChangeExpiryDateClicked() = TODO("Not yet implemented")
    }

    /**
     * Each resume refreshes the title and items; the orders resume hook runs only while the host's
     * current main fragment is a MainFragment. The cast to HostActivityApi? throws if the activity
     * is not a HostActivityApi.
     */
    override fun onResume() {
        super.onResume()
        setupListTitle()
        viewModel.refreshShoppingItems()
        if ((activity as HostActivityApi?)?.getCurrentMainFragment() is MainFragment) {
            lifecycleScope.launch {
                viewModel.onResumeOrders(getCurrentFolder())
            }
        }
    }

    /**
     * Tracks the click first, then opens the attachment gallery with the mail, account and
     * selected attachment; the encryption flag is always false on this screen.
     */
    override fun onAttachmentItemClicked(attachmentId: Long, mailId: Long) {
        mailModuleTracker.callTracker(
            accountId = viewModel.accountId,
            trackerSection = MailListTrackerSections.MAILLIST_ATTACHMENT_CLICK,
            label = "smartcategory=tnt"
        )
        val bundle = Bundle()
        bundle.putLong("mail_id", mailId)
        bundle.putLong("account_id", getCurrentAccountId())
        bundle.putLong("selected_attachment_id", attachmentId)
        bundle.putBoolean("is_mail_encrypted", false)
        val intent = Intent(activity, AttachmentGalleryActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu, and the filter icon observer tied to it, exist only when the host shows a
        // MainFragment; the safe cast makes any other host simply get no menu.
        if ((requireActivity() as? HostActivityApi)?.getCurrentMainFragment() is MainFragment) {
            inflater.inflate(R.menu.shopping_list_menu, menu)
            val item: MenuItem = menu.findItem(R.id.shopping_list_menu_filter)
            // The filter icon updater follows ordersFilterLiveData, so the icon reflects the
            // active filters without this method re-running.
            viewModel.ordersFilterLiveData.observe(
                viewLifecycleOwner,
                ShoppingListFragmentLiveDataObserver(ShoppingListFragmentFilterIconUpdater(item))
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.shopping_list_menu_filter -> {
                // Opening only flips view model state; the popup appears through the popupState
                // observer.
                openFilterMenu()
                return true
            }
            R.id.shopping_list_menu_search -> {
                (requireActivity()).startActivityForResult(
                    SearchMailActivity.createIntentForManualSearch(
                        requireContext(),
                        viewModel.accountId
                    ),
                    1234
                )
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun handleRefreshState(refreshState: NetworkState) {
        when (refreshState.status) {
            Status.RUNNING -> showLoadingState(true)
            Status.SUCCESS -> showLoadingState(false)
            // A failure stops the spinner, shows a generic load error and logs the throwable; the
            // list keeps whatever it last showed.
            Status.FAILED -> {
                showLoadingState(false)

                showSnackBar(R.string.my_orders_error_loading_order)
                Timber.e(refreshState.throwable, "Error while loading")
            }
        }
    }

    /**
     * The if-expression returns the empty view's visibility and, as a side effect, sets the list
     * to the opposite. The add-account hint is shown only when the account exists and OneInbox is
     * active and chosen: a null account gives false, and active but not chosen also gives false.
     */
    internal fun setEmptyView(isEmpty: Boolean) {
        emptyView.visibility = if (isEmpty) {
            shoppingRecyclerview.visibility = View.GONE
            val account = preferences.getAccount(getCurrentAccountId())
            val doShowGetAdded = (account?.isOneInboxActive() ?: false) && account?.isOneInboxChosen() ?: true
            emptyView.setEmptyViewData(
                EmptyViewData.forOrders(isHidden = false, isOneInboxEnabledAndActive = doShowGetAdded)
            )
            View.VISIBLE
        } else {
            shoppingRecyclerview.visibility = View.VISIBLE
            View.GONE
        }
    }

    /**
     * Keeps the spinner and isShoppingListLoading in step; both are written only here.
     */
    private fun showLoadingState(isLoading: Boolean) {
        pullToRefreshView.isRefreshing = isLoading
        isShoppingListLoading = isLoading
    }

    /**
     * The first call creates the snackbar; each later call sets the new message text on the stored
     * instance before showing it.
     */
    private fun showSnackBar(messageStringRes: Int) {
        if (orderStateSnackBar == null) {
            orderStateSnackBar = ColoredSnackbar.make(snackBarContainer, messageStringRes, Snackbar.LENGTH_LONG)
        }
        orderStateSnackBar?.let {
            if (!it.isShownOrQueued) {
                orderStateSnackBar = ColoredSnackbar.make(snackBarContainer, messageStringRes, Snackbar.LENGTH_LONG)
            }
            it.setText(messageStringRes).show()
        }
    }

    /**
     * A pull refreshes the order items, runs the view model's pull hook, syncs the mail folder
     * through the refresher, and tells the auto-scroll handler so it can react to the new content.
     */
    override fun onRefresh() {
        viewModel.refreshShoppingItems()
        lifecycleScope.launch {
            viewModel.onPullToRefresh()
        }
        mailRefresherProvider.getRefresher(getCurrentAccountId(), folder, 11, false, false).refresh()
        autoScrollHandler?.onFragmentPullToRefresh()
    }

    /**
     * The default argument falls back to 0 when no sync time has been published yet. The non-null
     * cast throws if the fragment is detached or the host is not a HostActivityApi.
     */
    private fun setupListTitle(lastSynced: Long = viewModel.lastSynced.value ?: 0) {
        val hostActivityApi = activity as HostActivityApi
        if (hostActivityApi.getCurrentMainFragment() is MainFragment) {
            val label = mailTimeFormatter.getLastSyncText(lastSynced)
            hostActivityApi.updateToolbarTitle(getString(R.string.my_orders_title), label)
        }
    }

    internal fun onCarrierLinkClicked(
        url: String?,
        provider: String?,
        shopName: String?
    ) {
        // URLUtil.isValidUrl returns false for null, so the non-null assertion below is only
        // reached with a real URL; invalid links neither open nor get tracked.
        if (URLUtil.isValidUrl(url)) {
            customTabsLauncher.launch(url!!, requireActivity())
            viewModel.trackCarrierLinkClick(provider, shopName)
        }
    }

    /**
     * Only order entries are tracked here, and returning true tells the tracker the item was
     * handled; every other kind of data returns false.
     */
    override fun trackItem(trackingData: TrackingData): Boolean {
        if (trackingData is TrackingData.OrderData) {
            viewModel.trackShipmentLogoAndCarrierLinkShownForOrder(trackingData.orderId)
            return true
        }
        return false
    }

    override fun getCurrentFolder(): Folder = folder

    /**
     * The account id comes from the view model, so it keeps the value the factory was given in
     * onCreate.
     */
    override fun getCurrentAccountId(): Long = viewModel.accountId

    /**
     * Re-entering this tab restores the orders title, which the mail tab may have replaced, and
     * runs the view model's tab-jump hook.
     */
    override fun onThisTabSelected() {
        setupListTitle()
        lifecycleScope.launch {
            viewModel.afterMailtabJumpToOrders()
        }
    }

    /**
     * Dispatches on the click kind. A single mail only requests click data, which returns through
     * mailItemClickLiveData to openMailView. A shopping item opens a search over its related mail
     * uids, or shows a snackbar when there are none. Favourite clicks go straight to the view
     * model.
     */
    internal fun handleShoppingItemClick(shoppingListItemClickListener: ShoppingListItemClickType) {
        when (shoppingListItemClickListener) {
            is ShoppingListItemClickType.SingleMailItem -> {
                viewModel.getMailItemClickData(
                    shoppingListItemClickListener.folderId,
                    shoppingListItemClickListener.mailId
                )
            }
            is ShoppingListItemClickType.ShoppingItem -> {
                with(shoppingListItemClickListener) {
                    if (mailUidsForRelatedSearch.isEmpty()) {
                        showSnackBar(R.string.my_orders_no_related_mails)
                    } else {
                        mailModuleTracker.callTracker(
                            getCurrentAccountId(),
                            MailTrackerSections.TNT_EVENT_MY_ORDERS_RELATED_MAILS_CLICK,
                            "smartsource=categoryview&smartcategory=tnt"
                        )
                        (requireActivity()).startActivityForResult(
                            SearchMailActivity.createIntentForOrderList(
                                requireContext(),
                                getCurrentAccountId(),
                                getString(R.string.my_orders_related_mails),
                                mailUidsForRelatedSearch
                            ),
                            1234
                        )
                    }
                }
            }
            is ShoppingListItemClickType.SingleMailItemFavoriteClick -> {
                viewModel.setFavoriteState(
                    shoppingListItemClickListener.mailId,
                    shoppingListItemClickListener.newFavoriteState
                )
            }
            is ShoppingListItemClickType.OrderInboxAdClick -> {
                with(shoppingListItemClickListener) {
                    // The cast throws for items that are not MailListContentItem; a null uuid
                    // skips the ad action, but the click is still tracked below.
                    val uuid = (mailListItem as MailListContentItem).uuid
                    if (uuid != null) viewModel.performOrderAdItemClick(
                        uuid
                    )
                    viewModel.trackInboxAd(
                        shoppingListItemClickListener.mailListItem,
                        TrackerType.CLICK
                    )
                }
            }
        }
    }

    private fun openMailView(clickData: MailItemClickData) {
        val activity = this.activity
        // With no activity, as when the fragment is detached, the click is dropped.
        if (activity != null) {
            activity.startActivityForResult(
                MailViewActivity.createIntent(
                    activity,
                    viewModel.accountId,
                    clickData.clickedItemMailId,
                    folder,
                    null,
                    null,
                    clickData.mailUuids,
                    OpenedFrom.SHOPPING
                ),
                1234
            )
        }
    }

    /**
     * Pausing records the folder visit and deletes orders that are still marked, so pending swipe
     * deletions are finalised when the user leaves the screen.
     */
    override fun onPause() {
        super.onPause()
        viewModel.updateFolderLastVisitDate(folder)
        viewModel.deleteMarkedGenericOrders()
    }

    /**
     * Created on first access, which needs an attached context; the same popup instance is reused
     * for the lifetime of the fragment.
     */
    private val filterMenu: OrderListFilterMenu by lazy {
        val newFilterMenu = OrderListFilterMenu(requireContext())
        newFilterMenu.setOnClickListener(ShoppingListFragmentFilterMenuClickListener(this))
        newFilterMenu
    }

    private fun showUndoUi(numberOfUndoableActions: Int) {
        // Nothing is shown for zero, so an emptied undo list leaves any current snackbar alone.
        if (numberOfUndoableActions > 0) {
            val deletedDeviceText =
                resources.getQuantityString(
                    R.plurals.shopping_list_swipe_deleted,
                    numberOfUndoableActions,
                    numberOfUndoableActions
                )
            val undoText = resources.getString(R.string.shopping_list_swipe_restore)

            // A snackbar still shown or queued is updated in place: swiping two orders quickly
            // shows a count of 1, then the same bar switches to 2, with no second callback
            // attached.
            val isNewSnackbar = undoSnackbar == null || undoSnackbar?.isShownOrQueued != true
            if (isNewSnackbar) {
                undoSnackbar =
                    ColoredSnackbar.make(snackBarContainer, deletedDeviceText, Snackbar.LENGTH_LONG)
            }

            undoSnackbar?.let { snackbar ->
                snackbar.setText(deletedDeviceText)
                // The action body is empty because the tap dismisses the bar with
                // DISMISS_EVENT_ACTION, which the callback below handles.
                snackbar.setAction(undoText) {}
                // The callback is added only to a new snackbar, so each bar settles its undoables
                // exactly once.
                if (isNewSnackbar) snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(
                        transientBottomBar: Snackbar?,
                        event: Int
                    ) {
                        // Undo runs the stored actions; any other dismissal, if the fragment is
                        // still added, deletes the marked orders, clears the undo list and syncs
                        // the folder. A detached fragment does neither.
                        if (event == DISMISS_EVENT_ACTION) {
                            viewModel.executeUndoableActions()
                        } else if (isAdded) {
                            viewModel.deleteMarkedGenericOrders()
                            viewModel.resetUndoableActions()
                            mailRefresherProvider.getRefresher(getCurrentAccountId(), folder, 11, false, false).refresh()
                        }
                    }
                })
                snackbar.show()
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
        // A row without a shippable, such as a non-order row, yields null, and the swipe is
        // ignored.
        val shippable = shoppingListAdapter?.getShippableAtPosition(viewHolder.adapterPosition)
        if (shippable != null) {
            viewModel.deleteShippable(shippable)
        }
    }

    override fun onSwipeStarted() {
        // Blocks pull-to-refresh while a horizontal swipe is under way, so the gesture is not read
        // as a pull.
        pullToRefreshView.lockSwipeToRefreshUntilNextTouchEvent(1)
    }

    override fun onSwiped() {
        // Swiping the banner away closes the current message through the delegate, the same path
        // as its close button; with no message, nothing happens.
        viewModel.pclMessageLiveData.value?.let {
            pclActionDelegate.executeClose(it)
        }
    }

    override fun onSwipeAborted() {
        onSwipeAbortedOrFinished()
    }

    /**
     * Releases the pull lock and clears the spinner when a swipe ends or is aborted.
     */
    override fun onSwipeAbortedOrFinished() {
        pullToRefreshView.releaseLock()
        pullToRefreshView.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snackbar belongs to the old view's container, so it is dropped here.
        undoSnackbar = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The auto-scroll handler outlives individual views and is only told at fragment
        // destruction.
        autoScrollHandler?.onFragmentDestroy()
    }

    /**
     * The state lives in the view model, so auto-scroll position and flags survive view and
     * configuration changes.
     */
    override fun provide(): ShoppingListAutoScrollHandlerState =
        viewModel.shoppingListAutoScrollHandlerState

    private fun openFilterMenu() {
        viewModel.setFilterMenuStatus(visible = true)
    }

    /**
     * Tracks the open event, then syncs the unread and attachment checkboxes with the current
     * filters before showing the popup anchored to the fragment's root view.
     */
    private fun showFilterPopup() {
        mailModuleTracker.callTracker(
            accountId = viewModel.accountId,
            trackerSection = MailListTrackerSections.OPEN_FILTER_MENU_EVENT,
            label = "smartcategory=tnt"
        )
        filterMenu.setState(
            viewModel.orderFilters.contains(OrderFilter.UNREAD),
            viewModel.orderFilters.contains(OrderFilter.ATTACHMENTS)
        )
        filterMenu.show(requireView())
    }

    companion object {
        const val ACCOUNT_ID_EXTRA = "account_id_key"
        const val FOLDER_EXTRA = "folder_key"
        const val TAG = "ShoppingListFragment"

        /**
         * Writes the ids into the caller's bundle and uses it as the arguments, so any other keys
         * already in it travel along and reach the view model factory when there is no saved
         * state.
         */
        fun newInstance(
            accountId: Long,
            folder: Folder,
            bundle: Bundle
        ): ShoppingListFragment {
            val fragment = ShoppingListFragment()
            bundle.putLong(ACCOUNT_ID_EXTRA, accountId)
            bundle.putParcelable(FOLDER_EXTRA, folder)
            fragment.arguments = bundle
            return fragment
        }
    }
}
