package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.view.adapter.InboxAdCallback
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragment
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmNotUndoableSwipe2DeleteDialog
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.SwipeHandler
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.main.TabSelectionListener
import java.util.HashSet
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

    internal var binding: MailListFragmentBinding? = null

    private var filterMenuItem: MenuItem? = null

    private var selectionTracker: SelectionTracker<Long>? = null

    /**
     * A [Snackbar] for the undo functionality.
     */
    private var undoSnackbar: Snackbar? = null

    private var visibleItemTracker: VisibleItemTracker? = null

    /**
     * Ids of swiped inbox ads that are handled once their remove animation has finished.
     */
    private val swipedAdsToBeDeletedAfterAnimation = HashSet<Long>()

    /**
     * Handles swipe-to-delete operations.
     */
    private lateinit var swipeHandler: SwipeHandler

    override fun onBackPressed(): Boolean {
        val selectionTrackerValue = selectionTracker

        // An active selection takes the back press first: it is cleared and its result returned,
        // and the folder stays unchanged.
        if (selectionTrackerValue?.hasSelection() == true) {
            return selectionTrackerValue.clearSelection()
        } else {
            // These folder types leave the back press unhandled
            if (viewModel.folderType == 0 ||
                viewModel.folderType == 12 ||
                viewModel.folderType == -1
            ) {
                return false
            } else {
                // The default folder is loaded asynchronously, but true is returned at once so the
                // host does not also handle the back press while the switch is pending.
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
        // A saved search query, even an empty one, marks the restored state as a search.
        val isSearch = searchQuery != null

        initializeVisibleItemTrackerIfNecessary(isSearch, binding!!.mailListView)
    }

    /**
     * Switches to the given account and folder. If either differs from the current one, the
     * visible item tracker is reset and the change is tracked.
     */
    fun onAccountFolderSelected(accountId: Long, folder: Folder) {
        // Both previous values are read before setAccountIdAndMailListGroup overwrites them;
        // reading them afterwards would always compare equal.
        val previousAccountId = viewModel.accountId
        val previousFolder = viewModel.getLastKnownFolder()

        viewModel.setAccountIdAndMailListGroup(accountId, folder)

        // Either a different account or a different folder counts as a change. Reselecting the
        // same pair still updates the view model but skips the tracker reset and tracking, so
        // repeated selections are not tracked twice.
        if (accountId != previousAccountId || previousFolder != folder) {
            visibleItemTracker?.resetState()
            viewModel.setAccountAndFolderAndTrack(
                accountId = accountId,
                folder = folder,
                reason = "account change"
            )
        }
    }

    fun onMailListSelected(list: MailList) {
        Timber.d("onMailListSelected $list")
        // A selection from the previous list is cleared first, since its ids belong to the old
        // list.
        if (selectionTracker?.hasSelection() == true) {
            selectionTracker?.clearSelection()
        }

        hideAdFragment()

        viewModel.setList(getCurrentAccountId(), list)

        // Only folders reset the visible item tracker and get tracked; other mail list kinds are
        // just set on the view model.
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
            // Returns null when the fragment is detached or the activity does not implement
            // HostActivityApi.
            if (parentActivity != null && parentActivity is HostActivityApi) {
                hostActivityApi = parentActivity
            }
            return hostActivityApi
        }


    private fun showListOrEmptyLayout() {
        val isListEmptyOfMailsAndAds = mailListAdapter.isListEmptyOfMailsAndAds
        binding?.let { binding ->
            binding.mailListEmptyView.visibility = if (isListEmptyOfMailsAndAds) VISIBLE else GONE
            // The empty view depends on mails and ads, while the list hides on a zero item count;
            // INVISIBLE rather than GONE keeps the list's layout space.
            binding.mailListView.visibility =
                if (mailListAdapter.itemCount == 0) INVISIBLE else VISIBLE
        }
    }

    override fun getCurrentFolder(): Folder {
        // Only a Folder is returned; any other mail list yields Folder.InvalidFolder, never null.
        if (viewModel.mailList is Folder) {
            return viewModel.mailList as Folder
        }
        return Folder.InvalidFolder
    }

    override fun getCurrentAccountId(): Long {
        return viewModel.accountId
    }

    private fun setFilterMenuIcon(hasActiveFilter: Boolean) {
        filterMenuItem?.setIcon(
            if (hasActiveFilter) com.meltarix.portal.mail.maillist.R.drawable.ic_filter_active
            else com.meltarix.portal.mail.maillist.R.drawable.ic_filter_flat
        )
    }

    /**
     * Enables swipe-to-delete only in folders that support it.
     */
    fun setupSwipeToDelete() {
        val isSwipeEnabledFolder = viewModel.isSwipeEnabledFolder
        swipeHandler.isEnabled = isSwipeEnabledFolder
        binding?.pclSwipeLayout?.setSwipeEnabled(isSwipeEnabledFolder)
    }

    private fun showUndoUi(numberOfUndoableActions: Int) {
        // Zero or negative counts show nothing, so an empty undo queue never shows a snackbar.
        if (numberOfUndoableActions > 0) {
            val undoMessage = resources.getQuantityString(
                com.meltarix.portal.mail.maillist.R.plurals.mail_list_swipe_deleted,
                numberOfUndoableActions,
                numberOfUndoableActions
            )
            val undoString = resources.getString(
                com.meltarix.portal.mail.maillist.R.string.mail_list_swipe_restore
            )

            // A new snackbar is created only when none is showing or queued; otherwise the visible
            // one is reused and its text updated, so rapid swipes show one bar with the running
            // count rather than stacking bars.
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
                // The action listener is empty because the undo is handled in the dismissal
                // callback through DISMISS_EVENT_ACTION; setting an action is still needed to show
                // the button.
                it.setAction(undoString) { }
                // Each call adds another callback to a reused snackbar, so a reused bar can carry
                // several callbacks and each one runs on dismissal.
                it.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                        // Only the action button dismissal executes the undo. Any other dismissal
                        // (timeout, swipe, replaced by a newer bar) resets the pending actions,
                        // but only while the fragment is still added, since the callback can fire
                        // after the fragment is detached.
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

        // Adding to the back stack lets back dismiss the confirmation dialog by popping this
        // transaction.
        ft.addToBackStack(null)
        dialog.show(ft, "ConfirmNotUndoableSwipe2DeleteDialog")
    }

    override fun swipeConfirmed(mailId: Long) {
        viewModel.deleteMails(setOf(mailId))
        // The deleted mail is also dropped from the current selection so later actions don't
        // include an id that no longer exists.
        selectionTracker?.selection?.removeAll(MailListFragmentSwipeConfirmedClosure(mailId))
    }

    override fun abortDeletion(mailId: Long) {
        // A full refresh redraws the swiped item in place after the deletion is cancelled.
        mailListAdapter.notifyDataSetChanged()
        hideDeleteConfirmationOverlayOnMailItem()
    }

    private fun hasValidEntryPoint(mailListItem: MailListItem): Boolean {
        // Both conditions must hold: the handler must allow the upsell entry point and the item
        // must be one of the three inbox ad types.
        return swipeHandler.isSwipeToUpsellEntryPointValid && isValidInboxAdItem(
            mailListItem
        )
    }

    private fun isValidInboxAdItem(mailListItem: MailListItem): Boolean {
        return mailListItem is MailListInboxAdItem ||
                mailListItem is MailListGoogleInboxAdItem ||
                mailListItem is MailListCriteoInboxAdItem
    }

    private fun showSwipeToUpsellBottomSheetDialogFragment() {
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
        // Only ads recorded as swiped trigger the upsell flow; the id is removed first so a
        // repeated animation callback for the same item does nothing.
        if (swipedAdsToBeDeletedAfterAnimation.contains(itemId)) {
            swipedAdsToBeDeletedAfterAnimation.remove(itemId)
            swipe2UpsellHelper.onInboxAdSwiped()
        }
    }

    override fun onSwipeToUpsellBottomSheetView() {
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
        // The bottom sheet action is tracked in every case, but the upsell opens only when the IAP
        // upsell feature is active for the current account.
        if (featureManagerModuleAdapter.isIAPUpsellFeatureActivatedForAccount(getCurrentAccountId())) {
            onUpSellClicked()
        }
    }
}
