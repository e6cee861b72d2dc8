package com.meltarix.portal.mail.maillist.view

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.view.adapter.InboxAdCallback
import com.meltarix.portal.mail.maillist.view.ads.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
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
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.main.TabSelectionListener
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class MailListFragment : Fragment(), FolderIdProvider, AccountIdProvider, OnBackPressedListener,
    OnConfirmUndoableSwipe, TabSelectionListener, InboxAdCallback, SwipeToUpsellBottomSheetDialogFragmentListener,
    VisibleItemCallback, PCLActionCallback, PCLActionExectutedCallback, ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
    ChooseFolderDialogFragment.OnFolderChosenInterface, MailListActionModeCallback.OnActionModeClosed,
    AdFragment.AdFragmentCallback, SpotLightClickListeners, StoragePermissionRevokedDialogActionListeners {

    companion object {
        fun newInstance(extras: Bundle): MailListFragment {
            val fragment = MailListFragment()
            fragment.arguments = extras
            return fragment
        }

        private fun createNeverShowAgainCallback(viewModel: MailListFragmentViewModel): Runnable = Runnable {
            viewModel.directlyDeleteNotUndoableSwipes = true
        }
    }

    private val mailModuleTracker by lazy {
        trackerHelper as? MailModuleTrackerInterface
    }

    private var actionMode: ActionMode? = null

    internal var binding: MailListFragmentBinding? = null

    lateinit var customTabsLauncher: CustomTabsLauncher

    lateinit var mailListModuleAdapter: MailListModuleAdapter

    private lateinit var swipeHandler: SwipeHandler

    lateinit var trackerHelper: Tracker

    private val fragmentsSharedViewModel: FragmentsSharedViewModel by activityViewModels()

    private val swipedAdsToBeDeletedAfterAnimation = HashSet<Long>()

    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (binding != null) {
                // A single insertion at position 0 while the first row is fully visible keeps the
                // list pinned to the top, so new mail shows up instead of landing above the
                // viewport. If the user has scrolled down, their position is left alone.
                if (positionStart == 0 && (binding!!.mailListView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                    binding!!.mailListView.scrollToPosition(0)
                }
                // Insertions and removals can shift new rows into view without any scroll event,
                // so the visible-item tracker is asked to re-check after every such change.
                visibleItemTracker?.checkForNewItems(binding!!.mailListView)
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (binding != null) {
                visibleItemTracker?.checkForNewItems(binding!!.mailListView)
            }
        }
    }

    private val swipeToDeleteCallback = object : MailSwipeHandlerCallbackNew {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
            // getOrNull guards against a layout position that no longer exists in the current
            // list, for example after the list was replaced mid-swipe. In that case the swipe is
            // ignored.
            val mailListItem = mailListAdapter.currentList.getOrNull(viewHolder.layoutPosition)
            mailListItem?.let {
                // A swiped item leaves the list, so it is dropped from the selection first.
                // Otherwise the action mode would keep counting an id that no longer has a row.
                selectionTracker?.run {
                    if (isSelected(it.id)) {
                        deselect(it.id)
                    }
                }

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

        private fun handleAdsUpsell(mailListItem: MailListItem, viewHolder: RecyclerView.ViewHolder) {
            // Only the three inbox ad item types carry a mail type. Every other item yields null,
            // which skips the upsell config lookup and the insertion timeout.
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
                // After an ad swipe, list insertions for the current account are held back for a
                // timeout, so the list does not refresh while the swipe animation and any upsell
                // sheet are still showing.
                mailListModuleAdapter.enableListInsertionTimeout(currentAccountId)
            }

            // The upsell sheet needs all three conditions: an upsell-capable view type, a config
            // that asks for the upselling view, and a valid entry point for the item. Any other
            // swipe falls through to plain removal.
            if (swipeHandler.isViewTypeUpsellCapable(viewHolder.itemViewType) &&
                shouldShowUpsellingView && hasValidEntryPoint(mailListItem)
            ) {
                showSwipeToUpsellBottomSheetDialogFragment()
                viewModel.mailListItemSwiped(mailListItem)
                selectionTracker?.let {
                    // The swiped item is also removed from the selection set on the upsell path,
                    // in addition to the deselect done before tracking.
                    it.selection?.removeAll(MailListFragmentSwipeToDeleteCallbackHandleAdsUpsellClosure1x2(mailListItem))
                }
                // The view holder's item id is recorded so the ad can be removed only once its
                // swipe animation has finished.
                swipedAdsToBeDeletedAfterAnimation.add(viewHolder.itemId)
                swipe2UpsellHelper.onInboxAdSwiped()
            } else {
                viewModel.mailListItemSwiped(mailListItem)
                if (swipeHandler.isViewTypeUpsellCapable(viewHolder.itemViewType)) {
                    // Upsell-capable rows are recorded for removal after the animation even when
                    // no upsell sheet is shown.
                    swipedAdsToBeDeletedAfterAnimation.add(viewHolder.itemId)
                }
            }
        }
    }

    private val pclSwipeListener = object : SwipeToDismissLayout.SwipeListener {
        override fun onSwipeStarted() {
            handleSwipeStarted()
        }

        override fun onSwiped() {
            // With no PCL message present, a finished swipe of the PCL view does nothing.
            viewModel.pclMessage.value?.let {
                pclActionDelegate.executeClose(it)
            }
        }

        override fun onSwipeAborted() {
            handleSwipeAborted()
        }
    }

    val mailSelector: MailSelectorInterface = object : MailSelectorInterface {
        override fun setSelected(mailId: Long, selected: Boolean) {
            if (selected) {
                selectionTracker?.select(mailId)
            } else {
                selectionTracker?.deselect(mailId)
            }
            // The options menu is rebuilt after every selection change so its entries match the
            // new selection.
            activity?.invalidateOptionsMenu()
        }

        override fun isSelected(mailId: Long): Boolean = selectionTracker?.isSelected(mailId) ?: false

        override fun noneSelected(): Boolean = selectedCount == 0

        // This compares against every list item, ads included, because ids are taken from the
        // whole list without filtering by type.
        override fun allSelected(): Boolean = selectedCount == mails.size

        private val mails: List<MailListItem>
            get() = viewModel.mailsUpdateLiveData.value?.newListItems ?: emptyList()

        override fun setAllSelected(selected: Boolean) {
            selectionTracker?.setItemsSelected(mails.map { it.id }, selected)
        }

        override fun getSelectedCount() = selectionTracker?.selection?.size() ?: 0

        override fun getSelectedIds() = selectionTracker?.selection?.toSet() ?: emptySet()

        private val selectedMailItems
            get() = mails.filter { it.id in selectedIds }.filterIsInstance<MailListMailItem>()

        override fun isSelectionUnread() = selectedMailItems.any { it.isUnread }

        override fun isSelectionStarred() = selectedMailItems.any { it.isStarred }

        override fun deleteSelected() {
            // When the confirmation preference is off, the selected mails are deleted right away
            // and no dialog is shown.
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

        // This blocks the calling thread until the spam folder lookup returns. If no spam folder
        // is found, the result is false.
        override fun isEverySelectionInSpam(): Boolean = runBlocking(
            block = MailListFragmentMailSelectorIsEverySelectionInSpamClosure1x1(this@MailListFragment)
        )?.let { spamFolderEntity ->
            selectedMailItems.all { it.folderId == spamFolderEntity.id }
        } ?: false
    }

    private val actionHandler = object : MailListMenuActionHandler {
        override fun getActivity(): FragmentActivity? = this@MailListFragment.activity
        override fun getResources(): Resources = this@MailListFragment.resources
        override fun getChildFragmentManager(): FragmentManager = this@MailListFragment.childFragmentManager

        override fun refreshActionMode() {
            // The activity menu is invalidated only when this fragment contributes its own options
            // menu. The action mode is invalidated in every case.
            if (hasOwnOptionsMenu()) {
                activity?.invalidateOptionsMenu()
            }
            actionMode?.invalidate()
        }

        override fun closeActionModeIfOpen(finishActionMode: Boolean) {
            // Finishing the action mode deselects everything, while keeping it open selects every
            // item. The flag is inverted on purpose.
            mailSelector.setAllSelected(!finishActionMode)
        }
    }

    private val mailListActionMode: MailListActionMode = object : MailListActionMode {
        override fun closeActionModeIfOpen(finishActionMode: Boolean) {
            // These calls touch the host activity, so they are skipped once the fragment is
            // detached.
            if (isAdded) {
                if (finishActionMode) {
                    actionMode?.finish()
                }
                // The reference is cleared even when the mode is not finished, so the next refresh
                // starts a new action mode.
                actionMode = null
                activity?.invalidateOptionsMenu()
            }
        }

        override fun refreshActionMode() {
            if (isAdded) {
                // A support action mode needs a support action bar. Without one, no action mode is
                // started or refreshed.
                if ((requireActivity() as AppCompatActivity).supportActionBar != null) {
                    if (actionMode == null) {
                        actionMode = (requireActivity() as AppCompatActivity).startSupportActionMode(
                            MailListActionModeCallback(
                                requireActivity(),
                                mailSelector,
                                this,
                                this@MailListFragment,
                                viewModel.folderType == 5
                            )
                        )
                        // The bottom components are animated out only when a new action mode
                        // starts, not on every refresh.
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

    private val mailListItemActions = object : MailListItemActions {
        override fun itemClicked(mailListUIItem: MailListItem, adapterPosition: Int) {
            // Criteo ad items are not part of this check, so a click on one falls through to the
            // branches below.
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
                // This is null when the mail has no PGP type, and true when the type names inline
                // or MIME PGP.
                val isPgpTypeInlineOrMime = mail.pgpType?.run { contains("pgp/inline") || contains("pgp/mime") }
                if (viewModel.shouldShowActivatePgpDialog(mail.accountId, isPgpTypeInlineOrMime)) {
                    mailListModuleAdapter.showActivatePGPOnMobileDialogFragment(
                        mail.accountId, mailListUIItem.id, Folder.ImapFolder(mail.folderId), context,
                        parentFragmentManager
                    )
                } else if (viewModel.shouldShowPgpOnDraftsNotSupported(isPgpTypeInlineOrMime)) {
                    // Drafts that use PGP cannot be edited here, so a notice is shown instead of
                    // opening the mail.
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

        override fun itemLongPressed(mailListUIItem: MailListMailItem, adapterPosition: Int) {
            // A long press adds the item to the selection and never toggles it off.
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
            // Without a connection, more mails are not requested, and only a short toast is shown.
            if (viewModel.isConnectedToInternet) {
                viewModel.loadMoreMails(true)
            } else {
                // The toast is tied to the application context, so it still shows if the fragment
                // detaches.
                if (context != null && context!!.applicationContext != null) {
                    Toast.makeText(context!!.applicationContext, R.string.toast_no_connection, Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun inboxAdDisplayed(mailListItem: MailListItem) {
            val uuid = when (mailListItem) {
                is MailListInboxAdItem -> mailListItem.uuid
                is MailListGoogleInboxAdItem -> mailListItem.uuid
                is MailListCriteoInboxAdItem -> mailListItem.uuid
                else -> null
            }
            // Display tracking only runs for ad items that have a uuid, so other items are never
            // counted as ad views.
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
            // An empty opt-out URI leaves the trusted-brand click without any effect.
            if (optOutUri.isNotEmpty()) {
                requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(optOutUri)))
            }
        }

        override fun onLoadImageFailed(mailListItem: MailListItem) {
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
            // The measure points are tracked before the click URL opens, and the ad click is
            // tracked after the launch call.
            viewModel.trackImageClick(inboxAdImage.measurePoints)

            customTabsLauncher.run { launch(inboxAdImage.clickUrl!!, activity!!) }
            viewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK, imagePosition)
        }

        override fun onDiscountOfferClicked(mailListItem: MailListItem) {
            mailListAdapter.mailList
                .indexOf(mailListItem)
                .let { mailListAdapter.getPGATrackingData(it) }
                ?.let { viewModel.trackDiscountOfferClickInPGAMail(it) }
        }
    }
}
