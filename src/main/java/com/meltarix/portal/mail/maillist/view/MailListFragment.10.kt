package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.recyclerview.selection.SelectionTracker
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.android.pcl.ui.PCLBigTeaserFragment
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.Network
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.mail.maillist.view.adapter.InboxAdCallback
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.main.TabSelectionListener
import timber.log.Timber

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

    var binding: MailListFragmentBinding? = null
    internal lateinit var viewModel: MailListFragmentViewModel
    lateinit var mailListModuleAdapter: MailListModuleAdapter
    private lateinit var mailSelector: MailSelectorInterface

    private var actionMode: ActionMode? = null
    private var shouldShowInterstitial: Boolean = false

    private var selectionTracker: SelectionTracker<Long>? = null

    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<EntryPointIntentData>

    private fun onUpSellClicked() {
        // Email and IAP user id are both required. After this check they are re-read with !!, so
        // this guard is what keeps those assertions from throwing.
        if (mailListModuleAdapter.getAccountEmail(currentAccountId) != null &&
            mailListModuleAdapter.getObfuscatedUserIdForIAP(currentAccountId) != null
        ) {
            // Ads are marked hidden for the account before the purchase screen opens, whatever the
            // purchase outcome is.
            mailListModuleAdapter.setAdvertisementStatusHideAds(currentAccountId)
            val accountEmail = mailListModuleAdapter.getAccountEmail(currentAccountId)!!
            val entryPoint = EntryPoint.getEntryPointForAccount(
                mailListModuleAdapter.isGMXCom(currentAccountId),
                EntryPoint.MAIL_SWIPE_TO_DELETE
            )
            val obfuscatedUserId = mailListModuleAdapter.getObfuscatedUserIdForIAP(currentAccountId)!!
            val brandName = getString(R.string.brand)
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
        // Only trusted-mail and PGA items are tracked. Any other item reports false, meaning it
        // was not tracked.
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
        val accessibilityManager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

        // A missing or disabled AccessibilityManager counts as not in use, so the event is not
        // tracked.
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

        val manager = ReviewManagerFactory.create(requireContext())
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        // The review result arrives asynchronously. isAdded is checked before requireActivity(),
        // which would throw once the fragment is detached.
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
        onPCLClosed()
    }

    private fun displayBigPclMessage(pclMessage: PCLMessage) {
        // The tag lookup prevents stacking a second teaser when this is called again, for example
        // after a configuration change. The tag must match the one passed to show().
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
        mailModuleTracker?.trackMailAction(
            MailListTrackerSections.MOVE_CLICK_TARGET_FOLDER,
            viewModel.folderType,
            mailSelector.selectedIds,
            viewModel.accountId
        )

        // The move uses the selected ids before clearSelection() runs at the end. Clearing first
        // would move and count nothing.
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
        // Deletion uses the tracker's current selection, copied into a set so it is not affected
        // by clearSelection() below. With no tracker nothing is deleted, but clearing still runs.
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
        selectionTracker?.clearSelection()
    }

    /**
     * Ads are hidden by default. Callers pass false to keep the banner while hiding navigation and
     * the new-mail button.
     */
    private fun animateBottomComponentsOut(hideAds: Boolean = true) {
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
        if (mailListModuleAdapter.isInterstitialAllowed(viewModel.accountId) && shouldShowInterstitial) {
            // When displayInterstitial returns null, the previous flag is kept. Otherwise its
            // result decides whether an interstitial is still pending.
            shouldShowInterstitial = mailListModuleAdapter.displayInterstitial(
                requireActivity(),
                viewModel.doubleClickInterstitialCallback,
                viewModel.accountId,
                AdPlacementLocation.MAILLIST_INTERSTITIAL
            ) ?: shouldShowInterstitial
        }
    }

    private fun onInterstitialDisplay() {
        hideAdFragment()
        // This records a shown interstitial and advances the count and timestamp that later
        // permission checks rely on.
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
        viewModel.saveLastSwipeTime()

        binding!!.swipeContainer.also {
            // Pull-to-refresh is locked for the next touch event unless a selection is active.
            // With no tracker at all, it is always locked. This stops a horizontal swipe from also
            // starting a vertical refresh.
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
        // Aborting a swipe releases the lock taken in handleSwipeStarted and stops any refresh
        // indicator that was triggered.
        binding?.also {
            it.swipeContainer.releaseLock()
            it.swipeContainer.isRefreshing = false
        }
    }

    override fun onAdDisplayed(network: Network?) {
        // Tracking and lifting the list only make sense while the ad view exists and no action
        // mode is open. A visible banner also cancels any pending interstitial.
        if (adFragment?.view != null && actionMode == null) {
            trackerHelper.callTracker(viewModel.accountId, MailListTrackerSections.ADVERTISEMENT_SHOWN)
            shouldShowInterstitial = false
            // The list is raised by the height the network reports, so the banner does not cover
            // the last rows. The !! means a displayed ad must always report its network.
            liftRecyclerView(network!!.adHeight)
        }
    }

    override fun onAdClosed() {
    }

    override fun onAdHidden() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1234 identifies a return from an earlier launched screen. The interstitial
        // is only armed when interstitials are enabled and the account is not ad-free. The arming
        // happens here, and showInterstitial() shows it later.
        if (requestCode == 1234 && mailListModuleAdapter.isInterstitialEnabledAndNotAdFree) {
            shouldShowInterstitial = true
            trackerHelper.callTracker(
                viewModel.accountId,
                MailListTrackerSections.MAILLIST_JUMP_BACK_FROM_MAILLIST,
                "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(viewModel.folderType, viewModel.accountId)}"
            )
        }
        // Super is always called, so child fragments still receive results that this fragment does
        // not handle.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSpotLightIconClick(spotLightText: String) {
        // The tracked event and the new header state are both taken from the header's current
        // state: a collapsed header is expanded, and an expanded one is collapsed.
        val isCategoriesHeaderCollapsed = !mailListModuleAdapter.isCategoryNavigationExpanded(viewModel.accountId)
        trackerHelper.callTracker(
            viewModel.accountId,
            if (isCategoriesHeaderCollapsed) MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_EXPAND_EVENT
            else MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_COLLAPSE_EVENT
        )
        // Every spotlight click, whether on the icon, text or holder, marks the spotlight as seen.
        viewModel.setOneInboxSpotLightExpandIconShown()
        binding?.categoriesHeaderLayout?.setState(isCategoriesHeaderCollapsed)
    }

    override fun onSpotLightTextClick() {
        viewModel.setOneInboxSpotLightExpandIconShown()
    }

    override fun onSpotLightHolderClick() {
        viewModel.setOneInboxSpotLightExpandIconShown()
    }

    override fun onGrantStoragePermissions() {
        autoUploadPermissionLauncher.launch()
    }

    companion object {
        /**
         * Extras become the fragment arguments so they survive recreation by the fragment manager.
         */
        fun newInstance(extras: Bundle): MailListFragment {
            val fragment = MailListFragment()
            fragment.arguments = extras
            return fragment
        }

        private fun createNeverShowAgainCallback(viewModel: MailListFragmentViewModel): Runnable {
            // The callback turns on direct, non-undoable deletion for swipes from then on.
            return Runnable { viewModel.setDirectlyDeleteNotUndoableSwipes(true) }
        }
    }
}
