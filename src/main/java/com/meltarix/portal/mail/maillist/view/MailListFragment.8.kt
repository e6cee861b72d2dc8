package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.OperationMonitor
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.selection.MailListItemKeyProvider
import com.meltarix.portal.mail.maillist.selection.MailListItemLookup
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu
import com.meltarix.portal.mail.maillist.view.adapter.InboxAdCallback
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.main.TabSelectionListener
import com.meltarix.portal.ui.utils.MailTimeFormatter
import kotlinx.coroutines.launch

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
    MailListActionModeCallback.OnActionModeClosed, AdFragment.AdFragmentCallback, SpotLightClickListeners, StoragePermissionRevokedDialogActionListeners {

    private var binding: MailListFragmentBinding? = null

    lateinit var mailTimeFormatter: MailTimeFormatter

    private var undoSnackbar: Snackbar? = null
    private var actionMode: ActionMode? = null
    internal var selectionTracker: SelectionTracker<Long>? = null

    private var filterMenu: MailListFilterMenu? = null

    private val adapterDataObserver: RecyclerView.AdapterDataObserver

    private val mailListActionMode: MailListActionMode

    private fun showFilterPopup() {
        val onItemClickListener = object : MailListFilterMenu.ClickListener {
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
                // Dismissal is reported to the view model so it can record that the filter menu is
                // closed.
                viewModel.setFilterMenuStatus(false)
            }
        }

        filterMenu = MailListFilterMenu(requireContext()).apply {
            // The menu opens with the filters stored for the current folder, so the toggles show
            // what is already applied.
            val activeFilter: Set<MailFilter> = viewModel.filters.getFor(currentFolder)
            val hasUnread = activeFilter.contains(MailFilter.UNREAD)
            val hasAttachments = activeFilter.contains(MailFilter.ATTACHMENTS)
            val hasFavourites = activeFilter.contains(MailFilter.FAVORITE)
            // folder type 9 is the favourites folder
            val isFavouritesTagVisible = viewModel.folderType == 9
            setState(hasUnread, hasAttachments, hasFavourites, isFavouritesTagVisible)
            show(requireView(), onItemClickListener)
        }
    }

    private fun hideFilterPopup() {
        filterMenu?.dismiss()
        filterMenu = null
    }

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
                // Position-based selection changes are refused while an operation monitor reports
                // a running operation, so a drag or band selection in progress cannot be changed
                // by taps on single rows.
                override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                    return !operationMonitor.isStarted
                }

                override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
                    // Keys not found in the adapter's current list (or a null list) give index -1,
                    // and the key is rejected, so stale keys from a restored state cannot become
                    // selected.
                    val index = mailListAdapter.currentList?.indexOfFirst { it.id == key } ?: -1
                    if (index != -1) {
                        val itemViewType = mailListAdapter.getItemViewType(index)
                        // only items of view type 0 can be newly selected
                        val canLongClickOutlookItem = viewModel.isMailSelectionTimeOutPassed &&
                            itemViewType == 0
                        // The predicate also keeps the view model's selected set in step with the
                        // tracker, so the bottom components are animated out on the first accepted
                        // selection and back in when the last item is removed.
                        if (nextState && canLongClickOutlookItem) {
                            viewModel.addToSelectedItems(key)
                            animateBottomComponentsOut(hideAds = false)
                        } else if (!nextState) {
                            viewModel.removeFromSelectedItem(key)
                            if (!viewModel.isThereAnySelectedItem) {
                                animateBottomComponentsIn()
                            }
                        }
                        // Deselection is always allowed, and an item already known to the view
                        // model stays selectable, so restoring or re-confirming a selection passes
                        // even when the timeout or view-type check would fail.
                        return (!nextState
                            || viewModel.isItemAlreadySelected(key)
                            || canLongClickOutlookItem)
                    }
                    return false
                }

                // Multiple selection is blocked only while an operation is running; otherwise
                // several rows may be selected at once.
                override fun canSelectMultiple(): Boolean = !operationMonitor.isStarted

            }).build()
        mailListAdapter.setSelectionTracker(selectionTracker)

        // State is restored only after the tracker is attached to the adapter, so the restored
        // keys are checked through the predicate against the adapter's current list.
        if (savedInstanceState != null) {
            selectionTracker?.onRestoreInstanceState(savedInstanceState)
        }

        viewModel.mailsUpdateLiveData.observe(
            viewLifecycleOwner,
            MailListFragmentInitSelectionTrackerAndObserverClosure3(savedInstanceState, this)
        )

        selectionTracker?.addObserver(
            object : SelectionTracker.SelectionObserver<Long>() {
                override fun onSelectionChanged() {
                    super.onSelectionChanged()
                    // Selection callbacks can arrive after the fragment is detached, and
                    // requireActivity would throw then, so the block runs only while added.
                    if (isAdded) {
                        // folder type 5 is the trash folder
                        val actionModeCancelCallback = MailListActionModeCallback(
                            requireActivity(),
                            mailSelector,
                            mailListActionMode,
                            this@MailListFragment,
                            viewModel.folderType == 5
                        )

                        // A null selection counts as non-empty here, because only an explicit true
                        // from isEmpty leads to the teardown branch.
                        if (selectionTracker?.selection?.isEmpty != true) {
                            // An existing action mode is reused and only invalidated, so repeated
                            // selection changes do not start a second mode on the activity.
                            actionMode = actionMode ?: (requireActivity() as AppCompatActivity).startSupportActionMode(
                                actionModeCancelCallback
                            )
                            actionMode!!.invalidate()
                            viewModel.prepareMenu(mailSelector, actionMode!!.menu)
                            binding?.fabContainer?.visibility = View.GONE
                        } else {
                            // Finishing the mode and clearing the field together makes sure the
                            // next selection starts a fresh action mode.
                            actionMode?.finish()
                            actionMode = null
                            updateListTitle()
                            lifecycleScope.launch(
                                block = MailListFragmentInitSelectionTrackerAndObserverOnSelectionChangedClosure4x1(this@MailListFragment)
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

        if (autoUploadPermissionLauncher.shouldRequestAutoBackupPermissions()) {
            showAutoBackupPermissionDialog()
        }
    }

    private fun showAutoBackupPermissionDialog() {
        // The tag lookup keeps a second dialog from being stacked when the tab is selected again
        // while one is still showing. The shown callback and tracking happen only when a dialog is
        // really shown.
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
        // The toolbar title is updated only when this fragment owns the options menu, so a mail
        // list that is not the main fragment does not overwrite the host toolbar.
        if (hasOwnOptionsMenu()) {
            // folder type 4 is a virtual folder
            val lastSyncLabel = if (viewModel.isAccountUnified(currentAccountId)
                || viewModel.folderType == 4
            ) {
                ""
            } else {
                // The last sync value is read with !!, so this throws if the live data has not
                // been given a value yet for a real folder.
                mailTimeFormatter.getLastSyncText(viewModel.lastSyncLiveData.value!!)
            }
            hostActivityApi?.updateToolbarTitle(viewModel.folderDisplayName, lastSyncLabel)
        }
    }

    private fun hasOwnOptionsMenu() = mailListModuleAdapter.isCurrentFragmentMailMainFragment(
        hostActivityApi?.currentMainFragment
    )

    override fun onStart() {
        super.onStart()
        viewModel.handleStartAfterRotation(rotation)
        mailListAdapter.updateShowAttachmentsInMailList(attachmentsPreviewMailListPreferences.getShowAttachmentsInMailList())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A current account id of -1 means none is set; the id then comes from the arguments, and
        // a missing argument bundle throws here.
        val accountId = if (currentAccountId != -1L) {
            currentAccountId
        } else {
            arguments?.getLong("MailListFragment.AccountId")!!
        }
        outState.putLong("MailListFragment.AccountId", accountId)
        outState.putInt("MailListFragment.FolderType", viewModel.folderType)
        val mailList = viewModel.currentMailList
        // Exactly one kind of list source is saved: a folder, a search query, or a list of remote
        // uids. With no current list, the folder passed in the arguments is saved instead, if
        // there is one.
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
        // Selection is written into the same bundle so that initSelectionTrackerAndObserver can
        // restore it after recreation.
        selectionTracker?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Ad views are disposed before super.onDestroyView, while the view hierarchy is still
        // there.
        mailListAdapter.disposeDisposableInboxAdViews()
        super.onDestroyView()
        mailListAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        undoSnackbar = null
        // Binding, tracker and snackbar references are cleared because the fragment outlives its
        // view, and holding them would keep the destroyed view alive.
        binding = null
        selectionTracker = null
        // An open filter popup is anchored to the destroyed view, so it is dismissed and dropped
        // here.
        hideFilterPopup()
    }
}
