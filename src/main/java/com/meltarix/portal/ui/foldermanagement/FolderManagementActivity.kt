/*
 * Shows and edits the mail folders of one account, opened with an ACCOUNT_ID extra and optionally
 * an EDIT_FOLDER_ID. Clicks, drags and switches in the list adapter come back through the callback
 * interfaces, and dialogs ask for names, confirmations and expire times before the activity
 * forwards the result to FolderManagementViewModel. The view model publishes the current parent
 * folder with its children, progress, messages and sorting through LiveData, and the observers set
 * up in setupViewModel apply these to the list, empty view, progress dialog and snackbars. Back
 * and the toolbar up arrow first move one folder level up and only finish the screen at the top
 * level.
 */
package com.meltarix.portal.ui.foldermanagement

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.push.RestartPushWorker
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.EmptyView
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementItem
import com.meltarix.portal.ui.foldermanagement.data.ROOT_FOLDER
import com.meltarix.portal.ui.foldermanagement.view.DisableSyncAlertDialogFragment
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementAdapterCallback
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementListAdapter
import com.meltarix.portal.ui.foldermanagement.view.FolderOperationProgressDialog
import com.meltarix.portal.ui.foldermanagement.view.ItemMoveCallback
import com.meltarix.portal.ui.foldermanagement.view.NewFolderListDragTouchHelper
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory
import com.meltarix.portal.util.viewmodel.Event
import com.meltarix.portal.util.viewmodel.FolderManagementEventObserver
import de.web.mobile.android.mail.R
import javax.inject.Inject
import timber.log.Timber

/**
 * Each implemented interface is a callback target: the list adapter, the drag helper and the name,
 * expire-time and delete dialogs call these overrides, which track the action and hand it on to
 * the view model.
 */
class FolderManagementActivity :
    AppCompatActivity(),
    FolderManagementAdapterCallback,
    EditFolderNameFragment.EditFolderNameCallback,
    ExpireTimeSelected,
    ItemMoveCallback,
    ConfirmDeleteFolderDialogFragment.ConfirmDeleteCallback {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var folderManagementViewModelFactory: FolderManagementViewModelFactory

    /**
     * The views are looked up lazily on first access, so they can only be used after
     * setContentView in onCreate.
     */
    private val recyclerView: RecyclerView by lazyBindView(R.id.folder_management_list)
    private val floatingActionButton: FloatingActionButton by lazyBindView(R.id.new_folder_button)
    private val snackbarAnchor: CoordinatorLayout by lazyBindView(R.id.snackbar_anchor)
    private val emptyView: EmptyView by lazyBindView(R.id.empty_view)
    /**
     * Created on first access through the injected factory, so the inject call in onCreate must
     * run before anything reads viewModel.
     */
    private val viewModel: FolderManagementViewModel by lazyUnsync { ViewModelProvider(this, folderManagementViewModelFactory).get(FolderManagementViewModel::class.java) }
    /**
     * Assigned in setupRecyclerView; a startDrag before that would hit an uninitialized lateinit
     * and throw.
     */
    private lateinit var touchHelper: ItemTouchHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the first viewModel access, because the lazy view model needs
        // folderManagementViewModelFactory to be set.
        ComponentProvider.getApplicationComponent().inject(this)

        // FLAG_SECURE keeps the folder list out of screenshots and screen recordings while
        // screenshots are disabled for the app.
        if (!MailApplication.isScreenshotsEnabled()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        setContentView(R.layout.folder_management_layout)
        handleBackPress()
        setupToolbar(findViewById(R.id.toolbar))
        setupRecyclerView()
        setupViewModel()
        // Only on a fresh start; when the activity is recreated, the account and folder state are
        // expected to come from the view model that the ViewModelProvider keeps.
        if (savedInstanceState == null) {
            val accountId = intent.getLongExtra(ACCOUNT_ID, INVALID_ID)
            // A missing extra yields INVALID_ID (-1234), which fails this check just like 0 does,
            // so the screen closes at once.
            if (accountId < 1) {
                Timber.e("accountId is not defined")
                finish()
                // Returning here skips the tracker call, the click listener and refreshFolder, so
                // nothing runs for an undefined account.
                return
            }
            viewModel.accountId = accountId
            val editFolderId = intent.getLongExtra(EDIT_FOLDER_ID, INVALID_ID)
            // A positive folder id opens the list at that folder's parent; otherwise the root
            // folders plus favorites are observed.
            if (editFolderId > 0) {
                viewModel.loadParentFolder(editFolderId)
            } else {
                viewModel.observeRootFoldersPlusFavoritesFlow()
            }
        }

        // Keeps a reference to the activity so the click listener below can ask whether it is
        // finishing.
        val trackerActivity = this
        tracker.callTracker(viewModel.accountId, MailTrackerSections.FOLDERMANAGEMENT)
        floatingActionButton.setOnClickListener {
            // Taps that arrive while the activity is finishing are ignored, so no dialog is shown
            // on a closing screen.
            if (!trackerActivity.isFinishing) {
                tracker.callTracker(viewModel.accountId, MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_CREATE_EVENT)
                // With no account loaded yet, the tap is tracked but no dialog opens;
                // PARENT_FOLDER_ID_NONE and INVALID_ID as folder id ask the fragment for a new
                // top-level folder, whose name returns through createFolder.
                viewModel.account?.let { account ->
                    EditFolderNameFragment.newInstance(
                        account.euebrand,
                        getString(R.string.createfolder_action),
                        FolderTypes.PARENT_FOLDER_ID_NONE,
                        INVALID_ID,
                    ).show(supportFragmentManager, "EditFolderNameFragment")
                }
            }
        }
        // Runs on every onCreate, recreations included, so the list is refreshed even when the
        // start-up branch above was skipped.
        viewModel.refreshFolder()
    }

    private fun handleBackPress() {
        // Registered with this activity as lifecycle owner and always enabled, so it handles every
        // back press while the activity is started.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // goToParentFolder returns false when there is no higher level to go to; only
                    // then does back close the screen. In a subfolder, back moves up one level.
                    if (!viewModel.goToParentFolder()) {
                        finish()
                    }
                }
            },
        )
    }

    private fun setupToolbar(toolbar: MaterialToolbar) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar

        actionBar?.also {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.folder_management_action)
        }
    }

    private fun setupRecyclerView() {
        val adapter = FolderManagementListAdapter(this)
        recyclerView.adapter = adapter
        touchHelper = ItemTouchHelper(NewFolderListDragTouchHelper(adapter, this))
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled: Boolean
        if (item.itemId == android.R.id.home) {
            // Sends the up arrow through the same dispatcher, so it also moves one folder level up
            // instead of always leaving.
            onBackPressedDispatcher.onBackPressed()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onPause() {
        super.onPause()
        // The push restart is skipped for pauses caused by configuration changes such as rotation,
        // and is queued on other pauses.
        if (!isChangingConfigurations) {
            RestartPushWorker.Enqueuer(applicationContext).enqueue(true)
        }
    }

    override fun itemClicked(folder: FolderManagementFolderItem) {
        viewModel.loadSubFolders(folder)
    }

    override fun createFolder(folderName: String) {
        viewModel.createFolder(folderName)
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    override fun syncClicked(folder: FolderManagementFolderItem, isChecked: Boolean) {
        // Turning sync on is applied and tracked at once; turning it off only opens a confirmation
        // dialog, which receives the account and folder ids to do the change itself.
        if (isChecked) {
            tracker.callTracker(viewModel.accountId, MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_ENABLE_PUSH_EVENT)
            viewModel.updateFolderSyncState(folder, isChecked)
        } else {
            DisableSyncAlertDialogFragment.newInstance(viewModel.accountId, folder.id, applicationContext).
                show(supportFragmentManager, "DisableSyncAlertDialogFragment")
        }
    }

    override fun deleteClicked(folder: FolderManagementFolderItem) {
        tracker.callTracker(viewModel.accountId, MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_DELETE_EVENT)
        // Only opens the confirmation; the delete itself happens in deleteFolder once the dialog
        // calls back. The dialog is told whether subfolders are supported and whether the current
        // folder is the trash.
        ConfirmDeleteFolderDialogFragment.newInstance(
            folder.id,
            folder.name,
            viewModel.subFoldersSupported,
            viewModel.currentFolderType == FolderTypes.FOLDER_TYPE_TRASH,
        ).show(supportFragmentManager, "dialog_delete_folder")
    }

    /**
     * Called by the confirmation dialog after the user agrees, so this is where the confirmed
     * delete is tracked and started.
     */
    override fun deleteFolder(folderId: Long) {
        tracker.callTracker(viewModel.accountId, MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_DELETE_CONFIRMED_EVENT)
        viewModel.deleteFolder(folderId)
    }

    override fun renameClicked(folder: FolderManagementFolderItem) {
        tracker.callTracker(viewModel.accountId, MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_RENAME_EVENT)
        val account = viewModel.account
        // For a rename, the folder's own parent and id are passed, unlike the create path's
        // INVALID_ID; the new name comes back through renameFolder.
        if (account != null) {
            EditFolderNameFragment.newInstance(
                account.euebrand,
                getString(R.string.renamefolder_action),
                folder.parentFolderId,
                folder.id,
            ).show(supportFragmentManager, "EditFolderNameFragment")
        }
    }

    override fun renameFolder(folderId: Long, newFolderName: String) {
        tracker.callTracker(viewModel.accountId, MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_RENAME_CONFIRMED_EVENT)
        viewModel.renameFolder(folderId, newFolderName)
    }

    override fun expireDaysChangeClicked(folder: FolderManagementFolderItem) {
        tracker.callTracker(viewModel.accountId, MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_CHANGE_EXPIRE_DAYS)
        // Also reached from the view model through openExpireDaysBottomSheetEvent, so such
        // requests are tracked here as well.
        ChangeFolderExpireTimeDialogFragment.newInstance(folder.id, folder.name, folder.expireDays)
            .show(supportFragmentManager, "ChangeFolderExpireTimeDialogFragment")
    }

    override fun alphabeticSortingClicked(isChecked: Boolean) {
        viewModel.setAlphabeticSorting(isChecked)
    }

    /**
     * The dialog reports 0 days to switch expiry off; 0 is tracked as disabling, any other value
     * such as 30 as setting a time.
     */
    override fun selectedExpireTimeForFolder(expireDays: Int, folderId: Long) {
        tracker.callTracker(
            viewModel.accountId,
            if (expireDays == 0) {
                MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_DISABLE_EXPIRE_DAYS
            } else {
                MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_SET_EXPIRE_DAYS
            },
        )
        viewModel.changeExpireTime(expireDays, folderId)
    }

    /**
     * Called when a drag ends: the adapter's current order is saved with non-folder rows filtered
     * out, then alphabetic sorting is switched off so the manual order stays in view.
     */
    override fun moveDone() {
        tracker.callTracker(viewModel.accountId, MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_MOVED_EVENT)
        viewModel.saveFolderPositions(folderManagementItems.filterIsInstance(FolderManagementFolderItem::class.java))
        viewModel.setAlphabeticSorting(false)
    }

    private fun setupViewModel() {
        // Each update carries the parent folder and its children; the adapter is also told whether
        // that parent is ROOT_FOLDER.
        viewModel.folderLiveData.observe(
            this,
            FolderManagementActivityLiveDataObserver { (parentFolder, folders): Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>> ->
                with(recyclerView) {
                    (adapter as FolderManagementListAdapter).setNewFolderList(folders, parentFolder == ROOT_FOLDER)
                }
                // An empty list shows the empty view; the subtitle is only set for a non-empty
                // list, so in this case it keeps its previous value.
                if (folders.isEmpty()) {
                    with(emptyView) {
                        setEmptyViewData(EmptyViewData.forFolderManagement())
                        visibility = View.VISIBLE
                    }
                } else {
                    supportActionBar?.subtitle = parentFolder.name
                    emptyView.visibility = View.GONE
                }
            },
        )

        // getContentIfNotHandled hands out each event once, so a re-delivered event does not show
        // the dialog again, and the tag check stops a second dialog being stacked on one that is
        // already shown.
        viewModel.showProgressLiveData.observe(
            this,
            FolderManagementEventObserver { event: Event<Int>? ->
                event?.getContentIfNotHandled()?.let { resId ->
                    if (supportFragmentManager.findFragmentByTag("FolderOperationProgressDialog") == null) {
                        FolderOperationProgressDialog.newInstance(getString(R.string.folder_operation_please_wait), getString(resId))
                            .show(supportFragmentManager, "FolderOperationProgressDialog")
                    }
                }
            },
        )

        // Dismisses only for an unhandled event while a dialog with the progress tag exists;
        // otherwise the event does nothing.
        viewModel.hideProgressLiveData.observe(
            this,
            FolderManagementEventObserver { event: Event<Any>? ->
                if (event?.getContentIfNotHandled() != null &&
                    supportFragmentManager.findFragmentByTag("FolderOperationProgressDialog") != null
                ) {
                    (supportFragmentManager.findFragmentByTag("FolderOperationProgressDialog") as FolderOperationProgressDialog).dismiss()
                }
            },
        )

        // Errors use a long snackbar and successes below a short one, both anchored to the
        // coordinator layout.
        viewModel.errorMessageLiveData.observe(
            this,
            FolderManagementEventObserver { event: Event<Int>? ->
                event?.getContentIfNotHandled()?.let { resId ->
                    ColoredSnackbar.make(snackbarAnchor, getString(resId), Snackbar.LENGTH_LONG).show()
                }
            },
        )

        viewModel.successMessageLiveData.observe(
            this,
            FolderManagementEventObserver { event: Event<Int>? ->
                event?.getContentIfNotHandled()?.let { resId ->
                    ColoredSnackbar.make(snackbarAnchor, getString(resId), Snackbar.LENGTH_SHORT).show()
                }
            },
        )

        // Reuses the click path, so a request from the view model opens the same expire-time
        // dialog and is tracked the same way.
        viewModel.openExpireDaysBottomSheetEvent.observe(
            this,
            FolderManagementEventObserver { event: Event<FolderManagementFolderItem>? ->
                event?.getContentIfNotHandled()?.let { folder ->
                    expireDaysChangeClicked(folder)
                }
            },
        )

        // A plain observer, not an event one: the current sorting flag is applied again whenever
        // it is delivered.
        viewModel.alphabeticSortingLiveData.observe(this) {
            (recyclerView.adapter as FolderManagementListAdapter).setAlphabeticSorting(it)
        }
    }

    /**
     * Read from the adapter, so it reflects the order after drag moves, which moveDone saves.
     */
    private val folderManagementItems: List<FolderManagementItem>
        get() = (recyclerView.adapter as FolderManagementListAdapter).folderList

    companion object {
        const val ACCOUNT_ID: String = "FolderManagementActivity.accountId"
        /**
         * Negative sentinel for an absent id extra; it fails both the accountId < 1 check and the
         * editFolderId > 0 test.
         */
        const val INVALID_ID: Long = -1234
        const val EDIT_FOLDER_ID: String = "FolderManagementActivity.editFolderId"
    }
}
