package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.view.adapter.HeaderItemDecoration
import com.meltarix.portal.mail.maillist.view.adapter.InboxAdCallback
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListItemAnimator
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallbackNew
import com.meltarix.portal.ui.maillist.view.SwipeHandler
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.main.TabSelectionListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class MailListFragment : Fragment(),
    FolderIdProvider,
    AccountIdProvider,
    OnBackPressedListener,
    OnConfirmUndoableSwipe,
    TabSelectionListener,
    InboxAdCallback,
    SwipeToUpsellBottomSheetDialogFragmentListener,
    VisibleItemCallback,
    PCLActionCallback,
    PCLActionExectutedCallback,
    ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
    ChooseFolderDialogFragment.OnFolderChosenInterface,
    MailListActionModeCallback.OnActionModeClosed,
    AdFragment.AdFragmentCallback,
    SpotLightClickListeners,
    StoragePermissionRevokedDialogActionListeners {
    private var binding: MailListFragmentBinding? = null
    private val adapterDataObserver: RecyclerView.AdapterDataObserver
    private val pclSwipeListener: PclSwipeListener
    private val swipeToDeleteCallback: MailSwipeHandlerCallbackNew
    private var lastMailListAdConfiguration: MailListAdConfiguration? = null
    private lateinit var swipeHandler: SwipeHandler
    private val mailListItemActions: MailListItemActions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            swipeContainer.setOnRefreshListener {
                // Runs in the fragment's lifecycleScope rather than the view's, so a refresh
                // started here is not cancelled when the view is destroyed.
                lifecycleScope.launch(block = MailListFragmentOnViewCreatedClosure1x1x1(this@MailListFragment))
            }

            pclActionDelegate =
                PCLActionDelegate(
                    mailListModuleAdapter.pclProvider,
                    mailListModuleAdapter.mailPclActionExecutor,
                    this@MailListFragment,
                    this@MailListFragment,
                    UriBuilderWrapper()
                )

            // The observer is registered on the adapter before the adapter is attached to the
            // list, so it also sees the first data set.
            mailListAdapter.registerAdapterDataObserver(adapterDataObserver)

            mailListView.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = MailListItemAnimator(this@MailListFragment)
                // The header decoration reads from the same adapter instance that is set as the
                // list adapter on the next line.
                addItemDecoration(HeaderItemDecoration(mailListAdapter, 0))
                adapter = mailListAdapter

                // disable item change animations
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
            pclSwipeLayout.setSwipeListener(pclSwipeListener)
            // Pushes the update already held in the LiveData into the list right away; the
            // observer registered just below then takes over for every later change.
            viewModel.mailsUpdateLiveData.value?.also { handleMailsUpdate(it) }

            //process mails from viewModel
            viewModel.mailsUpdateLiveData.observe(viewLifecycleOwner) { mailListAdapterUpdate: MailListAdapterUpdate ->
                handleMailsUpdate(mailListAdapterUpdate)
            }

            mailListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Reports every scroll with its vertical delta, the last visible position and
                    // the total item count, so the view model can judge how close the list end is.
                    viewModel.listScrolled(
                        dy,
                        (mailListView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition(),
                        mailListAdapter.itemCount
                    )
                }
            })

            initSelectionTrackerAndObserver(mailListView, savedInstanceState)

            // swipeHandler is lateinit and must be assigned here, before the swipe-to-upsell
            // observer below can call it; that observer touching it earlier would throw.
            swipeHandler = SwipeHandler(requireContext(), swipeToDeleteCallback)
            val helper = ItemTouchHelper(swipeHandler)
            // Uses the binding's list view, which is the same RecyclerView as mailListView in this
            // block; swipe gestures are routed through SwipeHandler, which wraps
            // swipeToDeleteCallback.
            helper.attachToRecyclerView(binding?.mailListView)

            mailListEmptyView.setOnClickListeners(mailListItemActions)

            viewModel.showToastLiveData.observe(viewLifecycleOwner) { event ->
                val toastMessageResId: Int? = event.contentIfNotHandled
                toastMessageResId?.let {
                    when (it) {
                        // Only the code 123 maps to a toast; any other value is ignored.
                        123 -> Toast.makeText(
                            requireContext().applicationContext,
                            R.string.toast_no_more_mails,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Only the number of pending undoables decides what the undo UI shows.
            viewModel.undoablesLiveData.observe(viewLifecycleOwner) { undoables: List<MailUndoable> -> showUndoUi(undoables.size) }
            viewModel.undoableSwipeConfirmDialogLiveData.observe(viewLifecycleOwner) { id: Long -> onUndoableSwipeConfirm(id) }
            viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.observe(viewLifecycleOwner) { id: Long? -> showDeleteConfirmationOverlayOnMailItem(id) }
            viewModel.lastSyncLiveData.observe(viewLifecycleOwner) { lastSyncInMillis: Long? -> updateListTitle() }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.shouldScrollToTop.collect(
                    MailListFragmentOnViewCreatedClosure1x11x1(this@MailListFragment, this@with)
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Runs its block only while the view is at least STARTED, cancels it when the view
                // drops below that and restarts it on return.
                repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    MailListFragmentOnViewCreatedClosure1x12x1(this@MailListFragment, this@with)
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.showRefreshIndicatorFlow.collect(
                    MailListFragmentOnViewCreatedClosure1x13x1(this@MailListFragment, this@with)
                )
            }

            newMailButton.setOnClickListener {
                viewModel.startMailCompose(requireActivity(), currentAccountId)
            }

            viewModel.swipeToUpsellEntryPointReadyLiveData.observe(viewLifecycleOwner) { swipeToUpsellEntryPointIsValid: Boolean ->
                Timber.d("observeSwipeToUpsellEntryPointValid: %s", swipeToUpsellEntryPointIsValid)
                swipeHandler.setSwipeToUpsellEntryPointValid(swipeToUpsellEntryPointIsValid)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.selectedAccountId.collect(MailListFragmentOnViewCreatedClosure1x16x1(this@MailListFragment))
            }

            viewModel.folderFilterLiveData.observe(viewLifecycleOwner) { filters: Set<MailFilter> ->
                setFilterMenuIcon(filters.isNotEmpty())
            }

            viewModel.popupState.observe(viewLifecycleOwner) { isVisible ->
                if (isVisible) {
                    showFilterPopup()
                } else {
                    hideFilterPopup()
                }
            }

            viewModel.categoriesHeaderLayoutIsExpanded.observe(
                viewLifecycleOwner,
                MailListFragmentOnViewCreatedClosure1x19(this)
            )

            viewModel.pclActionDelegateLiveData.observe(viewLifecycleOwner) { message ->
                message?.also { pclActionDelegate.setShown(it) }
            }

            viewModel.pclMessage.observe(viewLifecycleOwner) { message: PCLMessage? -> handlePclMessage(message) }

            viewModel.adConfigurationPairLiveData.observe(viewLifecycleOwner) { newMailListAdConfiguration: MailListAdConfiguration ->
                if (lastMailListAdConfiguration != newMailListAdConfiguration) {
                    Timber.d("onAdConfigurationChanged %s", newMailListAdConfiguration)

                    val mailListAdsAllowed = viewModel.areAdsAllowedForSelectedFolder(viewModel.getFolderType())

                    prepareAdFragmentForFolder(mailListAdsAllowed)

                    // A separate ad fragment is shown only when the configuration has no inbox ads
                    // and ads are allowed for the current folder.
                    if (!newMailListAdConfiguration.containsInboxAds && mailListAdsAllowed) {
                        displayAdFragment(newMailListAdConfiguration.adPlacementLocation)
                    }

                    // The configuration is stored as applied even when no ad fragment was
                    // displayed, so an equal later value is skipped.
                    this@MailListFragment.lastMailListAdConfiguration = newMailListAdConfiguration
                }
            }

            viewModel.interstitialEventLiveData.observe(viewLifecycleOwner) { interstitialEvent: InterstitialEvent? ->
                when (interstitialEvent) {
                    InterstitialEvent.Display -> onInterstitialDisplay()
                    InterstitialEvent.Dismiss -> onInterstitialDismiss()
                    InterstitialEvent.LoadFailed -> onInterstitialFailedToLoad()
                    // A null event is deliberately ignored.
                    null -> Unit
                }
            }

            viewModel.showSpotLightLiveData.observe(viewLifecycleOwner) { event ->
                val mode: SpotLightMode? = event.contentIfNotHandled
                handleSpotlight(mode, this)
            }

            categoriesHeaderLayout.setOnExpandClickListener(
                MailListFragmentOnViewCreatedClosure1x25x1(this, categoriesHeaderLayout, this@MailListFragment)
            )

            categoriesHeaderLayout.setOnSortByCategoriesStateChangeListener { isSortByCategoriesEnabledNow ->
                val trackingLabel: String =
                    oneInboxTextProvider.getOneInboxTrackingText(categoriesHeaderLayout.labelText) + categoriesHeaderLayout.trackingParameter

                onOneInboxChangedInternal(isSortByCategoriesEnabledNow)
                // The header state is forced to expanded only when sorting by categories was
                // switched on; switching it off leaves the state unchanged.
                if (isSortByCategoriesEnabledNow) categoriesHeaderLayout.state = true
                // This also uses the fragment scope, so the work outlives the view it was started
                // from.
                lifecycleScope.launch(
                    block = MailListFragmentOnViewCreatedClosure1x25x2x1(
                        isSortByCategoriesEnabledNow,
                        this@MailListFragment,
                        trackingLabel
                    )
                )
            }

            fragmentsSharedViewModel.mailSentEventLiveData.observe(viewLifecycleOwner) { snackbarEvent ->

                binding?.let {
                    ColoredSnackbar.make(
                        it.mailListSnackbarContainer, snackbarEvent.message, Snackbar.LENGTH_LONG
                    ).show()

                    // The in-app review flow starts only after a successful send and only when the
                    // module adapter allows it.
                    if (mailListModuleAdapter.shouldStartInAppFlow() && snackbarEvent.isSuccess) {
                        launchInAppReviewFlow()
                    }
                }
            }

            fragmentsSharedViewModel.localPCLWorkLiveData.observe(viewLifecycleOwner) { localPCLWork: Boolean? ->
                if (localPCLWork == true) {
                    viewModel.refreshPCl(viewModel.getFolderType(), viewModel.getAccountId())
                }
            }

            fragmentsSharedViewModel.accountIdLiveData.observe(viewLifecycleOwner) { (accountId, folder) ->
                if (viewModel.getAccountId() != accountId) {
                    viewModel.setAccountIdAndMailListGroup(accountId, folder)
                }
            }

            fragmentsSharedViewModel.folderClearedLiveData.observe(viewLifecycleOwner) {
                mailListAdapter.hideEmptyButton()
            }

            fragmentsSharedViewModel.accountUuidActivatedByUUP.observe(viewLifecycleOwner) { accountUuid ->
                viewModel.enableOneInboxForAccount(accountUuid)
            }

            fragmentsSharedViewModel.uppLayerMadeVisible.observe(viewLifecycleOwner) {
                removePotentialSpotlight()
            }

            fragmentsSharedViewModel.threeWaySpamRemoved.observe(
                viewLifecycleOwner,
                MailListFragmentOnViewCreatedClosure1x32(viewModel)
            )

            (savedInstanceState ?: arguments)?.let { handleInstanceStateBundle(it) }
            // Ad and reminder setup run after the bundle is handled, so they see the account and
            // folder restored from it.
            initializeAdFragment()
            showLoginWizardReminder(viewModel.getAccountId())
            setSortByCategoriesText()

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the handling of the previous value when a new one arrives,
                // so only the latest visibility is applied.
                viewModel.getCategoriesHeaderVisible().collectLatest(
                    MailListFragmentOnViewCreatedClosure3x1(this@MailListFragment)
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getOneInboxToggleGreenDotVisible().collectLatest(
                    MailListFragmentOnViewCreatedClosure4x1(this@MailListFragment)
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.oneInboxSwitchFlow.collect(MailListFragmentOnViewCreatedClosure5x1(this@MailListFragment))
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.smartInboxPermissionSnackbar.collect(MailListFragmentOnViewCreatedClosure6x1(this@MailListFragment))
            }
        }
    }

}
