/*
 * Shows one mail list (a folder, a search result or a set of mails picked by remote id) in a
 * RecyclerView and turns user input on it into calls on MailListFragmentViewModel. Data flows one
 * way: the view model publishes LiveData and flows, the observers wired in onViewCreated push them
 * into MailListAdapter, the PCL strip, the ad fragment, the spotlight overlay and the toolbar, and
 * clicks, swipes and selections flow back as view model calls. Selection is held by a
 * SelectionTracker that drives a support ActionMode, while list swipes and PCL swipes share the
 * pull-to-refresh lock handling. The call order matters: onCreate injects the collaborators and
 * builds the view model and adapter, onViewCreated wires everything that needs the binding, and
 * onDestroyView drops the binding and the tracker while the adapter lives on with the fragment.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.selection.OperationMonitor
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.android.pcl.ui.PCLBigTeaserFragment
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.Network
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.mail.maillist.selection.MailListItemKeyProvider
import com.meltarix.portal.mail.maillist.selection.MailListItemLookup
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.ui.inapppurchase.InAppPurchaseSuccessDialog
import com.meltarix.portal.mail.maillist.view.adapter.HeaderItemDecoration
import com.meltarix.portal.mail.maillist.view.adapter.InboxAdCallback
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListItemAnimator
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellHelper
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragment
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.dialog.ConfirmNotUndoableSwipe2DeleteDialog
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallbackNew
import com.meltarix.portal.ui.maillist.view.SwipeHandler
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout
import com.meltarix.portal.ui.maillist.view.ads.UpsellConfig
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.main.TabSelectionListener
import com.meltarix.portal.ui.utils.MailTimeFormatter
import java.util.HashSet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Implements many host, dialog, ad and PCL callback interfaces, so most entry points below are
 * called by other components rather than by this class. Members that dereference binding with !!
 * only work between onCreateView and onDestroyView.
 */
class MailListFragment :
    Fragment(),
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
    companion object {
        /**
         * Several of these constants are repeated as string or number literals elsewhere in the
         * class (bundle keys, 1234, 123, "mail_pcl.db", "app_and/inbox", "freeMail"), so a changed
         * value has to be changed at both places.
         */
        const val TAG = "NewMail/MailListFragment"

        /**
         * Bundle keys shared by the launch arguments and onSaveInstanceState; the view model
         * factory reads whichever of the two bundles is present.
         */
        const val FOLDER_KEY = "MailListFragment.Folder"
        const val FOLDER_TYPE_KEY = "MailListFragment.FolderType"
        const val ACCOUNT_ID_KEY = "MailListFragment.AccountId"
        const val SEARCH_QUERY = "MailListFragment.SearchQuery"
        /**
         * Matched as the literal 1234 in onActivityResult, where returning from this request arms
         * the interstitial.
         */
        const val REQUEST_CODE_MAIL_VIEW = 1234

        const val EXTRA_OPEN_MAIL_ACCOUNT = "open_mail_account"
        const val PCL_DB_NAME = "mail_pcl.db"
        const val AD_TRACKER_SOURCE = "app_and/inbox"
        const val PRODUCT_ID_FREE_MAIL = "freeMail"
        /**
         * Matches the literal 123 that the showToastLiveData observer maps to the "no more mails"
         * toast; any other id that observer receives is ignored.
         */
        const val TOAST_NO_MORE_MAILS = 123

        /**
         * Holds the remote uids of an OrderRepresentation list, written by onSaveInstanceState as
         * a string array list.
         */
        const val SELECTED_REMOTE_MAIL_UIDS = "MailListFragment.SelectedMailRemoteUids"

        /**
         * The given extras become the arguments, which onCreate hands to the view model factory
         * when there is no saved state and which onViewCreated reads to decide whether this is a
         * search list.
         */
        fun newInstance(extras: Bundle): MailListFragment {
            return MailListFragment().apply { arguments = extras }
        }

        /**
         * Lives in the companion so the Runnable holds only the view model and not the fragment;
         * when the not-undoable swipe dialog runs it, later swipes of that kind are deleted
         * without asking.
         */
        private fun createNeverShowAgainCallback(viewModel: MailListFragmentViewModel): Runnable {
            return Runnable { viewModel.setDirectlyDeleteNotUndoableSwipes(true) }
        }
    }

    /**
     * None of these lateinit collaborators are assigned in the class body apart from
     * mailListAdapter, viewModel and pclActionDelegate; onCreate runs the injection component
     * first so the launcher setup and adapter construction that follow can read them.
     */
    lateinit var swipe2UpsellHelper: Swipe2UpsellHelper

    lateinit var mailListModuleAdapter: MailListModuleAdapter

    lateinit var coCosConfigModuleAdapter: CoCosConfigModuleAdapter

    lateinit var featureManagerModuleAdapter: FeatureManagerModuleAdapter

    lateinit var mailTimeFormatter: MailTimeFormatter

    lateinit var oneInboxTextProvider: OneInboxTextProvider

    lateinit var swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences

    /**
     * Created once in onCreate and kept for the fragment's whole life, so it outlives each view;
     * that is why adapterDataObserver is registered in onViewCreated and unregistered in
     * onDestroyView.
     */
    internal lateinit var mailListAdapter: MailListAdapter

    lateinit var backgroundDispatcher: CoroutineDispatcher

    lateinit var autoUploadPermissionLauncher: AutoUploadPermissionLauncher

    lateinit var attachmentsPreviewMailListPreferences: AttachmentsPreviewMailListPreferences

    lateinit var contactBadgeHelper: ContactBadgeHelper

    /**
     * Obtained in onCreate through MailListFragmentViewModelFactory, seeded with the saved state
     * if there is one and with the arguments otherwise.
     */
    internal lateinit var viewModel: MailListFragmentViewModel

    lateinit var trackerHelper: Tracker

    lateinit var customTabsLauncher: CustomTabsLauncher

    lateinit var addressParser: AddressParser

    /**
     * Assigned in onViewCreated, so PCL swipes and PCL observers that call it must not fire before
     * the view exists.
     */
    lateinit var pclActionDelegate: PCLActionDelegate

    lateinit var confirmDeletePreferences: ConfirmDeletePreferences

    /**
     * Stays true until the end of the first onResume, letting trackOnResume tell the first
     * appearance from later ones.
     */
    private var firstStart = true

    /**
     * The last ad configuration applied; the adConfigurationPairLiveData observer skips a
     * configuration that equals it, so re-emitting the same value does not re-measure or redisplay
     * the banner.
     */
    private var lastMailListAdConfiguration: MailListAdConfiguration? = null

    /**
     * Non-null only while the filter popup is on screen; showFilterPopup sets it and
     * hideFilterPopup dismisses and clears it.
     */
    private var filterMenu: MailListFilterMenu? = null

    /**
     * Captured in onCreateOptionsMenu only when this fragment owns the options menu, so
     * setFilterMenuIcon and onPrepareOptionsMenu do nothing otherwise.
     */
    private var filterMenuItem: MenuItem? = null

    /**
     * Armed in onActivityResult after coming back from a mail, cleared when a banner ad is
     * displayed, and overwritten by the result of displayInterstitial when that result is
     * non-null.
     */
    private var shouldShowInterstitial = false

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that may arrive outside that
     * window check it for null, others use !!.
     */
    internal var binding: MailListFragmentBinding? = null
        private set

    /**
     * The running contextual action mode, or null; both the selection observer and
     * mailListActionMode start it lazily and null it when it finishes.
     */
    private var actionMode: ActionMode? = null

    /**
     * Kept so that further undoable swipes update the text of a snackbar that is still shown or
     * queued instead of stacking new ones.
     */
    private var undoSnackbar: Snackbar? = null

    /**
     * Created in onViewCreated; showDeleteConfirmationOverlayOnMailItem checks isInitialized
     * before reading it, the swipe callbacks and setupSwipeToDelete do not.
     */
    private lateinit var swipeHandler: SwipeHandler

    /**
     * Registered in onCreate because activity result launchers have to be registered while the
     * fragment is being created, not later in its lifecycle.
     */
    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<EntryPointIntentData>

    /**
     * Null when the injected Tracker does not implement MailModuleTrackerInterface; onFolderChosen
     * then skips its move tracking.
     */
    private val mailModuleTracker: MailModuleTrackerInterface? by lazy { trackerHelper as? MailModuleTrackerInterface }

    /**
     * Activity scoped, so events raised by sibling fragments (mail sent, folder cleared, account
     * changed and others) reach this list.
     */
    private val fragmentsSharedViewModel: FragmentsSharedViewModel by activityViewModels()

    /**
     * Holds Row Ids of the ads which are swiped out from the recycler view,
     * so that they can be deleted once the swipe animation is over.
     */
    private val swipedAdsToBeDeletedAfterAnimation = HashSet<Long>()

    /**
     * The adapter can report changes after the view is gone, hence the binding null checks. When
     * items are inserted at position 0 while the first item is fully visible, the list is scrolled
     * back to 0 so the new rows show instead of being pushed above the top edge. Example: at the
     * top, two new mails arrive and stay visible; scrolled to row 10, nothing moves.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (binding != null) {
                if (positionStart == 0 && (binding!!.mailListView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                    binding!!.mailListView.scrollToPosition(0)
                }
                // Inserts and removals both change which rows are on screen, so the visible item
                // tracker is asked to recheck the list.
                visibleItemTracker?.checkForNewItems(binding!!.mailListView)
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (binding != null) {
                visibleItemTracker?.checkForNewItems(binding!!.mailListView)
            }
        }
    }

    /**
     * Handles a completed swipe on a list row; the item is looked up by layout position with
     * getOrNull, so a stale position yields null and the swipe does nothing.
     */
    private val swipeToDeleteCallback = object : MailSwipeHandlerCallbackNew {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
            val mailListItem = mailListAdapter.currentList.getOrNull(viewHolder.layoutPosition)
            mailListItem?.let {
                // The item is deselected before it leaves the list so the selection, and with it
                // the action mode, does not keep an id that is no longer shown.
                selectionTracker?.run {
                    if (isSelected(it.id)) {
                        deselect(it.id)
                    }
                }

                // Ad items and mails are tracked under different events; handleAdsUpsell below
                // then removes the item in either case.
                if (isValidInboxAdItem(mailListItem)) {
                    viewModel.trackInboxAd(mailListItem, TrackerType.DELETE)
                } else {
                    viewModel.trackDeleteBySwipe(mailListItem.id)
                }
                handleAdsUpsell(mailListItem, viewHolder)
            }
        }

        override fun onSwipeStarted() {
            handleSwipeStarted()
        }

        override fun onSwipeAbortedOrFinished() {
            handleSwipeAborted()
        }

        override fun getUpsellConfigByMailType(mailType: String): UpsellConfig {
            return swipe2UpsellHelper.getUpsellConfig(mailType)
        }

        // mailType is non-null only for the three inbox ad types, so only ad swipes read an upsell
        // config and start the list insertion timeout. The upsell sheet opens only when the row's
        // view type is upsell-capable, the config asks for it and hasValidEntryPoint holds.
        // Example: a swiped plain mail has mailType null, shouldShowUpsellingView stays false, and
        // the else branch just removes it.
        private fun handleAdsUpsell(mailListItem: MailListItem, viewHolder: RecyclerView.ViewHolder) {
            val mailType = when (mailListItem) {
                is MailListInboxAdItem -> mailListItem.mailType
                is MailListGoogleInboxAdItem -> mailListItem.mailType
                is MailListCriteoInboxAdItem -> mailListItem.mailType
                else -> null
            }
            var shouldShowUpsellingView = false
            mailType?.let {
                shouldShowUpsellingView = getUpsellConfigByMailType(it).shouldShowUpsellingView
                Timber.d("User swiped an inbox ad - start the 'no refresh' timer")
                mailListModuleAdapter.enableListInsertionTimeout(currentAccountId)
            }

            if (swipeHandler.isViewTypeUpsellCapable(viewHolder.itemViewType) &&
                shouldShowUpsellingView && hasValidEntryPoint(mailListItem)
            ) {
                showSwipeToUpsellBottomSheetDialogFragment()
                viewModel.mailListItemSwiped(mailListItem)
                selectionTracker?.let {
                    // Removes the swiped ad from the selection through a predicate that matches
                    // this item.
                    it.selection?.removeAll(MailListFragmentUpsellSwipedItemPredicate(mailListItem))
                }
                // Recording the row id lets onInboxAdRemoveAnimationFinished react once the remove
                // animation of this row ends.
                swipedAdsToBeDeletedAfterAnimation.add(viewHolder.itemId)
                swipe2UpsellHelper.onInboxAdSwiped()
            } else {
                viewModel.mailListItemSwiped(mailListItem)
                // Outside the upsell path the row id is still recorded for upsell-capable view
                // types, so the helper is notified after the remove animation.
                if (swipeHandler.isViewTypeUpsellCapable(viewHolder.itemViewType)) {
                    swipedAdsToBeDeletedAfterAnimation.add(viewHolder.itemId)
                }
            }
        }
    }

    /**
     * Swipes on the PCL strip reuse the same start and abort handling as list rows, so
     * pull-to-refresh is locked while either is dragged.
     */
    private val pclSwipeListener = object : SwipeToDismissLayout.SwipeListener {
        override fun onSwipeStarted() {
            handleSwipeStarted()
        }

        override fun onSwiped() {
            // Closes whatever PCL message is current; with no current message a completed swipe
            // does nothing.
            viewModel.pclMessage.value?.let {
                pclActionDelegate.executeClose(it)
            }
        }

        override fun onSwipeAborted() {
            handleSwipeAborted()
        }
    }

    /**
     * Adapts the SelectionTracker to the MailSelectorInterface that the action mode callback and
     * the view model use. Every query falls back to an empty or false answer when the tracker is
     * null after onDestroyView.
     */
    val mailSelector: MailSelectorInterface = object : MailSelectorInterface {
        override fun setSelected(mailId: Long, selected: Boolean) {
            if (selected) {
                selectionTracker?.select(mailId)
            } else {
                selectionTracker?.deselect(mailId)
            }
            // The options menu depends on the selection, so it is rebuilt after every change.
            activity?.invalidateOptionsMenu()
        }

        override fun isSelected(mailId: Long): Boolean = selectionTracker?.isSelected(mailId) ?: false

        override fun noneSelected(): Boolean = selectedCount == 0

        // Compares the selected count with the number of items in the latest update, ads and other
        // rows included. Example: 3 selected of 3 items gives true; 3 of 4 gives false.
        override fun allSelected(): Boolean = selectedCount == mails.size

        // Read from the latest adapter update held by the view model, so an empty list is used
        // before the first update.
        private val mails: List<MailListItem>
            get() = viewModel.mailsUpdateLiveData.value?.newListItems ?: emptyList()

        override fun setAllSelected(selected: Boolean) {
            selectionTracker?.setItemsSelected(mails.map { it.id }, selected)
        }

        override val selectedCount: Int get() = selectionTracker?.selection?.size() ?: 0

        override val selectedIds: Set<Long> get() = selectionTracker?.selection?.toSet() ?: emptySet()

        // Only mail items count here, so unread, starred and spam checks ignore selected ads or
        // folder rows.
        private val selectedMailItems
            get() = mails.filter { it.id in selectedIds }.filterIsInstance<MailListMailItem>()

        override fun isSelectionUnread() = selectedMailItems.any { it.isUnread }

        override fun isSelectionStarred() = selectedMailItems.any { it.isStarred }

        override fun deleteSelected() {
            // With confirmation switched on, a dialog is shown whose last argument tells it
            // whether more than one mail is selected; its answer comes back through
            // OnDeleteDialogListener, whose directlyDeleteSelectedMails is overridden below.
            if (confirmDeletePreferences.showDeleteConfirmation) {
                ConfirmDeleteMessageDialogFragment.newInstance(
                    false,
                    requireContext(),
                    selectedCount > 1
                ).show(
                    childFragmentManager.beginTransaction().apply { addToBackStack(null) },
                    "ConfirmDeleteMessageDialogFragment"
                )
            } else {
                directlyDeleteSelectedMails()
            }
        }

        // runBlocking blocks the calling thread until the spam folder lookup returns. With no spam
        // folder the answer is false; with a spam folder and no selected mail items, all on an
        // empty list returns true.
        override fun isEverySelectionInSpam(): Boolean = runBlocking(
            block = MailListFragmentSpamFolderLookup(this@MailListFragment)
        )?.let { spamFolderEntity ->
            selectedMailItems.all { it.folderId == spamFolderEntity.id }
        } ?: false
    }

    /**
     * Stays null for search lists; handleInstanceStateBundle creates it for all other lists.
     */
    internal var visibleItemTracker: VisibleItemTracker? = null

    /**
     * Gives the view model access to the activity, resources and child fragment manager when it
     * handles action items.
     */
    private val actionHandler = object : MailListMenuActionHandler {
        override fun getActivity(): FragmentActivity? = this@MailListFragment.activity
        override fun getResources(): Resources = this@MailListFragment.resources
        override fun getChildFragmentManager(): FragmentManager = this@MailListFragment.childFragmentManager

        override fun refreshActionMode() {
            if (hasOwnOptionsMenu()) {
                activity?.invalidateOptionsMenu()
            }
            actionMode?.invalidate()
        }

        // Maps the flag onto selecting everything: true deselects all items, false selects all of
        // them.
        override fun closeActionModeIfOpen(finishActionMode: Boolean) {
            mailSelector.setAllSelected(!finishActionMode)
        }
    }

    /**
     * Action mode control used when the view model handles options menu items. Everything is
     * skipped once the fragment is no longer added.
     */
    private val mailListActionMode: MailListActionMode = object : MailListActionMode {
        override fun closeActionModeIfOpen(finishActionMode: Boolean) {
            if (isAdded) {
                if (finishActionMode) {
                    actionMode?.finish()
                }
                // The reference is cleared even when the mode is not finished here, so a later
                // refresh starts a fresh action mode.
                actionMode = null
                activity?.invalidateOptionsMenu()
            }
        }

        override fun refreshActionMode() {
            if (isAdded) {
                // Without a support action bar no action mode can be started, so the refresh is
                // skipped entirely.
                if ((requireActivity() as AppCompatActivity).supportActionBar != null) {
                    if (actionMode == null) {
                        actionMode = (requireActivity() as AppCompatActivity).startSupportActionMode(
                            MailListActionModeCallback(
                                requireActivity(),
                                mailSelector,
                                this,
                                this@MailListFragment,
                                viewModel.folderType == FolderTypes.FOLDER_TYPE_SPAM
                            )
                        )
                        // Starting the action mode hides the ad fragment, the bottom navigation
                        // and the compose button.
                        animateBottomComponentsOut()
                    }

                    actionMode?.let {
                        it.invalidate()
                        it.menu?.let { menu ->
                            if (menu.size() >= 1) {
                                viewModel.prepareMenu(mailSelector, menu)
                            }
                        }
                    }
                }
            }
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // Passes this action mode rather than mailListActionMode's caller, so the view model
            // can close or refresh the mode the click came from.
            return viewModel.onActionItemClicked(
                actionHandler,
                this,
                mailSelector,
                currentAccountId,
                currentFolder,
                viewModel.folderType,
                item
            )
        }
    }

    /**
     * Built in initSelectionTrackerAndObserver and set back to null in onDestroyView, which is why
     * every use is null-safe.
     */
    internal var selectionTracker: SelectionTracker<Long>? = null

    /**
     * Callbacks from adapter rows and from the empty view; they route clicks to the view model,
     * the module adapter, dialogs or tracking.
     */
    private val mailListItemActions = object : MailListItemActions {
        override fun itemClicked(mailListUIItem: MailListItem, adapterPosition: Int) {
            // Only the two ad types tested here go to handleAdClick; other items fall through to
            // the mail and virtual folder branches.
            if (mailListUIItem is MailListInboxAdItem || mailListUIItem is MailListGoogleInboxAdItem) {
                mailListModuleAdapter.handleAdClick(
                    mailListUIItem as MailListContentItem,
                    viewModel.folderType,
                    requireActivity(),
                    binding!!.mailListSnackbarContainer
                )
                viewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK)
            } else if (mailListUIItem is MailListMailItem) {
                val mail = mailListUIItem
                // Null when the mail has no PGP type, otherwise whether it names inline or MIME
                // PGP; the view model decides how null is treated.
                val isPgpTypeInlineOrMime = mail.pgpType?.run { contains("pgp/inline") || contains("pgp/mime") }
                // Checks run in order: first whether PGP has to be activated for the account, then
                // whether a PGP draft cannot be edited, and only then is the mail opened.
                if (viewModel.shouldShowActivatePgpDialog(mail.accountId, isPgpTypeInlineOrMime)) {
                    mailListModuleAdapter.showActivatePGPOnMobileDialogFragment(
                        mail.accountId, mailListUIItem.id, Folder.ImapFolder(mail.folderId), requireContext(),
                        parentFragmentManager
                    )
                } else if (viewModel.shouldShowPgpOnDraftsNotSupported(isPgpTypeInlineOrMime)) {
                    GenericDialogFragment.newInstance(R.string.pgp_draft_message_edit_dialog_title, R.string.pgp_draft_message_edit_dialog_message, android.R.string.ok, 0, true, context!!).show(
                        parentFragmentManager,
                        "GenericDialogFragment"
                    )
                } else {
                    viewModel.mailListItemClicked(
                        mailListUIItem as MailListContentItem,
                        requireActivity(),
                        binding!!.mailListSnackbarContainer
                    )
                }
            } else if (mailListUIItem is MailListVirtualFolderItem) {
                viewModel.mailListFolderItemClicked(hostActivityApi, mailListUIItem)
            }
        }

        // Long press and checkbox both go through setItemsSelected, so the selection predicate
        // still decides whether the item may become selected.
        override fun itemLongPressed(mailListUIItem: MailListMailItem, adapterPosition: Int) {
            selectionTracker?.setItemsSelected(listOf(mailListUIItem.id), true)
        }

        override fun itemStarredClicked(mailListUIItem: MailListMailItem, starred: Boolean) {
            viewModel.trackItemStarClick(mailListUIItem)
            viewModel.toggleStar(mailListUIItem.accountId, mailListUIItem.id, starred)
        }

        override fun itemChecked(mailListUIItem: MailListMailItem, position: Int) {
            selectionTracker?.setItemsSelected(listOf(mailListUIItem.id), true)
        }

        override fun loadMoreClicked() {
            viewModel.trackLoadMore()
            // Offline, load more shows a short toast instead; the context checks cover a callback
            // that arrives after the fragment is detached.
            if (viewModel.isConnectedToInternet()) {
                viewModel.loadMoreMails(true)
            } else {
                if (context != null && context!!.applicationContext != null) {
                    Toast.makeText(context!!.applicationContext, R.string.toast_no_connection, Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun inboxAdDisplayed(mailListItem: MailListItem) {
            // Only ad items carry a uuid; for any other item nothing is tracked.
            val uuid = when (mailListItem) {
                is MailListInboxAdItem -> mailListItem.uuid
                is MailListGoogleInboxAdItem -> mailListItem.uuid
                is MailListCriteoInboxAdItem -> mailListItem.uuid
                else -> null
            }
            uuid?.let { safeUuid ->
                viewModel.trackInboxAdDisplayed(safeUuid)
                viewModel.trackInboxAd(mailListItem, TrackerType.VIEW)
            }
        }

        override fun onEmptyFolderClicked() {
            EmptyFolderConfirmationDialog.newInstance(viewModel.accountId, viewModel.folderType, requireContext())
                .show(childFragmentManager, "dialog_empty_trash")
        }

        override fun onChangeExpiryDateClicked() {
            // The cast needs the current list to be a Folder, since the management intent is built
            // for that folder.
            val folder = viewModel.mailList as Folder
            viewModel.trackFolderManagementClick()

            val validManageIntent = mailListModuleAdapter.getFolderManagementActivityIntent(
                requireActivity(),
                viewModel.accountId,
                folder
            )
            startActivity(validManageIntent)
        }

        override fun onAttachmentItemClicked(attachmentId: Long, mailId: Long) {
            viewModel.trackAttachmentClick()

            startActivity(mailListModuleAdapter.getAttachmentGalleryIntent(attachmentId, mailId, viewModel.accountId))
        }

        override fun inboxAdTrustedBrandClicked(currentItem: MailListInboxAdItem) {
            val optOutUri = currentItem.optOutUri
            // An empty opt-out URI means the trusted brand tap does nothing.
            if (optOutUri.isNotEmpty()) {
                requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(optOutUri)))
            }
        }

        override fun onLoadImageFailed(mailListItem: MailListItem) {
            // Both image-load callbacks cast to a mail item and require its uuid, from which the
            // module adapter parses the id sent as the mailid label.
            trackerHelper.callTracker(
                viewModel.accountId,
                MailListTrackerSections.FAIL_PGA_IMAGES_LOAD_EVENT,
                "mailid=" + mailListModuleAdapter.parseMailId((mailListItem as MailListMailItem).uuid!!)
            )
        }

        override fun onAllImagesLoadedSuccessfully(mailListItem: MailListItem) {
            trackerHelper.callTracker(
                viewModel.accountId,
                MailListTrackerSections.ALL_PGA_IMAGES_LOADED_EVENT,
                "mailid=" + mailListModuleAdapter.parseMailId((mailListItem as MailListMailItem).uuid!!)
            )
        }

        override fun onAdImageClicked(
            mailListUIItem: MailListItem,
            inboxAdImage: InboxAdImage,
            imagePosition: Int
        ) {
            // The ad image's measure points are tracked first, then its click URL opens in a
            // custom tab, then the click is tracked with the image position.
            viewModel.trackImageClick(inboxAdImage.measurePoints)

            customTabsLauncher.run { launch(inboxAdImage.clickUrl!!, activity!!) }
            viewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK, imagePosition)
        }

        override fun onDiscountOfferClicked(mailListItem: MailListItem) {
            // indexOf gives -1 for an item no longer in the list; the offer is tracked only when
            // the adapter returns tracking data for the index.
            mailListAdapter.currentList
                .indexOf(mailListItem)
                .let { mailListAdapter.getPGATrackingData(it) }
                ?.let { viewModel.trackDiscountOfferClickInPGAMail(it) }
        }
    }

    // Shows or hides the PCL strip; when its visibility changes the spotlight is re-evaluated.
    private fun handlePclMessage(pclMessage: PCLMessage?) {
        // Search and order lists never show a PCL message; only folder lists handle it.
        if (viewModel.currentMailList is FolderRepresentation) {
            val wasPclVisibleBefore = binding!!.pclSwipeLayout.visibility == View.VISIBLE
            if (pclMessage != null) {
                // type 1 is the big PCL format
                if (pclMessage.type == 1) {
                    displayBigPclMessage(pclMessage)
                } else {
                    if (!viewModel.shouldExcludePClForFolder()) {
                        binding?.pclSwipeLayout?.isVisible = true
                        binding?.pclItem?.setPCLMessage(pclActionDelegate, pclMessage, null)
                    }
                }
            } else {
                // Resetting the swipe state lets the next message appear in place rather than as
                // already swiped away.
                binding?.pclSwipeLayout?.let {
                    it.isGone = true
                    it.resetSwipeState()
                }
            }
            val isPclVisibleNow = binding!!.pclSwipeLayout.visibility == View.VISIBLE
            // The spotlight overlay is positioned below the strip, so a change in strip visibility
            // re-evaluates it after 200 ms, once the strip has been laid out.
            if (wasPclVisibleBefore != isPclVisibleNow) {
                binding!!.pclSwipeLayout.postDelayed(
                    {
                        viewModel.shouldDisplaySpotLight()
                    },
                    200,
                )
            }
        }
    }

    /**
     * Returns early when the mode is null or NONE or the host shows its drawer or an interception.
     * An existing overlay is reused only when its arguments match account, mode ordinal and top
     * margin; otherwise it is removed and replaced. Example: with the PCL strip visible and 120 px
     * high, an overlay built with margin 0 is replaced by one with margin 120.
     */
    private fun handleSpotlight(spotMode: SpotLightMode?, binding: MailListFragmentBinding) {
        if (spotMode == null || spotMode == SpotLightMode.NONE || hostActivityApi?.isDrawerOpened() == true || hostActivityApi?.isShowingInterception() == true) {
            Timber.i("Spotlight requested by ViewModel but can not show, spotMode: $spotMode")
            return
        }
        Timber.i("Spotlight requested by ViewModel and showing")
        val currentSpotlight = childFragmentManager.findFragmentByTag("MAIL_SPOTLIGHT_FRAGMENT_TAG") as? MailSpotLightOverlay

        // The top margin is the measured PCL strip height while the strip is visible, else 0.
        val currentTopMargin = if (binding.pclSwipeLayout.visibility == View.VISIBLE) {
            binding.pclSwipeLayout.measuredHeight
        } else 0

        val shouldReuse = currentSpotlight != null
                && currentSpotlight.arguments?.getLong("account_id") == currentAccountId
                && currentSpotlight.arguments?.getInt("spotlight_mode") == spotMode.ordinal
                && currentSpotlight.arguments?.getInt("spotlight_top_margin") == currentTopMargin

        val spotlightFragment = if (shouldReuse) {
            currentSpotlight!!
        } else {
            currentSpotlight
                    ?.let { spotlight ->
                        spotlight
                                .parentFragmentManager
                                .beginTransaction()
                                .remove(spotlight)
                                .commit()
                    }
            MailSpotLightOverlay.newInstance(currentAccountId, spotMode, currentTopMargin)
        }
        // A reused overlay that is already added is not shown again.
        if (!spotlightFragment.isAdded) {
            spotlightFragment.show(childFragmentManager, "MAIL_SPOTLIGHT_FRAGMENT_TAG")
        }
    }

    /**
     * Injection must come first, because the permission launcher setup and the adapter constructor
     * below read injected fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MailListModule.mailListInjectionComponent.inject(this)
        setHasOptionsMenu(true)
        inAppPurchaseActivityLauncher = registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
            Timber.d("Got result from InAppPurchaseActivityResultContract: %s", result)
            when (result) {
                InAppPurchaseActivityResult.PURCHASE_SUCCESS -> {
                    InAppPurchaseSuccessDialog.newInstance().show(childFragmentManager, "InAppPurchaseSuccessDialog")
                    mailListModuleAdapter.onUpsellingSuccess(currentAccountId)
                }
                InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN -> Timber.e("Exception thrown")
                InAppPurchaseActivityResult.ERROR_NO_PRODUCTS -> Timber.w("No products found")
                InAppPurchaseActivityResult.ERROR_OBFUSCATED_USER_ID_EMPTY -> {
                    ColoredSnackbar.make(requireView(), R.string.iap_error_user_id_empty, Snackbar.LENGTH_LONG).show()
                }
                else -> Timber.w("Unknown result")
            }
        }
        // Both permission callbacks use binding!!, so they rely on the view existing when the
        // permission result arrives. With a rationale the snackbar action asks again; without one
        // it leads to the app settings.
        autoUploadPermissionLauncher.setup(this, onAutoBackupResumed = {
            ColoredSnackbar.make(binding!!.mailListSnackbarContainer, getString(R.string.auto_upload_resumed), Snackbar.LENGTH_LONG).show()
        }, onPermissionsDenied = { hasRationale ->
            if(hasRationale) {
                ColoredSnackbar.make(binding!!.mailListSnackbarContainer, getString(R.string.read_storage_permission_rational), Snackbar.LENGTH_LONG).setAction(getString(android.R.string.ok)) {
                    autoUploadPermissionLauncher.launch()
                }.show()
            }
            else {
                ColoredSnackbar.make(binding!!.mailListSnackbarContainer, getString(R.string.read_storage_permission_snackbar_goto_settings), Snackbar.LENGTH_LONG).setAction(getString(R.string.login_wizard_reminder_action_text)) {
                    autoUploadPermissionLauncher.openAppSettings(requireActivity())
                }.show()
            }
        })
        // After recreation the saved state takes precedence over the original arguments.
        viewModel = ViewModelProvider(this, MailListFragmentViewModelFactory(this, savedInstanceState ?: arguments))
                .get(MailListFragmentViewModel::class.java)

        // The adapter uses the fragment's lifecycleScope and a Glide manager for this context, so
        // it can keep working across view recreation.
        mailListAdapter =
                MailListAdapter(mailListItemActions, contactBadgeHelper, mailTimeFormatter, lifecycleScope, Glide.with(requireContext()), mailListModuleAdapter,
                        backgroundDispatcher = backgroundDispatcher, addressParser = addressParser)
    }

    /**
     * Every resume clears cached contact picture URIs and rebinds all rows, refreshes the folder
     * and preloads ads, so returning to the list shows current badges and content.
     */
    override fun onResume() {
        super.onResume()
        viewModel.cancelActiveNotifications()
        showInterstitial()
        viewModel.preloadAds(viewModel.accountId)
        viewModel.refreshFolder()
        contactBadgeHelper.clearCachedContactPictureUris()
        mailListAdapter.notifyDataSetChanged()
        Timber.d("isFirstStart: $firstStart")
        if (hasOwnOptionsMenu()) {
            viewModel.trackOnResume(firstStart)
            // Posting waits until the pending layout has run, so the spotlight decision sees the
            // measured PCL strip.
            binding!!.pclSwipeLayout.post {
                viewModel.shouldDisplaySpotLight()
            }
        }
        firstStart = false
        // Brings the delete confirmation overlay in line with the view model after returning,
        // showing it for the pending id or hiding it when there is none.
        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.value?.let {
            showDeleteConfirmationOverlayOnMailItem(it)
        } ?: hideDeleteConfirmationOverlayOnMailItem()
        updateCategoriesHeader()
        visibleItemTracker?.checkForNewItems(binding!!.mailListView)
    }

    override fun onStop() {
        super.onStop()
        // Clears the visible item tracker whenever the fragment stops; onResume asks it to check
        // the list again.
        visibleItemTracker?.resetState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MailListFragmentBinding.inflate(inflater, container, false)
        // Accessibility use is tracked on each view creation, before the root is returned.
        trackAccessibilityMode()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // Pull-to-refresh runs MailListFragmentPullToRefreshAction in the fragment's
            // lifecycleScope.
            swipeContainer.setOnRefreshListener {
                lifecycleScope.launch(block = MailListFragmentPullToRefreshAction(this@MailListFragment))
            }

            // The fragment serves as both PCL action callback and executed callback, so closes and
            // executed actions both end in onPCLClosed.
            pclActionDelegate =
                PCLActionDelegate(
                    mailListModuleAdapter.getPclProvider(),
                    mailListModuleAdapter.getMailPclActionExecutor(),
                    this@MailListFragment,
                    this@MailListFragment,
                    UriBuilderWrapper()
                )

            // Registered here and removed in onDestroyView, matching the lifetime of the view the
            // observer scrolls.
            mailListAdapter.registerAdapterDataObserver(adapterDataObserver)

            mailListView.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = MailListItemAnimator(this@MailListFragment)
                addItemDecoration(HeaderItemDecoration(mailListAdapter, 0))
                adapter = mailListAdapter

                // disable item change animations
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
            pclSwipeLayout.setSwipeListener(pclSwipeListener)
            // Applies the latest update at once instead of waiting for the observer below to
            // become active, so a recreated view is filled straight away.
            viewModel.mailsUpdateLiveData.value?.also { handleMailsUpdate(it) }

            //process mails from viewModel
            viewModel.mailsUpdateLiveData.observe(viewLifecycleOwner) { mailListAdapterUpdate: MailListAdapterUpdate ->
                handleMailsUpdate(mailListAdapterUpdate)
            }

            mailListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scroll distance, last visible position and item count let the view model
                    // react to the list being scrolled towards its end.
                    viewModel.listScrolled(
                        dy,
                        (mailListView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition(),
                        mailListAdapter.itemCount
                    )
                }
            })

            initSelectionTrackerAndObserver(mailListView, savedInstanceState)

            // The swipe handler gets the callback object above, and the ItemTouchHelper attaches
            // it to this view's RecyclerView.
            swipeHandler = SwipeHandler(requireContext(), swipeToDeleteCallback)
            val helper = ItemTouchHelper(swipeHandler)
            helper.attachToRecyclerView(binding?.mailListView)

            mailListEmptyView.setOnClickListeners(mailListItemActions)

            viewModel.showToastLiveData.observe(viewLifecycleOwner) { event ->
                val toastMessageResId: Int? = event.getContentIfNotHandled()
                toastMessageResId?.let {
                    when (it) {
                        123 -> Toast.makeText(
                            requireContext().applicationContext,
                            R.string.toast_no_more_mails,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // The undo snackbar reflects the number of pending undoable actions; zero shows
            // nothing.
            viewModel.undoablesLiveData.observe(viewLifecycleOwner) { undoables: List<MailUndoable> -> showUndoUi(undoables.size) }
            viewModel.undoableSwipeConfirmDialogLiveData.observe(viewLifecycleOwner) { id: Long -> onUndoableSwipeConfirm(id) }
            viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.observe(viewLifecycleOwner) { id: Long? -> showDeleteConfirmationOverlayOnMailItem(id) }
            // The sync time is only a trigger here; updateListTitle reads the current value
            // itself.
            viewModel.lastSyncLiveData.observe(viewLifecycleOwner) { lastSyncInMillis: Long? -> updateListTitle() }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.shouldScrollToTop.collect(
                    MailListFragmentScrollToTopCollector(this@MailListFragment, this@with)
                )
            }

            // repeatOnLifecycle runs the updater each time the view reaches STARTED and cancels it
            // when it stops.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    MailListFragmentSwipeRefreshAndFabUpdater(this@MailListFragment, this@with)
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.showRefreshIndicatorFlow.collect(
                    MailListFragmentRefreshIndicatorCollector(this@MailListFragment, this@with)
                )
            }

            newMailButton.setOnClickListener {
                viewModel.startMailCompose(requireActivity(), currentAccountId)
            }

            // Stored in the swipe handler and read back by hasValidEntryPoint before the upsell
            // sheet is offered.
            viewModel.swipeToUpsellEntryPointReadyLiveData.observe(viewLifecycleOwner) { swipeToUpsellEntryPointIsValid: Boolean ->
                Timber.d("observeSwipeToUpsellEntryPointValid: %s", swipeToUpsellEntryPointIsValid)
                swipeHandler.setSwipeToUpsellEntryPointValid(swipeToUpsellEntryPointIsValid)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.selectedAccountId.collect(MailListFragmentSwipe2UpsellAccountCollector(this@MailListFragment))
            }

            viewModel.folderFilterLiveData.observe(viewLifecycleOwner) { filters: Set<MailFilter> ->
                setFilterMenuIcon(filters.isNotEmpty())
            }

            // The popup follows the view model state: setFilterMenuStatus(true) from the menu
            // shows it, the popup's onDismiss sets it back to false.
            viewModel.popupState.observe(viewLifecycleOwner) { isVisible ->
                if (isVisible) {
                    showFilterPopup()
                } else {
                    hideFilterPopup()
                }
            }

            viewModel.categoriesHeaderLayoutIsExpanded.observe(
                viewLifecycleOwner,
                MailListFragmentCategoriesHeaderStateApplier(this)
            )

            viewModel.pclActionDelegateLiveData.observe(viewLifecycleOwner) { message ->
                message?.also { pclActionDelegate.setShown(it) }
            }

            viewModel.pclMessage.observe(viewLifecycleOwner) { message: PCLMessage? -> handlePclMessage(message) }

            // Each new configuration either pads the list for the ad or hides the ad fragment. The
            // banner is displayed only when the configuration has no inbox ads and ads are allowed
            // in the folder, because inbox ads take its place in the list.
            viewModel.adConfigurationPairLiveData.observe(viewLifecycleOwner) { newMailListAdConfiguration: MailListAdConfiguration ->
                if (lastMailListAdConfiguration != newMailListAdConfiguration) {
                    Timber.d("onAdConfigurationChanged %s", newMailListAdConfiguration)

                    val mailListAdsAllowed = viewModel.areAdsAllowedForSelectedFolder(viewModel.folderType)

                    prepareAdFragmentForFolder(mailListAdsAllowed)

                    if (!newMailListAdConfiguration.containsInboxAds && mailListAdsAllowed) {
                        displayAdFragment(newMailListAdConfiguration.adPlacementLocation)
                    }

                    this@MailListFragment.lastMailListAdConfiguration = newMailListAdConfiguration
                }
            }

            // A null event is ignored; a failed load has no handling beyond its empty method.
            viewModel.interstitialEventLiveData.observe(viewLifecycleOwner) { interstitialEvent: InterstitialEvent? ->
                when (interstitialEvent) {
                    InterstitialEvent.Display -> onInterstitialDisplay()
                    InterstitialEvent.Dismiss -> onInterstitialDismiss()
                    InterstitialEvent.LoadFailed -> onInterstitialFailedToLoad()
                    null -> Unit
                }
            }

            // The spotlight event is consumed once; a null mode makes handleSpotlight return
            // without showing anything.
            viewModel.showSpotLightLiveData.observe(viewLifecycleOwner) { event ->
                val mode: SpotLightMode? = event.getContentIfNotHandled()
                handleSpotlight(mode, this)
            }

            categoriesHeaderLayout.setOnExpandClickListener(
                MailListFragmentCategoriesHeaderExpandClickListener(this, categoriesHeaderLayout, this@MailListFragment)
            )

            // The tracking label is built from the header text before the state changes, so it
            // describes the label shown at the time of the tap.
            categoriesHeaderLayout.setOnSortByCategoriesStateChangeListener { isSortByCategoriesEnabledNow ->
                val trackingLabel: String =
                    oneInboxTextProvider.getOneInboxTrackingText(categoriesHeaderLayout.getLabelText()) + categoriesHeaderLayout.getTrackingParameter()

                onOneInboxChangedInternal(isSortByCategoriesEnabledNow)
                // Turning sort by categories on also expands the categories header.
                if (isSortByCategoriesEnabledNow) categoriesHeaderLayout.setState(true)
                lifecycleScope.launch(
                    block = MailListFragmentOneInboxToggleTracker(
                        isSortByCategoriesEnabledNow,
                        this@MailListFragment,
                        trackingLabel
                    )
                )
            }

            // Only a successful send can start the in-app review flow, and only when the module
            // adapter allows it; failed sends just show the snackbar.
            fragmentsSharedViewModel.mailSentEventLiveData.observe(viewLifecycleOwner) { snackbarEvent ->

                binding?.let {
                    ColoredSnackbar.make(
                        it.mailListSnackbarContainer, snackbarEvent.message, Snackbar.LENGTH_LONG
                    ).show()

                    if (mailListModuleAdapter.shouldStartInAppFlow() && snackbarEvent.isSuccess) {
                        launchInAppReviewFlow()
                    }
                }
            }

            fragmentsSharedViewModel.localPCLWorkLiveData.observe(viewLifecycleOwner) { localPCLWork: Boolean? ->
                if (localPCLWork == true) {
                    viewModel.refreshPCl(viewModel.folderType, viewModel.accountId)
                }
            }

            // An account change from the shared model is applied only if it differs from the
            // account already shown.
            fragmentsSharedViewModel.accountIdLiveData.observe(viewLifecycleOwner) { (accountId, folder) ->
                if (viewModel.accountId != accountId) {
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
                MailListFragmentThreeWaySpamRemovedForwarder(viewModel)
            )

            (savedInstanceState ?: arguments)?.let { handleInstanceStateBundle(it) }
            // Adds the ad fragment if none exists, offers the login wizard reminder, then sets the
            // sort by categories label.
            initializeAdFragment()
            showLoginWizardReminder(viewModel.accountId)
            setSortByCategoriesText()

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the work for a value as soon as a newer one arrives.
                viewModel.categoriesHeaderVisible.collectLatest(
                    MailListFragmentCategoriesHeaderVisibilityCollector(this@MailListFragment)
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.oneInboxToggleGreenDotVisible.collectLatest(
                    MailListFragmentGreenDotVisibilityCollector(this@MailListFragment)
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.oneInboxSwitchFlow.collect(MailListFragmentOneInboxSwitchCollector(this@MailListFragment))
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.smartInboxPermissionSnackbar.collect(MailListFragmentSmartPermissionSnackbarCollector(this@MailListFragment))
            }
        }
    }

    /**
     * Deselects every selected id that is not in the new list. The ids to drop are copied into a
     * new list first, so the selection is not changed while it is being walked. Example: selection
     * 1, 2, 3 and new list 2, 3, 4 deselect only 1.
     */
    private fun filterSelectedMailIds(mailItems: List<MailListItem>) {
        val filterSelection = mailItems.map { listItem -> listItem.id }.toSet()
        selectionTracker?.selection?.filterNotTo(ArrayList()) { id -> filterSelection.contains(id) }
            ?.forEach { id -> selectionTracker?.deselect(id) }
    }

    /**
     * Only instantiate VisibleItemTracker if this fragment is not used as a search fragment.
     */
    internal fun initializeVisibleItemTrackerIfNecessary(
        isSearch: Boolean,
        recyclerViewToListenTo: RecyclerView? = null
    ) {
        // A search list never gets a tracker; an existing tracker is kept and only added as a
        // scroll listener.
        if (visibleItemTracker == null && !isSearch) {
            visibleItemTracker = VisibleItemTracker(this)
        }
        visibleItemTracker?.let {
            recyclerViewToListenTo?.addOnScrollListener(it)
        }
    }

    private fun removePotentialSpotlight() {
        // Removes a shown spotlight overlay and tracks the cancellation; nothing happens when no
        // overlay exists.
        val spotlightFragment = (childFragmentManager.findFragmentByTag("MAIL_SPOTLIGHT_FRAGMENT_TAG") as? MailSpotLightOverlay)

        spotlightFragment?.let { fragment ->
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
            trackerHelper.callTracker(currentAccountId, MailListTrackerSections.SPOTLIGHT_CANCELLED_BY_UPP_EVENT)
            Timber.d("Spotlight removed due to UPP layer")
        }
    }

    /**
     * With an account email the multi-account text with that email is used, otherwise the
     * single-account text.
     */
    internal fun getSnackBarMessage(accountEmail: String?) =
        accountEmail?.let {
            getString(R.string.missing_permission_multi_account_for_one_inbox, accountEmail)
        } ?: run {
            getString(R.string.missing_permission_single_account_for_one_inbox)
        }

    private fun showLoginWizardReminder(accountId: Long) {
        // The unified account is never offered the reminder.
        if (accountId == AccountTypes.UNIFIED_ACCOUNT_ID) {
            return
        }

        if (mailListModuleAdapter.shouldShowLoginWizardReminder(accountId)) {
            // The shown time is stored before the snackbar is shown. The snackbar stays until
            // dismissed, and its action opens the login wizard for this account.
            mailListModuleAdapter.updateReminderShownTime(accountId)
            ColoredSnackbar.make(
                binding!!.mailListSnackbarContainer,
                R.string.login_wizard_reminder_text,
                Snackbar.LENGTH_INDEFINITE
            ).setAction(R.string.login_wizard_reminder_action_text) {
                this@MailListFragment.mailListModuleAdapter.onShowLoginWizardClicked(requireActivity(), accountId)
            }.show()
        }
    }

    private fun setSortByCategoriesText() {
        // The label shows the on text when OneInbox is active for the current account and the off
        // text otherwise.
        lifecycleScope.launch {
            binding!!.categoriesHeaderLayout
                .setSortByCategoriesLabelText(
                    if (!featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(currentAccountId)) {
                        oneInboxTextProvider.getOneInboxOffText()
                    } else {
                        oneInboxTextProvider.getOneInboxOnText()
                    }
                )
        }
    }

    private fun displayAdFragment(placement: AdPlacementLocation) {
        // Without an ad fragment, or while an action mode is open, no banner is requested.
        getAdFragment()?.let { adFragment ->
            if (actionMode == null) {
                val adPlacement = mailListModuleAdapter.getAdPlacement(placement)
                // The targeting source literal equals AD_TRACKER_SOURCE.
                adFragment.displayAd(
                    mailListModuleAdapter.createAdConfiguration(requireActivity(), adPlacement, viewModel.accountId),
                    mailListModuleAdapter.getAdTargeting(
                        "app_and/inbox",
                        "bottom",
                        "list",
                        viewModel.accountId
                    )
                )
            }
        }
    }

    private fun getAdFragment(): AdFragment? {
        // Returns null once the fragment is no longer added, so callers do not touch the child
        // fragment manager then.
        return if (isAdded) {
            childFragmentManager.findFragmentByTag("Ads/AdFragment") as AdFragment?
        } else {
            null
        }
    }

    private fun initializeAdFragment() {
        // A new AdFragment is added only when none exists under its tag, so fragments restored by
        // the child fragment manager are not duplicated.
        getAdFragment() ?: run {
            AdFragment.newInstance().let { newAdFragment ->
                childFragmentManager.beginTransaction()
                    .run {
                        replace(R.id.ad_fragment, newAdFragment, "Ads/AdFragment")
                        commit()
                    }
            }
        }
    }

    private fun prepareAdFragmentForFolder(areAdsAllowedForSelectedFolder: Boolean) {
        // When ads are allowed, the list gets bottom padding equal to the ad container's measured
        // height, which is 0 before the first layout.
        if (areAdsAllowedForSelectedFolder) {
            binding?.adFragment?.let { adFragment ->
                val adHeight = adFragment.measuredHeight
                Timber.d("adFrameLayout height: %s", adHeight)

                // make sure that even the space for the ad is scrolled through
                liftRecyclerView(adHeight)
            }
        } else {
            hideAdFragment()
        }
    }

    private fun liftRecyclerView(additionalPadding: Int) {
        // Bottom padding on the swipe container lets the last rows scroll above the ad; 0 removes
        // the lift.
        if (binding != null && isAdded) {
            binding!!.swipeContainer.setPadding(0, 0, 0, additionalPadding)
        }
    }

    private fun showDeleteConfirmationOverlayOnMailItem(mailItemId: Long?) {
        // Runs in a coroutine and returns early when the adapter already shows the overlay for
        // this id, null included. Only trash and spam folders show the overlay; the adapter gets
        // the dragged row height when the swipe handler exists and then rebinds every row.
        lifecycleScope.launch {
            // making sure that mailItemId has not already been processed
            if (mailListAdapter.mailItemIdHasDeleteConfirmation == mailItemId) {
                return@launch
            }
            if (viewModel.isTrashOrSpamFolder()) {
                mailListAdapter.mailItemIdHasDeleteConfirmation = mailItemId
                if (this@MailListFragment::swipeHandler.isInitialized) {
                    mailListAdapter.lastDraggedRowHeight = swipeHandler.lastDraggedRowHeight
                }
                mailListAdapter.notifyDataSetChanged()
            }
        }
    }

    internal fun hideDeleteConfirmationOverlayOnMailItem() {
        // Rows are rebound only when an overlay was shown, but the view model's pending overlay
        // item is cleared every time.
        mailListAdapter.mailItemIdHasDeleteConfirmation?.let { mailListItemId ->
            mailListAdapter.mailItemIdHasDeleteConfirmation = null
            mailListAdapter.notifyDataSetChanged()
        }
        viewModel.removeUndoableSwipeConfirmDialogLiveDataOverlayItem()
    }

    /**
     * Hides the banner and removes the list padding reserved for it.
     */
    internal fun hideAdFragment() {
        Timber.d("lets hide the Ad Fragment")
        getAdFragment()?.hideAd()
        liftRecyclerView(0)
    }

    /**
     * The adapter gets the update plus whether the categories header applies (header expanded,
     * OneInbox active and a general folder) and calls showListOrEmptyLayout as its completion
     * callback. The title, empty view and selection are then brought in line with the new items.
     */
    private fun handleMailsUpdate(mailListAdapterUpdate: MailListAdapterUpdate) = with(binding!!) {
        categoriesHeaderLayout.setNewOneInboxMails(mailListAdapterUpdate.newOneInboxMails())

        mailListAdapter.updateMails(mailListAdapterUpdate,
                viewModel.categoriesHeaderLayoutIsExpanded.value == true
                        && viewModel.isOneInboxFeatureActivatedForAccount()
                        && viewModel.folderType == FolderTypes.FOLDER_TYPE_GENERAL,
                ::showListOrEmptyLayout)

        updateListTitle()
        setEmptyViewData()

        /* Keep only the selected mail ids that are still in the new list. */
        filterSelectedMailIds(mailListAdapterUpdate.newListItems)

        // Inbox ads in the list replace the banner ad fragment.
        if (mailListAdapterUpdate.containsAds) {
            hideAdFragment()
        }

        if (hasOwnOptionsMenu()) {
            activity?.invalidateOptionsMenu()
        }

        // An overlay waiting in the view model is shown again after each update; without one any
        // overlay is hidden.
        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.value?.let {
            showDeleteConfirmationOverlayOnMailItem(it)
        } ?: run {
            hideDeleteConfirmationOverlayOnMailItem()
        }

        (viewModel.currentMailList as? SearchQueryRepresentation)?.run {
            if (!TextUtils.isEmpty(this.query)) {
                trackerHelper.callTracker(currentAccountId, MailListTrackerSections.SEARCH_RESULTS_EVENT)
                val searchLabel: String = MailListTrackerHelper.searchResultsLabel(this.query, mailListAdapterUpdate.newListItems.size)
                trackerHelper.callTracker(currentAccountId, MailListTrackerSections.SEARCH_RESULTS_COUNTER, searchLabel)
            }
        }

    }

    private fun setEmptyViewData() = with(binding!!) {
        val currentMailList = viewModel.currentMailList
        // A list with no representation yet is treated like a folder.
        if (currentMailList is FolderRepresentation || currentMailList == null) {
            val emptyViewData = EmptyViewData.fromFolderType(
                    viewModel.folderType,
                    viewModel.isOneInboxFeatureActivatedForAccount())
            mailListEmptyView.setEmptyViewData(emptyViewData)
        } else if (currentMailList is OrderRepresentation) {
            mailListEmptyView.setEmptyViewData(EmptyViewData.forOrderMails())
        } else if (currentMailList is SearchQueryRepresentation) {
            val emptyViewData = EmptyViewData.forSearch(currentMailList.query)
            mailListEmptyView.setEmptyViewData(emptyViewData)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Filter visibility follows the folder type each time the menu is prepared.
        if (filterMenuItem != null && filterMenu != null) {
            filterMenuItem!!.isVisible = FolderTypes.shouldFilterButtonBeVisible(viewModel.folderType.toLong())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Only when this fragment is the host's main fragment does it inflate its menu, so
        // embedded uses add no items.
        if (hasOwnOptionsMenu()) {
            inflater.inflate(R.menu.mail_list_menu, menu)

            val filter = menu.findItem(R.id.mail_list_menu_filter)
            if (filter != null) {
                filter.isVisible = FolderTypes.shouldFilterButtonBeVisible(viewModel.folderType.toLong())
                filterMenuItem = filter
                setFilterMenuIcon(viewModel.folderFilterLiveData.value?.isNotEmpty() ?: false)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mail_list_menu_search -> {
                mailListModuleAdapter.startSearchActivity(requireActivity(), viewModel.accountId)
            }
            R.id.mail_list_menu_filter -> {
                openFilterMenu()
            }
            else -> {
                // Other items go to the view model with mailListActionMode; if it does not handle
                // them the default handling runs.
                return if (viewModel.onActionItemClicked(
                                actionHandler,
                                mailListActionMode,
                                mailSelector,
                                currentAccountId,
                                currentFolder,
                                viewModel.folderType,
                                item)) {
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
        }
        // Reached only for the search and filter items, which are always reported as handled.
        return true
    }

    private fun openFilterMenu() {
        trackerHelper.callTracker(
                accountId = viewModel.accountId,
                trackerSection = MailListTrackerSections.OPEN_FILTER_MENU_EVENT,
                label = "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(viewModel.folderType, viewModel.accountId)}")
        // Only sets the view model state; the popupState observer shows the popup.
        viewModel.setFilterMenuStatus(true)
    }

    /**
     * Invoked by user action or on any other reason the OneInbox state is changed.
     */
    fun onOneInboxChangedInternal(isOneInboxActivated: Boolean, triggeredByUser: Boolean = true,
                                  accountUuid: String = viewModel.getAccountUuid()) {
        viewModel.apply {
            // Only a user change is passed to the view model; other callers just apply the new
            // state locally.
            if (triggeredByUser) {
                onOneInboxChange(isOneInboxActivated, accountUuid)
            }
            // Only apply the state if the screen still shows the same account
            if (accountUuid != viewModel.getAccountUuid()) {
                return@onOneInboxChangedInternal
            }
            setSortByCategoriesText()
            refreshMailList()
            // setOneInboxState suspends, so it runs in the fragment's lifecycleScope after the
            // label and list refresh.
            lifecycleScope.launch {
                setOneInboxState(isOneInboxActivated, triggeredByUser)
            }
        }
    }

    /**
     * The drawer selection is updated first. A folder type is picked from the activation flag: a
     * virtual folder for one value when activated, an IMAP folder for the other. A user change
     * also tracks the switch. If the folder is not found the list stays as it is, but the
     * categories header is still updated.
     */
    private suspend fun MailListFragmentViewModel.setOneInboxState(isOneInboxActivated: Boolean, triggeredByUser: Boolean) {
        val parentFragment = requireParentFragment()
        selectCorrectFolderInDrawer(parentFragment, isOneInboxActivated)
        val folderType = if (isOneInboxActivated) {
            12
        } else {
            0
        }

        if (isOneInboxActivated) {
            val virtualFolder = getVirtualFolder(folderType)
            if (virtualFolder != null) {
                val virtualFolderAsFolder = Folder.VirtualFolder(virtualFolder.id)
                if (triggeredByUser) {
                    setAccountAndFolderAndTrack(virtualFolder.accountId, virtualFolderAsFolder, "OI turned on by user")
                } else {
                    setAccountAndFolder(virtualFolder.accountId, virtualFolderAsFolder)
                }
            }
        } else {
            val folder = getFolder(folderType)
            if (folder != null) {
                val imapFolder = folder.toImapFolder()
                // Turning OneInbox off sets the IMAP folder as the list before the account and
                // folder are set.
                setList(folder.accountId, imapFolder)
                if (triggeredByUser) {
                    setAccountAndFolderAndTrack(folder.accountId, imapFolder, "OI turned off by user")
                } else {
                    setAccountAndFolder(folder.accountId, imapFolder)
                }
            }
        }

        updateCategoriesHeader()
    }

    private fun showFilterPopup() {
        val onItemClickListener = object : MailListFilterMenu.ClickListener {
            // Every toggle is tracked with the folder name label before the filter changes.
            private fun callTracker(trackerSection: TrackerSection) {
                trackerHelper.callTracker(
                    viewModel.accountId,
                    trackerSection,
                    "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(
                        viewModel.folderType,
                        viewModel.accountId)}")
            }

            override fun onUnreadToggled(isActive: Boolean) {
                callTracker(if (isActive) MailListTrackerSections.SELECT_UNREAD_FILTER_EVENT else MailListTrackerSections.DESELECT_UNREAD_FILTER_EVENT)
                viewModel.changeFilter(MailFilter.UNREAD, isActive)
            }

            override fun onAttachmentsToggled(isActive: Boolean) {
                callTracker(if (isActive) MailListTrackerSections.SELECT_ATTACHMENT_FILTER_EVENT else MailListTrackerSections.DESELECT_ATTACHMENT_FILTER_EVENT)
                viewModel.changeFilter(MailFilter.ATTACHMENTS, isActive)
            }

            override fun onFavouritesToggled(isActive: Boolean) {
                callTracker(if (isActive) MailListTrackerSections.SELECT_FAVORITES_FILTER_EVENT else MailListTrackerSections.DESELECT_FAVORITES_FILTER_EVENT)
                viewModel.changeFilter(MailFilter.FAVORITE, isActive)
            }

            override fun onDismiss() {
                viewModel.setFilterMenuStatus(false)
            }
        }

        // The popup starts with the filters active for the current folder.
        filterMenu = MailListFilterMenu(requireContext()).apply {
            val activeFilter: Set<MailFilter> = viewModel.filters.getFor(currentFolder)
            val hasUnread = activeFilter.contains(MailFilter.UNREAD)
            val hasAttachments = activeFilter.contains(MailFilter.ATTACHMENTS)
            val hasFavourites = activeFilter.contains(MailFilter.FAVORITE)
            // folder type 9 is the favourites folder
            val isFavouritesTagVisible = viewModel.folderType == FolderTypes.FOLDER_TYPE_FAVORITES
            setState(hasUnread, hasAttachments, hasFavourites, isFavouritesTagVisible)
            show(requireView(), onItemClickListener)
        }
    }

    private fun hideFilterPopup() {
        // Dismisses the popup and forgets it; safe to call when no popup is shown.
        filterMenu?.dismiss()
        filterMenu = null
    }

    /**
     * The tracker stores ids as Long keys and is tied to this RecyclerView. Its predicate also
     * keeps the view model's selected items and the bottom components in step, and its observer
     * opens or closes the action mode. The operation monitor blocks position-based and multiple
     * selection while an operation is running.
     */
    private fun initSelectionTrackerAndObserver(mailListView: RecyclerView, savedInstanceState: Bundle?) {
        val operationMonitor = OperationMonitor()
        selectionTracker = SelectionTracker.Builder(
            "mailListViewSelection",
            mailListView,
            MailListItemKeyProvider(mailListAdapter),
            MailListItemLookup(mailListView),
            StorageStrategy.createLongStorage()
        )
            .withOperationMonitor(operationMonitor)
            .withSelectionPredicate(object : SelectionTracker.SelectionPredicate<Long>() {
                override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                    return !operationMonitor.isStarted
                }

                override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
                    // An id no longer in the list cannot change state.
                    val index = mailListAdapter.currentList?.indexOfFirst { it.id == key } ?: -1
                    if (index != -1) {
                        val itemViewType = mailListAdapter.getItemViewType(index)
                        // only items of view type 0 can be newly selected
                        val canLongClickOutlookItem = viewModel.isMailSelectionTimeOutPassed() &&
                            itemViewType == 0
                        // A newly selected item is recorded in the view model and hides the bottom
                        // navigation and compose button but keeps the ad.
                        if (nextState && canLongClickOutlookItem) {
                            viewModel.addToSelectedItems(key)
                            animateBottomComponentsOut(hideAds = false)
                        } else if (!nextState) {
                            viewModel.removeFromSelectedItem(key)
                            // Deselecting the last item brings the bottom components back.
                            if (!viewModel.isThereAnySelectedItem()) {
                                animateBottomComponentsIn()
                            }
                        }
                        // Deselection is always allowed, as is reselecting an item the view model
                        // already holds. Example: a long press on a row with another view type,
                        // not yet selected, returns false and stays unselected.
                        return (!nextState
                            || viewModel.isItemAlreadySelected(key)
                            || canLongClickOutlookItem)
                    }
                    return false
                }

                override fun canSelectMultiple(): Boolean = !operationMonitor.isStarted

            }).build()
        // The adapter gets the tracker so rows can bind their selected state.
        mailListAdapter.selectionTracker = selectionTracker

        if (savedInstanceState != null) {
            selectionTracker?.onRestoreInstanceState(savedInstanceState)
        }

        // MailListFragmentSelectionRestoreObserver receives the saved state together with later
        // list updates.
        viewModel.mailsUpdateLiveData.observe(
            viewLifecycleOwner,
            MailListFragmentSelectionRestoreObserver(savedInstanceState, this)
        )

        selectionTracker?.addObserver(
            object : SelectionTracker.SelectionObserver<Long>() {
                override fun onSelectionChanged() {
                    super.onSelectionChanged()
                    if (isAdded) {
                        // folder type 5 is the spam folder
                        val actionModeCancelCallback = MailListActionModeCallback(
                            requireActivity(),
                            mailSelector,
                            mailListActionMode,
                            this@MailListFragment,
                            viewModel.folderType == FolderTypes.FOLDER_TYPE_SPAM
                        )

                        // A non-empty selection opens the action mode if needed and refreshes its
                        // menu; an empty one finishes it, restores the title and brings the
                        // compose button back through a coroutine.
                        if (selectionTracker?.selection?.isEmpty != true) {
                            actionMode = actionMode ?: (requireActivity() as AppCompatActivity).startSupportActionMode(
                                actionModeCancelCallback
                            )
                            actionMode!!.invalidate()
                            viewModel.prepareMenu(mailSelector, actionMode!!.menu)
                            // The compose button container is gone while items are selected.
                            binding?.fabContainer?.visibility = View.GONE
                        } else {
                            actionMode?.finish()
                            actionMode = null
                            updateListTitle()
                            lifecycleScope.launch(
                                block = MailListFragmentFabVisibilityRestorer(this@MailListFragment)
                            )
                        }
                    }
                }
            })
    }

    override fun onThisTabSelected() {
        updateListTitle()

        viewModel.trackTabSelected()
        viewModel.shouldDisplaySpotLight()

        // Selecting this tab is also where a missing auto backup permission is asked for again.
        if (autoUploadPermissionLauncher.shouldRequestAutoBackupPermissions()) {
            showAutoBackupPermissionDialog()
        }
    }

    private fun showAutoBackupPermissionDialog() {
        // The tag check keeps a second permission dialog from being stacked; the launcher is told
        // it was shown and the event is tracked.
        if (childFragmentManager.findFragmentByTag("StoragePermissionRevokedDialog") == null) {
            StoragePermissionRevokedDialog
                .newInstance()
                .show(childFragmentManager, "StoragePermissionRevokedDialog")
            autoUploadPermissionLauncher.onPermissionDialogShown()
            trackerHelper.callTracker(
                viewModel.accountId,
                MailListTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_SHOWN
            )
        }
    }

    private fun updateListTitle() {
        if (hasOwnOptionsMenu()) {
            // folder type 4 is the outbox
            val lastSyncLabel = if (viewModel.isAccountUnified(currentAccountId)
                || viewModel.folderType == FolderTypes.FOLDER_TYPE_OUTBOX
            ) {
                ""
            } else {
                mailTimeFormatter.getLastSyncText(viewModel.lastSyncLiveData.value!!)
            }
            hostActivityApi?.updateToolbarTitle(viewModel.getFolderDisplayName(), lastSyncLabel)
        }
    }

    /**
     * True only when the host activity's current main fragment is the mail main fragment; without
     * a host it is false, which turns off the menu, title and resume tracking.
     */
    private fun hasOwnOptionsMenu() = hostActivityApi?.currentMainFragment?.let {
        mailListModuleAdapter.isCurrentFragmentMailMainFragment(it)
    } ?: false

    override fun onStart() {
        super.onStart()
        viewModel.handleStartAfterRotation(rotation)
        // The attachments preview preference is read again on every start, so changes made
        // elsewhere show on return.
        mailListAdapter.updateShowAttachmentsInMailList(attachmentsPreviewMailListPreferences.showAttachmentsInMailList)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // -1 means no account is set yet, in which case the id from the arguments is saved; the !!
        // needs arguments to exist then.
        val accountId = if (currentAccountId != -1L) {
            currentAccountId
        } else {
            arguments?.getLong("MailListFragment.AccountId")!!
        }
        outState.putLong("MailListFragment.AccountId", accountId)
        outState.putInt("MailListFragment.FolderType", viewModel.folderType)
        val mailList = viewModel.currentMailList
        // Exactly one kind of list is saved: the folder, the search query or the order uids; with
        // no list yet the folder from the arguments is carried over.
        if (mailList is FolderRepresentation) {
            outState.putParcelable("MailListFragment.Folder", currentFolder)
        } else if (mailList is SearchQueryRepresentation) {
            outState.putString("MailListFragment.SearchQuery", mailList.query)
        } else if (mailList is OrderRepresentation) {
            outState.putStringArrayList("MailListFragment.SelectedMailRemoteUids", ArrayList(mailList.remoteMailUids))
        } else if (mailList == null) {
            val folderArgument = arguments?.getParcelable<Folder>("MailListFragment.Folder")
            if (folderArgument != null) {
                outState.putParcelable("MailListFragment.Folder", folderArgument)
            }
        }
        // The selection is saved to the same bundle and restored in
        // initSelectionTrackerAndObserver.
        selectionTracker?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Ad views inside rows are disposed before the view goes.
        mailListAdapter.disposeDisposableInboxAdViews()
        super.onDestroyView()
        // The adapter outlives the view, so its observer and every view-bound reference are
        // released here.
        mailListAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        undoSnackbar = null
        binding = null
        selectionTracker = null
        hideFilterPopup()
    }

    override fun onBackPressed(): Boolean {
        val selectionTrackerValue = selectionTracker

        // A back press with a selection only clears it.
        if (selectionTrackerValue?.hasSelection() == true) {
            return selectionTrackerValue.clearSelection()
        } else {
            // These folder types leave the back press unhandled
            if (viewModel.folderType == FolderTypes.FOLDER_TYPE_INBOX ||
                viewModel.folderType == FolderTypes.FOLDER_TYPE_GENERAL ||
                viewModel.folderType == FolderTypes.FOLDER_TYPE_UNIFIED_INBOX
            ) {
                // Returning false lets the host handle back in these folders.
                return false
            } else {
                // In any other folder back switches to the account's default folder and updates
                // the drawer; that happens in a coroutine, but the press is consumed at once.
                lifecycleScope.launch {
                    val newDefaultFolder = viewModel.getDefaultFolder(
                        getCurrentAccountId()
                    )
                    onMailListSelected(newDefaultFolder)
                    mailListModuleAdapter.setSelectedFolderAndAccountInDrawer(
                        newDefaultFolder,
                        getCurrentAccountId()
                    )
                }
                return true
            }
        }
    }

    private fun handleInstanceStateBundle(inState: Bundle) {
        val searchQuery = inState.getString("MailListFragment.SearchQuery")
        // Only a present search query key marks a search list; its value is not used here.
        val isSearch = searchQuery != null

        initializeVisibleItemTrackerIfNecessary(isSearch, binding!!.mailListView)
    }

    /**
     * Switches to the given account and folder. If either differs from the current one, the
     * visible item tracker is reset and the change is tracked.
     */
    fun onAccountFolderSelected(accountId: Long, folder: Folder) {
        val previousAccountId = viewModel.accountId
        // Previous values are read before setAccountIdAndMailListGroup replaces them, so the
        // comparison below sees the old ones.
        val previousFolder = viewModel.getLastKnownFolder()

        viewModel.setAccountIdAndMailListGroup(accountId, folder)

        if (accountId != previousAccountId || previousFolder != folder) {
            visibleItemTracker?.resetState()
            viewModel.setAccountAndFolderAndTrack(
                accountId = accountId,
                folder = folder,
                usecase = "account change"
            )
        }
    }

    fun onMailListSelected(list: MailList) {
        Timber.d("onMailListSelected $list")
        // Changing the list drops any selection and hides the banner until a new ad configuration
        // arrives.
        if (selectionTracker?.hasSelection() == true) {
            selectionTracker?.clearSelection()
        }

        hideAdFragment()

        viewModel.setList(getCurrentAccountId(), list)

        // Only folder lists reset the visible item tracker and are tracked as a folder change.
        if (list is Folder) {
            visibleItemTracker?.resetState()
            viewModel.setAccountAndFolderAndTrack(
                getCurrentAccountId(),
                list,
                "folder change"
            )
        }
    }

    internal val hostActivityApi: HostActivityApi?
        get() {
            val parentActivity = activity
            var hostActivityApi: HostActivityApi? = null
            // Null when detached or when the activity does not implement HostActivityApi.
            if (parentActivity != null && parentActivity is HostActivityApi) {
                hostActivityApi = parentActivity
            }
            return hostActivityApi
        }

    /**
     * The empty view shows when there are no mails and no ads; the list hides only with zero items
     * and stays INVISIBLE, not GONE, so it keeps its layout. Example: a list with only a non-mail
     * row shows both views.
     */
    private fun showListOrEmptyLayout() {
        val isListEmptyOfMailsAndAds = mailListAdapter.isListEmptyOfMailsAndAds()
        binding?.let { binding ->
            binding.mailListEmptyView.visibility = if (isListEmptyOfMailsAndAds) VISIBLE else GONE
            binding.mailListView.visibility =
                if (mailListAdapter.itemCount == 0) INVISIBLE else VISIBLE
        }
    }

    override fun getCurrentFolder(): Folder {
        if (viewModel.mailList is Folder) {
            return viewModel.mailList as Folder
        }
        // Searches and other non-folder lists report InvalidFolder.
        return Folder.InvalidFolder
    }

    override fun getCurrentAccountId(): Long {
        return viewModel.accountId
    }

    // Property forms of the two provider functions, as the fragment's own code reads them.
    private val currentAccountId: Long
        /**
         * JvmName keeps this getter's JVM name apart from the getCurrentAccountId function, which
         * would otherwise clash with it.
         */
        @JvmName("currentAccountIdProperty") get() = getCurrentAccountId()

    private val currentFolder: Folder
        @JvmName("currentFolderProperty") get() = getCurrentFolder()

    private fun setFilterMenuIcon(hasActiveFilter: Boolean) {
        // The active icon shows while any filter is set for the list.
        filterMenuItem?.setIcon(
            if (hasActiveFilter) com.meltarix.portal.mail.maillist.R.drawable.ic_filter_active
            else com.meltarix.portal.mail.maillist.R.drawable.ic_filter_flat
        )
    }

    /**
     * Enables swipe-to-delete only in folders that support it.
     */
    fun setupSwipeToDelete() {
        // The PCL strip follows the same rule as list rows.
        val isSwipeEnabledFolder = viewModel.isSwipeEnabledFolder()
        swipeHandler.isEnabled = isSwipeEnabledFolder
        binding?.pclSwipeLayout?.isSwipeEnabled = isSwipeEnabledFolder
    }

    private fun showUndoUi(numberOfUndoableActions: Int) {
        // Zero pending actions leave any current snackbar alone. Example: three pending actions
        // give the quantity string for 3, filled with the number 3.
        if (numberOfUndoableActions > 0) {
            val undoMessage = resources.getQuantityString(
                com.meltarix.portal.mail.maillist.R.plurals.mail_list_swipe_deleted,
                numberOfUndoableActions,
                numberOfUndoableActions
            )
            val undoString = resources.getString(
                com.meltarix.portal.mail.maillist.R.string.mail_list_swipe_restore
            )

            // A new snackbar is made only when none exists or the old one is no longer shown or
            // queued.
            if (undoSnackbar == null || !undoSnackbar!!.isShownOrQueued) {
                undoSnackbar =
                    ColoredSnackbar.make(
                        binding!!.mailListSnackbarContainer,
                        undoMessage,
                        BaseTransientBottomBar.LENGTH_LONG
                    )
            }

            undoSnackbar?.let {
                it.setText(undoMessage)
                // The action click listener is empty; the undo itself runs from the dismiss
                // callback when the dismissal came from the action.
                it.setAction(undoString) { }
                it.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                        if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
                            viewModel.executeUndoableActions()
                        } else if (isAdded) {
                            viewModel.resetUndoableActions()
                        }
                    }
                })
                it.show()
            }
        }
    }

    /**
     * Shows the dialog that confirms deleting the given mail by swipe.
     */
    private fun onUndoableSwipeConfirm(mailId: Long) {
        val ft = childFragmentManager.beginTransaction()

        val dialog =
            ConfirmNotUndoableSwipe2DeleteDialog.newInstance(
                requireContext(),
                mailId,
                createNeverShowAgainCallback(viewModel)
            )

        // On the back stack, so back closes the dialog first.
        ft.addToBackStack(null)
        dialog.show(ft, "ConfirmNotUndoableSwipe2DeleteDialog")
    }

    override fun swipeConfirmed(mailId: Long) {
        // The mail is deleted and its id removed from the selection.
        viewModel.deleteMails(setOf(mailId))
        selectionTracker?.selection?.removeAll(MailListFragmentConfirmedMailIdPredicate(mailId))
    }

    override fun abortDeletion(mailId: Long) {
        // Rebinding brings the swiped row back before the overlay is cleared.
        mailListAdapter.notifyDataSetChanged()
        hideDeleteConfirmationOverlayOnMailItem()
    }

    private fun hasValidEntryPoint(mailListItem: MailListItem): Boolean {
        // The entry point must be valid in the swipe handler and the item must be one of the three
        // inbox ad types.
        return swipeHandler.isSwipeToUpsellEntryPointValid() && isValidInboxAdItem(
            mailListItem
        )
    }

    private fun isValidInboxAdItem(mailListItem: MailListItem): Boolean {
        return mailListItem is MailListInboxAdItem ||
                mailListItem is MailListGoogleInboxAdItem ||
                mailListItem is MailListCriteoInboxAdItem
    }

    private fun showSwipeToUpsellBottomSheetDialogFragment() {
        // A sheet already shown under the tag is left alone, so repeated ad swipes open only one.
        var swipeToUpsellBottomSheetDialogFragment =
            childFragmentManager.findFragmentByTag("SwipeToUpsellBottomSheetDialogFragment") as BottomSheetDialogFragment?

        if (swipeToUpsellBottomSheetDialogFragment == null) {
            swipeToUpsellBottomSheetDialogFragment =
                SwipeToUpsellBottomSheetDialogFragment.newInstance()
            swipeToUpsellBottomSheetDialogFragment.show(
                childFragmentManager,
                "SwipeToUpsellBottomSheetDialogFragment"
            )
        }
    }

    override fun onInboxAdRemoveAnimationFinished(itemId: Long) {
        Timber.v("onInboxAdRemoveAnimationFinished")
        // Only rows recorded by handleAdsUpsell notify the helper, and each record is used once.
        if (swipedAdsToBeDeletedAfterAnimation.contains(itemId)) {
            swipedAdsToBeDeletedAfterAnimation.remove(itemId)
            swipe2UpsellHelper.onInboxAdSwiped()
        }
    }

    override fun onSwipeToUpsellBottomSheetView() {
        // The upsell sheet callbacks track view, action, cancel and close with the media code
        // string.
        viewModel.trackPixelsForUpsellBottomSheet(
            MailListTrackerSections.BOTTOM_TEASER_UPSELL_VIEW,
            getString(com.meltarix.portal.mail.maillist.R.string.iap_media_code)
        )
    }

    override fun onSwipeToUpsellBottomSheetAction() {
        viewModel.trackPixelsForUpsellBottomSheet(
            MailListTrackerSections.BOTTOM_TEASER_UPSELL_ACTION,
            getString(com.meltarix.portal.mail.maillist.R.string.iap_media_code)
        )
        // The purchase flow starts only when in-app purchase upselling is on for the account.
        if (featureManagerModuleAdapter.isIAPUpsellFeatureActivatedForAccount(getCurrentAccountId())) {
            onUpSellClicked()
        }
    }

    private fun onUpSellClicked() {
        if (mailListModuleAdapter.getAccountEmail(currentAccountId) != null &&
            mailListModuleAdapter.getObfuscatedUserIdForIAP(currentAccountId) != null
        ) {
            // Ads are marked hidden for the account before the purchase screen opens.
            mailListModuleAdapter.setAdvertisementStatusHideAds(currentAccountId)
            val accountEmail = mailListModuleAdapter.getAccountEmail(currentAccountId)!!
            // The entry point depends on a per-account check in the module adapter combined with
            // the swipe to delete entry point.
            val entryPoint = EntryPoint.getEntryPointForAccount(
                mailListModuleAdapter.isGMXCom(currentAccountId),
                EntryPoint.MAIL_SWIPE_TO_DELETE
            )
            val obfuscatedUserId = mailListModuleAdapter.getObfuscatedUserIdForIAP(currentAccountId)!!
            val brandName = getString(R.string.brand)
            // The trial text literal equals PRODUCT_ID_FREE_MAIL.
            val trialText = "freeMail"
            val entryPointIntentData =
                EntryPointIntentData(
                    accountEmail,
                    entryPoint,
                    obfuscatedUserId,
                    brandName,
                    trialText,
                )
            inAppPurchaseActivityLauncher.launch(entryPointIntentData)
        }
    }

    override fun onSwipeToUpsellBottomSheetUserCancel() {
        viewModel.trackPixelsForUpsellBottomSheet(
            MailListTrackerSections.BOTTOM_TEASER_UPSELL_CANCEL,
            getString(R.string.iap_media_code)
        )
    }

    override fun onSwipeToUpsellBottomSheetDismiss() {
        viewModel.trackPixelsForUpsellBottomSheet(
            MailListTrackerSections.BOTTOM_TEASER_UPSELL_CLOSE,
            getString(R.string.iap_media_code)
        )
    }

    override fun trackItem(trackingData: TrackingData): Boolean {
        // Returns the view model's answer for trusted mail and PGA mail data; other tracking data
        // gives false.
        return when (trackingData) {
            is TrackingData.TrustedMailData -> {
                viewModel.trackVisibleTrustedMail(trackingData)
            }
            is TrackingData.PGAMailData -> {
                viewModel.trackVisiblePGAMail(trackingData)
            }
            else -> {
                false
            }
        }
    }

    private fun trackAccessibilityMode() {
        // Only an enabled accessibility service is tracked; a missing manager counts as disabled.
        val accessibilityManager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

        if (accessibilityManager?.isEnabled == true) {
            trackerHelper.callTracker(viewModel.accountId, MailListTrackerSections.ACCESSIBILITY_USED)
        }
    }

    private fun updateCategoriesHeader() {
        viewModel.updateCategoriesHeader()
    }

    private fun launchInAppReviewFlow() {
        Timber.v("launchInAppReviewFlow")
        trackerHelper.callTracker(
            viewModel.accountId,
            MailListTrackerSections.MAILLIST_START_IN_APP_REVIEW_FLOW,
            "source=sendmail"
        )

        // requestReviewFlow completes later, so isAdded is checked before the flow is launched
        // with the activity.
        val manager = ReviewManagerFactory.create(requireContext())
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful && isAdded) {
                val reviewInfo = task.result
                val flow: Task<Void> = manager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnCompleteListener {
                    Timber.v("In-App-Review flow finished")
                }
            } else {
                Timber.w("Could not get the ReviewInfo or fragment is no longer attached to an Activity")
            }
        }
    }

    override fun onPCLClosed() {
        viewModel.onPCLClosed()
    }

    override fun onPclActionExecuted() {
        // An executed PCL action is handled like a close.
        onPCLClosed()
    }

    private fun displayBigPclMessage(pclMessage: PCLMessage) {
        // Only one big teaser is shown at a time; the literal database name equals PCL_DB_NAME.
        if (childFragmentManager.findFragmentByTag("PCLBigTeaserFragment") == null) {
            PCLBigTeaserFragment.newInstance(
                pclMessage,
                "mail_pcl.db",
                R.drawable.default_bg_teaser_big,
                android.R.color.black,
                android.R.color.white,
                android.R.color.black
            ).show(childFragmentManager, "PCLBigTeaserFragment")
        }
    }

    override fun onFolderChosen(targetFolderId: Long) {
        // The move is tracked, carried out and the toast shown before the selection is cleared, so
        // all three use the selected ids and count.
        mailModuleTracker?.trackMailAction(
            MailListTrackerSections.MOVE_CLICK_TARGET_FOLDER,
            viewModel.folderType,
            mailSelector.selectedIds,
            viewModel.accountId
        )

        viewModel.moveMessages(mailSelector.selectedIds, targetFolderId)
        Toast.makeText(
            requireActivity().applicationContext,
            resources.getQuantityString(R.plurals.messages_moved_toast, mailSelector.selectedCount),
            Toast.LENGTH_LONG
        )
            .show()

        selectionTracker?.clearSelection()
    }

    override fun directlyDeleteSelectedMails() {
        // The toast count is read while the selection still exists; the selection is cleared after
        // the delete.
        selectionTracker?.selection?.let { selection ->
            viewModel.deleteMails(selection.toSet())
            Toast.makeText(
                requireContext().applicationContext,
                resources.getQuantityString(R.plurals.messages_deleted_toast, mailSelector.selectedCount),
                Toast.LENGTH_LONG
            ).show()
        }

        selectionTracker?.clearSelection()
    }

    override fun onActionModeClosed() {
        // Closing the action mode clears the selection, which the selection observer then turns
        // into a finished mode.
        selectionTracker?.clearSelection()
    }

    private fun animateBottomComponentsOut(hideAds: Boolean = true) {
        // Hides the banner unless asked not to, then the bottom navigation and compose button.
        if (hideAds) {
            hideAdFragment()
        }

        hostActivityApi?.hideBottomNavigation()
        binding?.newMailButton?.hide()
    }

    private fun animateBottomComponentsIn() {
        hostActivityApi?.showBottomNavigation()
        binding?.newMailButton?.show()
    }

    private fun showInterstitial() {
        // Needs both the module adapter's permission and the armed flag; a null result from
        // displayInterstitial keeps the flag as it was.
        if (mailListModuleAdapter.isInterstitialAllowed(viewModel.accountId) && shouldShowInterstitial) {
            shouldShowInterstitial = mailListModuleAdapter.displayInterstitial(
                requireActivity(),
                viewModel.doubleClickInterstitialCallback,
                viewModel.accountId,
                AdPlacementLocation.MAILLIST_INTERSTITIAL
            ) ?: shouldShowInterstitial
        }
    }

    private fun onInterstitialDisplay() {
        // A shown interstitial hides the banner and is tracked, and the shown count and time are
        // stored.
        hideAdFragment()
        trackerHelper.callTracker(viewModel.accountId, MailListTrackerSections.ADVERTISEMENT_SHOWN, "Source=NewMail/MailListFragment")
        mailListModuleAdapter.incrementInterstitialShownCount()
        mailListModuleAdapter.setInterstitialShownTimestamp(System.currentTimeMillis())
    }

    private fun onInterstitialFailedToLoad() {
    }

    private fun onInterstitialDismiss() {
        trackerHelper.callTracker(viewModel.accountId, MailListTrackerSections.INTERSTITIAL_CLOSE)
    }

    private fun handleSwipeStarted() {
        // The swipe time is saved, and pull-to-refresh is locked unless items are selected, so a
        // horizontal drag does not start a refresh.
        viewModel.saveLastSwipeTime()

        binding!!.swipeContainer.also {
            if (selectionTracker != null) {
                if (!selectionTracker!!.hasSelection()) {
                    it.lockSwipeToRefreshUntilNextTouchEvent(1)
                }
            } else {
                it.lockSwipeToRefreshUntilNextTouchEvent(1)
            }
        }
    }

    private fun handleSwipeAborted() {
        // Releases the refresh lock and stops any refresh indicator that the drag may have
        // started.
        binding?.also {
            it.swipeContainer.releaseLock()
            it.swipeContainer.isRefreshing = false
        }
    }

    override fun onAdDisplayed(network: Network?) {
        // Only counted when the ad fragment has a view and no action mode is open; a displayed
        // banner disarms the interstitial and lifts the list by the network's ad height, which
        // needs a non-null network.
        if (getAdFragment()?.view != null && actionMode == null) {
            trackerHelper.callTracker(viewModel.accountId, MailListTrackerSections.ADVERTISEMENT_SHOWN)
            shouldShowInterstitial = false
            liftRecyclerView(network!!.adHeight)
        }
    }

    override fun onAdClosed() {
    }

    override fun onAdHidden() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1234 equals REQUEST_CODE_MAIL_VIEW; coming back from a mail arms the interstitial for
        // the next onResume when interstitials are enabled and the account is not ad free.
        if (requestCode == 1234 && mailListModuleAdapter.isInterstitialEnabledAndNotAdFree()) {
            shouldShowInterstitial = true
            trackerHelper.callTracker(
                viewModel.accountId,
                MailListTrackerSections.MAILLIST_JUMP_BACK_FROM_MAILLIST,
                "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(viewModel.folderType, viewModel.accountId)}"
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSpotLightIconClick(spotLightText: String?) {
        // Tapping the spotlight icon flips the categories header: a collapsed header is expanded,
        // an expanded one collapsed, and the matching event is tracked.
        val isCategoriesHeaderCollapsed = !mailListModuleAdapter.isCategoryNavigationExpanded(viewModel.accountId)
        trackerHelper.callTracker(
            viewModel.accountId,
            if (isCategoriesHeaderCollapsed) MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_EXPAND_EVENT
            else MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_COLLAPSE_EVENT
        )
        viewModel.setOneInboxSpotLightExpandIconShown()
        binding?.categoriesHeaderLayout?.setState(isCategoriesHeaderCollapsed)
    }

    override fun onSpotLightTextClick() {
        // Text and holder taps only mark the spotlight as shown without changing the header.
        viewModel.setOneInboxSpotLightExpandIconShown()
    }

    override fun onSpotLightHolderClick() {
        viewModel.setOneInboxSpotLightExpandIconShown()
    }

    override fun onGrantStoragePermissions() {
        // The storage permission dialog's grant action starts the same permission request as the
        // snackbar action.
        autoUploadPermissionLauncher.launch()
    }
}
