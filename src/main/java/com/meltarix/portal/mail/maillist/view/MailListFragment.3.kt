package com.meltarix.portal.mail.maillist.view

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.view.adapter.InboxAdCallback
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellHelper
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.main.TabSelectionListener
import com.meltarix.portal.ui.utils.MailTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher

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

    internal var binding: MailListFragmentBinding? = null
        private set

    internal lateinit var viewModel: MailListFragmentViewModel

    internal var visibleItemTracker: VisibleItemTracker? = null

    internal var selectionTracker: SelectionTracker<Long>? = null

    lateinit var autoUploadPermissionLauncher: AutoUploadPermissionLauncher

    internal lateinit var mailListAdapter: MailListAdapter

    lateinit var mailListModuleAdapter: MailListModuleAdapter

    lateinit var coCosConfigModuleAdapter: CoCosConfigModuleAdapter

    lateinit var confirmDeletePreferences: ConfirmDeletePreferences

    lateinit var pclActionDelegate: PCLActionDelegate

    lateinit var oneInboxTextProvider: OneInboxTextProvider

    lateinit var contactBadgeHelper: ContactBadgeHelper

    lateinit var attachmentsPreviewMailListPreferences: AttachmentsPreviewMailListPreferences

    lateinit var swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences

    lateinit var customTabsLauncher: CustomTabsLauncher

    lateinit var mailTimeFormatter: MailTimeFormatter

    lateinit var swipe2UpsellHelper: Swipe2UpsellHelper

    lateinit var trackerHelper: Tracker

    lateinit var addressParser: AddressParser

    lateinit var featureManagerModuleAdapter: FeatureManagerModuleAdapter

    lateinit var backgroundDispatcher: CoroutineDispatcher

    private val mailModuleTracker: MailModuleTrackerInterface by lazy {
        mailListModuleAdapter.getMailModuleTracker()
    }

    private val fragmentsSharedViewModel: FragmentsSharedViewModel by activityViewModels()

    // Shows or hides the PCL strip; when its visibility changes the spotlight is re-evaluated.
    private fun handlePclMessage(pclMessage: PCLMessage?) {
        // Only folder lists carry a PCL strip; for any other list representation this call changes
        // nothing and the spotlight is not re-checked.
        if (viewModel.currentMailList is FolderRepresentation) {
            // Visibility is captured before any change so that only a real shown/hidden transition
            // triggers the spotlight check below. The non-null assertion means this must run while
            // the view binding exists, between view creation and destruction; otherwise it throws.
            val wasPclVisibleBefore = binding!!.pclSwipeLayout.visibility == View.VISIBLE
            if (pclMessage != null) {
                // type 1 is the big PCL format
                if (pclMessage.type == 1) {
                    // The big format goes through its own display path. The strip is not set here,
                    // so the before/after comparison reflects only what that path did to it.
                    displayBigPclMessage(pclMessage)
                } else {
                    // For excluded folders the strip is left in whatever state it already had. It
                    // is not hidden, so a strip shown earlier stays visible.
                    if (!viewModel.shouldExcludePClForFolder()) {
                        binding?.pclSwipeLayout?.isVisible = true
                        binding?.pclItem?.setPCLMessage(pclActionDelegate, pclMessage, null)
                    }
                }
            } else {
                // A null message hides the strip. Because of the safe call, this silently does
                // nothing when the binding is gone, unlike the asserted reads around it.
                binding?.pclSwipeLayout?.let {
                    it.isGone = true
                    // Resetting the swipe state along with hiding means a message shown later
                    // starts from the unswiped position rather than a leftover offset.
                    it.resetSwipeState()
                }
            }
            val isPclVisibleNow = binding!!.pclSwipeLayout.visibility == View.VISIBLE
            // Repeated updates that keep the same visibility, such as a new message replacing a
            // visible one, do not re-trigger the spotlight.
            if (wasPclVisibleBefore != isPclVisibleNow) {
                // The check is posted to the strip's message queue and runs about 200 ms later,
                // not synchronously. It reads viewModel at that time and runs at most once per
                // transition.
                binding!!.pclSwipeLayout.postDelayed(
                    {
                        viewModel.shouldDisplaySpotLight()
                    },
                    200,
                )
            }
        }
    }
}
