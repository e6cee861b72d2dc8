package com.meltarix.portal.mail.maillist.view

import android.content.res.Resources
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MailListFragmentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailListRepo: MailListRepository,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val areAdsAllowedInTrashOrSpam: Boolean,
    private val notificationCanceler: NotificationCanceler,
    private val resources: Resources,
    private val _mailsUpdateLiveData: MutableLiveData<MailListAdapterUpdate>,
    private val _popupState: MutableLiveData<Boolean>,
    private val filters: MailListFilters,
) : ViewModel() {

    fun refreshPCl(
        folderType: Int,
        accountId: Long,
    ) {
        // Runs on the background dispatcher, so updatePclState must not touch views directly.
        viewModelScope.launch(backgroundDispatcher) {
            updatePclState(folderType, accountId)
            Timber.d("isValidStateForDisplayCounterIncrement: call refreshPCl")
        }
    }

    fun changeFilter(
        filter: MailFilter,
        isActive: Boolean,
    ) {
        // The list is reloaded only after the filter set is changed, so the new flows see the
        // updated filters.
        if (isActive) {
            filters.addFor(mailList, filter)
        } else {
            filters.removeFor(mailList, filter)
        }

        setupFlows(accountId, mailList)

        (mailList as? Folder)?.let {
            setAccountAndFolderAndTrack(accountId, it, "user changed filter")
        }

        // Saving comes last, so the saved state matches the filters just applied; SavedStateHandle
        // keeps it across process recreation.
        saveFilters()
    }

    private fun saveFilters() {
        savedStateHandle["MailListFragmentViewModel.Filters"] = filters.state
    }

    /**
     * Switches to the background dispatcher; getVirtualFolder below does not, so it runs on the
     * caller's context.
     */
    suspend fun getFolder(folderType: Int): FolderEntity =
        withContext(backgroundDispatcher) { mailListRepo.getFolder(this@MailListFragmentViewModel.accountId, folderType) }

    suspend fun getVirtualFolder(folderType: Int): VirtualFolderEntity = mailListRepo.getVirtualFolder(accountId, folderType)

    fun onActionItemClicked(
        actionHandler: MailListMenuActionHandler,
        actionMode: MailListActionMode,
        mailSelector: MailSelectorInterface,
        accountId: Long,
        folder: Folder,
        folderType: Int,
        item: MenuItem,
    ): Boolean =
        when (currentMailList) {
            is FolderRepresentation ->
                mailListModuleAdapter.onActionItemClicked(
                    actionHandler = actionHandler,
                    mailListSelector = mailSelector,
                    accountId = accountId,
                    folder = folder,
                    item = item,
                    folderType = folderType,
                )

            is SearchQueryRepresentation ->
                mailListModuleAdapter.onSearchActionItemClicked(
                    actionHandler.activity!!,
                    mailSelector,
                    actionMode,
                    accountId,
                    item,
                )

            is OrderRepresentation ->
                mailListModuleAdapter.onOrderActionItemClicked(
                    actionHandler.activity!!,
                    mailSelector,
                    actionMode,
                    accountId,
                    item,
                )

            // With no current mail list the click is reported as not handled.
            null -> false
        }

    fun moveMessages(
        selectedIds: Set<Long>,
        targetFolderId: Long,
    ) {
        mailListModuleAdapter.moveMessages(selectedIds, targetFolderId)
    }

    fun setFilterMenuStatus(visible: Boolean) {
        // Uses setValue, so this must be called on the main thread.
        _popupState.value = visible
    }

    fun onOneInboxChange(
        active: Boolean,
        accountUUid: String,
    ) {
        // The adapter call runs asynchronously, so the header collapse below happens before it
        // finishes.
        viewModelScope.launch {
            mailListModuleAdapter.onOneInboxChange(accountUUid, active)
        }

        if (!active) {
            setCategoriesHeaderLayoutIsExpanded(false)
        }
    }

    /**
     * Re-posts the current mail list update so observers render it again.
     */
    fun refreshMailList() {
        // Setting the same value again still notifies observers; nothing is posted while no update
        // exists yet. This must run on the main thread.
        mailsUpdateLiveData.value?.let {
            _mailsUpdateLiveData.value = it
        }
    }

    fun selectCorrectFolderInDrawer(
        parentFragment: Fragment,
        isOneInboxActive: Boolean,
    ): Job = viewModelScope.launch(backgroundDispatcher) {
        mailListModuleAdapter.selectCorrectFolderInDrawer(parentFragment, accountId, isOneInboxActive)
    }

    fun shouldShowActivatePgpDialog(
        accountId: Long,
        pgpMail: Boolean?,
    ) = pgpMail == true &&
        !mailListModuleAdapter.isPGPEnabled(accountId) &&
        mailListModuleAdapter.isPGPPossible(accountId)

    // folder type 1 is the drafts folder
    fun shouldShowPgpOnDraftsNotSupported(pgpMail: Boolean?) = pgpMail == true && folderType == 1

    fun preloadAds(accountId: Long) {
        programmaticInboxAdLoaderWrapper.preloadAds(accountId)
    }

    suspend fun createAdConfiguration(
        folder: FolderRepresentation?,
        currentAccountId: Long,
    ): MailListAdConfiguration {
        val placementLocation =
            when {
                // -100 is the unified inbox account
                -100L == currentAccountId -> AdPlacementLocation.MAILLIST_UNIFIED
                // Only checked when the account is not the unified one, which takes precedence
                // over the folder type.
                folder != null -> BaseFolderHelper.getAdPlacementForFolder(folder.type)
                else -> AdPlacementLocation.MAILLIST_INBOX_FOLDER
            }
        // Without a folder there is no repository lookup and inbox ads are off.
        val inboxAdEnabledFolder =
            if (folder == null) {
                false
            } else {
                mailListRepo.hasInboxAdsInFolder(folder.toFolder())
            }
        return MailListAdConfiguration(placementLocation, inboxAdEnabledFolder)
    }

    /**
     * Smart inbox folder types never get ads; types 3 and 5 get them only when
     * areAdsAllowedInTrashOrSpam is set. For example, type 5 with the flag false returns false.
     */
    fun areAdsAllowedForSelectedFolder(folderType: Int): Boolean =
        !FolderTypes.isSmartInboxFolderType(folderType) &&
            (areAdsAllowedInTrashOrSpam || !listOf(3, 5).contains(folderType))

    fun isListContainsAds(list: List<MailListItem>): Boolean =
        list.any {
            // Placeholders count too, so a list still waiting for an ad already reports that it
            // contains ads.
            it is MailListInboxAdItem ||
                it is MailListGoogleInboxAdItem ||
                it is MailListGoogleInboxAdItemPlaceholder ||
                it is MailListCriteoInboxAdItem ||
                it is MailListCriteoInboxAdItemPlaceholder
        }

    fun cancelActiveNotifications() {
        // Notifications matching these two tags are kept; all others are cancelled.
        notificationCanceler.cancelAllNotificationExceptContainingTag("outbox_sync", "mail_quota_full")
    }

    fun getFolderDisplayName(): String {
        val inbox = resources.getString(R.string.special_mailbox_name_inbox)

        // Without a current mail list the inbox label is shown.
        val mailList = currentMailList ?: return inbox

        // Either branch below can yield null (a missing name, or no virtual folder name), so the
        // trailing elvis falls back to the inbox label.
        return when {
            this.isAccountUnified(mailList.accountId) -> inbox
            // With the OneInbox feature on, type 12 is labelled as the inbox, like the unified
            // account.
            this.isOneInboxFeatureActivatedForAccount() && mailList.type == 12 -> inbox
            mailList is FolderRepresentation ->
                if (mailList.isVirtual) {
                    BaseFolderHelper.virtualFolderNameFor(resources, mailList.type, mailList.name)
                } else {
                    mailList.name
                }
            else -> inbox
        } ?: inbox
    }

    companion object
}
