package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.view.adapter.InboxAdCallback
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellHelper
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.view.SwipeHandler
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.main.TabSelectionListener
import com.meltarix.portal.ui.utils.MailTimeFormatter
import java.util.HashSet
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

    companion object {
        const val TAG = "NewMail/MailListFragment"

        const val FOLDER_KEY = "MailListFragment.Folder"
        const val FOLDER_TYPE_KEY = "MailListFragment.FolderType"
        const val ACCOUNT_ID_KEY = "MailListFragment.AccountId"
        const val SEARCH_QUERY = "MailListFragment.SearchQuery"
        /**
         * Request code used to tell the mail view result apart from other results.
         */
        const val REQUEST_CODE_MAIL_VIEW = 1234
        const val EXTRA_OPEN_MAIL_ACCOUNT = "open_mail_account"
        const val PCL_DB_NAME = "mail_pcl.db"
        const val AD_TRACKER_SOURCE = "app_and/inbox"
        const val PRODUCT_ID_FREE_MAIL = "freeMail"
        const val TOAST_NO_MORE_MAILS = 123
        /**
         * Bundle key for the remote uids of the selected mails.
         */
        const val SELECTED_REMOTE_MAIL_UIDS = "MailListFragment.SelectedMailRemoteUids"

        /**
         * The extras bundle becomes the fragment arguments as is, so keys such as FOLDER_KEY,
         * ACCOUNT_ID_KEY and SEARCH_QUERY survive recreation because the framework restores
         * arguments.
         */
        fun newInstance(extras: Bundle): MailListFragment {
            return MailListFragment().apply { arguments = extras }
        }

        /**
         * The returned Runnable captures the view model, so running it later persists the choice
         * to delete non-undoable swipes directly without asking again.
         */
        private fun createNeverShowAgainCallback(viewModel: MailListFragmentViewModel): Runnable {
            return Runnable { viewModel.setDirectlyDeleteNotUndoableSwipes(true) }
        }
    }

    /**
     * All lateinit fields below must be assigned from outside before use; reading one that is
     * still unset throws UninitializedPropertyAccessException.
     */
    lateinit var swipe2UpsellHelper: Swipe2UpsellHelper

    lateinit var mailListModuleAdapter: MailListModuleAdapter
    lateinit var coCosConfigModuleAdapter: CoCosConfigModuleAdapter
    lateinit var featureManagerModuleAdapter: FeatureManagerModuleAdapter
    lateinit var mailTimeFormatter: MailTimeFormatter
    lateinit var oneInboxTextProvider: OneInboxTextProvider
    lateinit var swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences
    lateinit var mailListAdapter: MailListAdapter
    lateinit var backgroundDispatcher: CoroutineDispatcher
    lateinit var autoUploadPermissionLauncher: AutoUploadPermissionLauncher
    lateinit var attachmentsPreviewMailListPreferences: AttachmentsPreviewMailListPreferences
    lateinit var contactBadgeHelper: ContactBadgeHelper

    lateinit var viewModel: MailListFragmentViewModel
    lateinit var trackerHelper: Tracker
    lateinit var customTabsLauncher: CustomTabsLauncher
    lateinit var addressParser: AddressParser
    lateinit var pclActionDelegate: PCLActionDelegate
    lateinit var confirmDeletePreferences: ConfirmDeletePreferences

    /**
     * Starts true for each new instance, letting first-start work be told apart from later starts
     * of the same instance.
     */
    private var firstStart = true
    /**
     * Stays null until an ad configuration has been seen, so the first configuration can never
     * match it.
     */
    private var lastMailListAdConfiguration: MailListAdConfiguration? = null
    /**
     * Both stay null while no filter menu exists, so callers must handle the absent case.
     */
    private var filterMenu: MailListFilterMenu? = null
    private var filterMenuItem: MenuItem? = null

    /**
     * Defaults to false, so no interstitial is shown unless something sets this first.
     */
    private var shouldShowInterstitial = false

    // Ui
    lateinit var binding: MailListFragmentBinding
    /**
     * Non-null only while an action mode is open, which lets callers tell whether multi-selection
     * is active.
     */
    private var actionMode: ActionMode? = null
    /**
     * Kept so the current undo snackbar can be reached after it is shown, and null while none is
     * kept.
     */
    private var undoSnackbar: Snackbar? = null
    /**
     * Assigned after construction, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var swipeHandler: SwipeHandler

    /**
     * Assigned after construction, so any launch before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<EntryPointIntentData>

    /**
     * Resolved on first access, so mailListModuleAdapter must be assigned before anything reads
     * this tracker.
     */
    private val mailModuleTracker: EventTracker by lazy { mailListModuleAdapter.getMailModuleTracker() }

    /**
     * Scoped to the hosting activity, so every fragment in that activity sees the same instance
     * and can exchange state through it.
     */
    private val fragmentsSharedViewModel: FragmentsSharedViewModel by activityViewModels()

    /**
     * Holds Row Ids of the ads which are swiped out from the recycler view,
     * so that they can be deleted once the swipe animation is over.
     */
    private val swipedAdsToBeDeletedAfterAnimation: HashSet<Long>

    /**
     * Adapter data observer for MailListAdapter data changes
     */
    private val adapterDataObserver: RecyclerView.AdapterDataObserver

    private val swipeToDeleteCallback: SwipeToDeleteCallback

    /** Holds the swipe listener which will handle all swipe interaction in the list. */
    private val pclSwipeListener: PclSwipeListener

    /** Interface implementation to decide which mails should select on tap. */
    private val mailSelector: MailSelectorInterface

    /**
     * Assigned after construction, so any use before assignment throws.
     */
    private lateinit var visibleItemTracker: VisibleItemTracker

    private val actionHandler: ActionHandler

    private val mailListActionMode: MailListActionMode

    /**
     * Keys are Long values, matching the Long row ids used elsewhere in this class.
     */
    private lateinit var selectionTracker: SelectionTracker<Long>

    private val mailListItemActions: MailListItemActions
}
