package com.meltarix.portal.mail.maillist.view

import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.mail.maillist.view.adapter.InboxAdCallback
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.SwipeHandler
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.main.TabSelectionListener
import kotlinx.coroutines.launch
import timber.log.Timber

class MailListFragment : Fragment(), FolderIdProvider, AccountIdProvider, OnBackPressedListener, OnConfirmUndoableSwipe,
    TabSelectionListener, InboxAdCallback, SwipeToUpsellBottomSheetDialogFragmentListener, VisibleItemCallback,
    PCLActionCallback, PCLActionExectutedCallback, ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
    ChooseFolderDialogFragment.OnFolderChosenInterface,
    MailListActionModeCallback.OnActionModeClosed, AdFragment.AdFragmentCallback, SpotLightClickListeners,
    StoragePermissionRevokedDialogActionListeners {

    lateinit var mailListModuleAdapter: MailListModuleAdapter

    private lateinit var swipeHandler: SwipeHandler

    private var actionMode: ActionMode? = null
    private var selectionTracker: SelectionTracker<Long>? = null

    lateinit var oneInboxTextProvider: OneInboxTextProvider

    private var visibleItemTracker: VisibleItemTracker? = null

    @JvmField
    internal var binding: MailListFragmentBinding? = null

    /**
     * Deselects every tracked id that no longer appears in mailItems, so the selection never keeps
     * mails that left the list.
     */
    private fun filterSelectedMailIds(mailItems: List<MailListItem>) {
        val filterSelection = mailItems.map { listItem -> listItem.id }.toSet()
        // The ids to drop are copied into a new list first, because deselecting while iterating
        // the live selection would change it during the loop.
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
        // Search fragments never get a tracker. Once created, the tracker is reused and only
        // attached as a scroll listener to each RecyclerView passed in.
        if (visibleItemTracker == null && !isSearch) {
            visibleItemTracker = VisibleItemTracker(this)
        }
        visibleItemTracker?.let {
            recyclerViewToListenTo?.addOnScrollListener(it)
        }
    }

    private fun removePotentialSpotlight() {
        val spotlightFragment = (childFragmentManager.findFragmentByTag("MAIL_SPOTLIGHT_FRAGMENT_TAG") as? MailSpotLightOverlay)

        // The spotlight is removed through its own parent manager, and the cancellation is tracked
        // only when an overlay was actually found.
        spotlightFragment?.let { fragment ->
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
            trackerHelper.callTracker(currentAccountId, MailListTrackerSections.SPOTLIGHT_CANCELLED_BY_UPP_EVENT)
            Timber.d("Spotlight removed due to UPP layer")
        }
    }

    /**
     * With an account email the multi-account message names that account. A null email falls back
     * to the single-account text.
     */
    internal fun getSnackBarMessage(accountEmail: String?) =
        accountEmail?.let {
            getString(R.string.missing_permission_multi_account_for_one_inbox, accountEmail)
        } ?: run {
            getString(R.string.missing_permission_single_account_for_one_inbox)
        }

    private fun showLoginWizardReminder(accountId: Long) {
        // -100 is excluded here, so that account id never triggers the login wizard reminder.
        if (accountId == -100L) {
            return
        }

        // The shown time is recorded before the snackbar appears, so the adapter's throttling sees
        // this reminder even if it is dismissed right away.
        if (mailListModuleAdapter.shouldShowLoginWizardReminder(accountId)) {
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
        getAdFragment()?.let { adFragment ->
            if (actionMode == null) {
                val adPlacement = mailListModuleAdapter.getAdPlacement(placement)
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
        // childFragmentManager may only be used while the fragment is attached, so a detached
        // fragment reports no ad fragment.
        return if (isAdded) {
            childFragmentManager.findFragmentByTag("Ads/AdFragment") as AdFragment?
        } else {
            null
        }
    }

    private fun initializeAdFragment() {
        // The fragment is created only when none is found under the tag, so repeated calls never
        // stack AdFragments in the container.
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
        // binding is null outside the view lifecycle, and padding is only set while the fragment
        // is attached.
        if (binding != null && isAdded) {
            binding!!.swipeContainer.setPadding(0, 0, 0, additionalPadding)
        }
    }

    private fun showDeleteConfirmationOverlayOnMailItem(mailItemId: Long?) {
        lifecycleScope.launch {
            // making sure that mailItemId has not already been processed
            if (mailListAdapter.mailItemIdHasDeleteConfirmation == mailItemId) {
                return@launch
            }
            // The inline delete confirmation is only used in trash or spam folders; elsewhere
            // nothing changes.
            if (viewModel.isTrashOrSpamFolder()) {
                mailListAdapter.mailItemIdHasDeleteConfirmation = mailItemId
                // swipeHandler is lateinit, so its row height is copied only once it has been set.
                // Without this check the read would throw.
                if (this@MailListFragment::swipeHandler.isInitialized) {
                    mailListAdapter.lastDraggedRowHeight = swipeHandler.lastDraggedRowHeight
                }
                mailListAdapter.notifyDataSetChanged()
            }
        }
    }

    internal fun hideDeleteConfirmationOverlayOnMailItem() {
        // The adapter is only refreshed when an overlay was actually showing, but the view model's
        // pending overlay item is cleared in every case.
        mailListAdapter.mailItemIdHasDeleteConfirmation?.let { mailListItemId ->
            mailListAdapter.mailItemIdHasDeleteConfirmation = null
            mailListAdapter.notifyDataSetChanged()
        }
        viewModel.removeUndoableSwipeConfirmDialogLiveDataOverlayItem()
    }

    internal fun hideAdFragment() {
        Timber.d("lets hide the Ad Fragment")
        getAdFragment()?.hideAd()
        // Hiding the ad resets the bottom padding to 0, so the list no longer reserves space for
        // it.
        liftRecyclerView(0)
    }
}
