package com.meltarix.portal.mail.maillist.view

import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu
import com.meltarix.portal.mail.maillist.view.adapter.InboxAdCallback
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.model.Folder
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
        MailListActionModeCallback.OnActionModeClosed,
        AdFragment.AdFragmentCallback,
        SpotLightClickListeners,
        StoragePermissionRevokedDialogActionListeners {

    var binding: MailListFragmentBinding? = null

    private val actionHandler: MailListActionHandler

    private val mailListActionMode: MailListActionMode

    private val mailSelector: MailSelectorInterface

    private var filterMenuItem: MenuItem? = null
    private var filterMenu: MailListFilterMenu? = null

    /**
     * Runs on every adapter update, so it assumes the view binding is still set; calling it after
     * the view is destroyed throws on the non-null assertion.
     */
    private fun handleMailsUpdate(mailListAdapterUpdate: MailListAdapterUpdate) = with(binding!!) {
        categoriesHeaderLayout.setNewOneInboxMails(mailListAdapterUpdate.newOneInboxMails())

        // Categories are passed as expanded only when the header is open, OneInbox is active for
        // the account and the folder type is 12; any other combination renders the list without
        // them.
        mailListAdapter.updateMails(mailListAdapterUpdate,
                viewModel.categoriesHeaderLayoutIsExpanded.value == true
                        && viewModel.isOneInboxFeatureActivatedForAccount
                        && viewModel.folderType == 12,
                ::showListOrEmptyLayout)

        // Title and empty view are refreshed after the adapter update so they reflect the list
        // just delivered.
        updateListTitle()
        setEmptyViewData()

        /* Keep only the selected mail ids that are still in the new list. */
        filterSelectedMailIds(mailListAdapterUpdate.newListItems)

        // When the update already carries ads inside the list, the standalone ad fragment is
        // hidden so ads are not shown twice.
        if (mailListAdapterUpdate.containsAds) {
            hideAdFragment()
        }

        // The menu is only invalidated when this fragment owns it, because filter visibility
        // depends on the folder type that may have just changed.
        if (hasOwnOptionsMenu()) {
            activity?.invalidateOptionsMenu()
        }

        // The delete-confirmation overlay is re-applied after each update so it follows the
        // current item, or is removed when no item is pending.
        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.value?.let {
            showDeleteConfirmationOverlayOnMailItem(it)
        } ?: run {
            hideDeleteConfirmationOverlayOnMailItem()
        }

        (viewModel.getCurrentMailList() as? SearchQueryRepresentation)?.run {
            // Search tracking fires only for a non-empty query; the counter label combines the
            // query with the number of items in the new list.
            if (!TextUtils.isEmpty(this.query)) {
                trackerHelper.callTracker(currentAccountId, MailListTrackerSections.SEARCH_RESULTS_EVENT)
                val searchLabel: String = MailListTrackerHelper.searchResultsLabel(this.query, mailListAdapterUpdate.newListItems.size)
                trackerHelper.callTracker(currentAccountId, MailListTrackerSections.SEARCH_RESULTS_COUNTER, searchLabel)
            }
        }

    }

    private fun setEmptyViewData() = with(binding!!) {
        val currentMailList = viewModel.getCurrentMailList()
        // A null list falls back to the folder empty view, the same as a folder list.
        if (currentMailList is FolderRepresentation || currentMailList == null) {
            val emptyViewData = EmptyViewData.fromFolderType(
                    viewModel.folderType,
                    viewModel.isOneInboxFeatureActivatedForAccount)
            mailListEmptyView.setEmptyViewData(emptyViewData)
        } else if (currentMailList is OrderRepresentation) {
            mailListEmptyView.setEmptyViewData(EmptyViewData.forOrderMails())
        } else if (currentMailList is SearchQueryRepresentation) {
            val emptyViewData = EmptyViewData.forSearch(currentMailList.query)
            // Search results keep the subtitle in landscape, unlike the other empty views.
            mailListEmptyView.setEmptyViewData(emptyViewData, showSubtitleInLandscape = true)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Both the item and the filter menu must exist before the item can be touched, which is
        // why the non-null assertion below holds.
        if (filterMenuItem != null && filterMenu != null) {
            filterMenuItem!!.isVisible = FolderTypes.shouldFilterButtonBeVisible(viewModel.folderType)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        if (hasOwnOptionsMenu()) {
            inflater.inflate(R.menu.mail_list_menu, menu)

            val filter = menu.findItem(R.id.mail_list_menu_filter)
            if (filter != null) {
                filter.isVisible = FolderTypes.shouldFilterButtonBeVisible(viewModel.folderType)
                filterMenuItem = filter
                // The filter icon shows an active state only when a filter value is present and
                // non-empty; a missing value counts as no filter.
                setFilterMenuIcon(viewModel.folderFilterLiveData.value?.isNotEmpty() ?: false)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mail_list_menu_search -> {
                mailListModuleAdapter.startSearchActivity(activity, viewModel.accountId)
            }
            R.id.mail_list_menu_filter -> {
                openFilterMenu()
            }
            else -> {
                // Unhandled items go to the view model first; only when it declines are they
                // passed to the framework.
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
        // Search and filter are always reported as consumed.
        return true
    }

    private fun openFilterMenu() {
        trackerHelper.callTracker(
                accountId = viewModel.accountId,
                eventName = MailListTrackerSections.OPEN_FILTER_MENU_EVENT,
                label = "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(viewModel.folderType, viewModel.accountId)}")
        viewModel.setFilterMenuStatus(true)
    }

    /**
     * Invoked by user action or on any other reason the OneInbox state is changed.
     */
    fun onOneInboxChangedInternal(isOneInboxActivated: Boolean, triggeredByUser: Boolean = true,
                                  accountUuid: String = viewModel.getAccountUuid()) {
        // The user-triggered change is stored for the given account even if the screen has since
        // moved to another account; only the UI update below is skipped.
        viewModel.apply {
            if (triggeredByUser) {
                onOneInboxChange(isOneInboxActivated, accountUuid)
            }
            // Only apply the state if the screen still shows the same account
            if (accountUuid != viewModel.getAccountUuid()) {
                // Leaves the whole function, not just the apply block, so nothing is refreshed for
                // a stale account.
                return@onOneInboxChangedInternal
            }
            setSortByCategoriesText()
            refreshMailList()
            // Folder switching needs suspend lookups, so it runs in the fragment's lifecycle scope
            // and is cancelled with the fragment.
            lifecycleScope.launch {
                setOneInboxState(isOneInboxActivated, triggeredByUser)
            }
        }
    }

    private suspend fun MailListFragmentViewModel.setOneInboxState(isOneInboxActivated: Boolean, triggeredByUser: Boolean) {
        // Throws if the fragment is not hosted by a parent fragment.
        val parentFragment = requireParentFragment()
        selectCorrectFolderInDrawer(parentFragment, isOneInboxActivated)
        // OneInbox on selects folder type 12; off falls back to folder type 0.
        val folderType = if (isOneInboxActivated) {
            12
        } else {
            0
        }

        if (isOneInboxActivated) {
            // When no virtual folder is found, the account and folder stay unchanged, but the
            // categories header is still updated.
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
                // Only the switch back to a real folder sets the list explicitly before selecting
                // the folder.
                setList(folder.accountId, imapFolder)
                // Tracking happens only for user changes, so automatic state restores don't count
                // as user events.
                if (triggeredByUser) {
                    setAccountAndFolderAndTrack(folder.accountId, imapFolder, "OI turned off by user")
                } else {
                    setAccountAndFolder(folder.accountId, imapFolder)
                }
            }
        }

        updateCategoriesHeader()
    }

}
