package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.inapppurchase.InAppPurchaseSuccessDialog
import com.meltarix.portal.mail.maillist.view.adapter.InboxAdCallback
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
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

    val mailSelector: MailSelectorInterface = MailSelector()

    // Assigned when the fragment is constructed
    private val mailListItemActions: MailListItemActions

    private var visibleItemTracker: VisibleItemTracker? = null

    private var firstStart = true

    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<EntryPointIntentData>

    private fun handleSpotlight(spotMode: SpotLightMode?, binding: MailListFragmentBinding) {
        // Spotlight is skipped while the drawer or an interception is on screen, so the overlay
        // never covers them.
        if (spotMode == null || spotMode == SpotLightMode.NONE || hostActivityApi?.isDrawerOpened() == true || hostActivityApi?.isShowingInterception() == true) {
            Timber.i("Spotlight requested by ViewModel but can not show, spotMode: $spotMode")
            return
        }
        Timber.i("Spotlight requested by ViewModel and showing")
        val currentSpotlight = childFragmentManager.findFragmentByTag("MAIL_SPOTLIGHT_FRAGMENT_TAG") as? MailSpotLightOverlay

        // The overlay is offset below the swipe layout only while that layout is visible; when
        // hidden the margin is 0.
        val currentTopMargin = if (binding.pclSwipeLayout.visibility == View.VISIBLE) {
            binding.pclSwipeLayout.measuredHeight
        } else 0

        // An existing overlay is kept only if it was built for the same account, spotlight mode
        // and top margin; any difference in these arguments means a new overlay is created
        // instead.
        val shouldReuse = currentSpotlight != null
                && currentSpotlight.arguments?.getLong("account_id") == currentAccountId
                && currentSpotlight.arguments?.getInt("spotlight_mode") == spotMode.ordinal
                && currentSpotlight.arguments?.getInt("spotlight_top_margin") == currentTopMargin

        val spotlightFragment = if (shouldReuse) {
            // Only reached when shouldReuse is true, which already requires currentSpotlight to be
            // non-null.
            currentSpotlight!!
        } else {
            // A stale overlay is removed through its own parent manager before the replacement is
            // shown under the same tag, so two overlays never share "MAIL_SPOTLIGHT_FRAGMENT_TAG".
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
        // A reused overlay that is still attached must not be shown again, since showing an added
        // dialog fragment a second time throws.
        if (!spotlightFragment.isAdded) {
            spotlightFragment.show(childFragmentManager, "MAIL_SPOTLIGHT_FRAGMENT_TAG")
        }
    }

    lateinit var autoUploadPermissionLauncher: AutoUploadPermissionLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before anything below uses injected members such as
        // autoUploadPermissionLauncher, mailListModuleAdapter or contactBadgeHelper.
        MailListModule.mailListInjectionComponent.inject(this)
        setHasOptionsMenu(true)
        // Activity result launchers must be registered during onCreate, before the fragment is
        // started, or registration throws.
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
        // These callbacks dereference binding, so they assume the view exists when a permission
        // result arrives.
        autoUploadPermissionLauncher.setup(this, onPermission = {
            ColoredSnackbar.make(binding!!.mailListSnackbarContainer, getString(R.string.auto_upload_resumed), Snackbar.LENGTH_LONG).show()
        }, onPermissionDenied = { hasRationale ->
            if(hasRationale) {
                // When a rationale can be shown, the action asks again; otherwise the user is sent
                // to app settings, since the system will no longer prompt.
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
        // Saved state takes precedence over the fragment arguments, so a recreated fragment
        // restores its own state rather than the initial extras.
        viewModel = ViewModelProvider(this, MailListFragmentViewModelFactory(this, savedInstanceState ?: arguments))
                .get(MailListFragmentViewModel::class.java)

        mailListAdapter =
                MailListAdapter(mailListItemActions, contactBadgeHelper, mailTimeFormatter, lifecycleScope, Glide.with(requireContext()), mailListModuleAdapter,
                        backgroundDispatcher = backgroundDispatcher, addressParser = addressParser)
    }

    override fun onResume() {
        super.onResume()
        viewModel.cancelActiveNotifications()
        showInterstitial()
        viewModel.preloadAds(viewModel.accountId)
        viewModel.refreshFolder()
        // Cached contact picture URIs are dropped and the list redrawn so that contact changes
        // made while paused become visible.
        contactBadgeHelper.clearCachedContactPictureUris()
        mailListAdapter.notifyDataSetChanged()
        Timber.d("isFirstStart: $firstStart")
        // Resume tracking and the spotlight run only when this fragment owns the options menu.
        if (hasOwnOptionsMenu()) {
            viewModel.trackOnResume(firstStart)
            // Posting to the swipe layout defers the spotlight check until after layout, so the
            // measured height read in handleSpotlight is no longer 0.
            binding!!.pclSwipeLayout.post {
                viewModel.shouldDisplaySpotLight()
            }
        }
        // Cleared after the first resume so later resumes report firstStart as false.
        firstStart = false
        // Restores the delete confirmation overlay from the view model state, or hides it when no
        // item is pending.
        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.value?.let {
            showDeleteConfirmationOverlayOnMailItem(it)
        } ?: hideDeleteConfirmationOverlayOnMailItem()
        updateCategoriesHeader()
        visibleItemTracker?.checkForNewItems(binding!!.mailListView)
    }

    override fun onStop() {
        super.onStop()
        // Tracker state is reset on stop so items are counted as newly visible again after the
        // next resume.
        visibleItemTracker?.resetState()
    }

    private var binding: MailListFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is set here and read with !! in onResume and the permission callbacks, so those
        // run only while the view exists.
        binding = MailListFragmentBinding.inflate(inflater, container, false)
        trackAccessibilityMode()
        return binding!!.root
    }

    companion object {
        @JvmStatic
        fun newInstance(extras: Bundle): MailListFragment {
            val fragment = MailListFragment()
            fragment.arguments = extras
            return fragment
        }

        /**
         * Makes later undoable swipes delete directly without asking again.
         */
        private fun createNeverShowAgainCallback(viewModel: MailListFragmentViewModel) = Runnable {
            viewModel.setDirectlyDeleteNotUndoableSwipes(true)
        }
    }
}
