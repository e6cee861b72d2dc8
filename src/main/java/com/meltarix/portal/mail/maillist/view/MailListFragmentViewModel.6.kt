package com.meltarix.portal.mail.maillist.view

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every lateinit property must be assigned before any method here runs, or Kotlin throws
 * UninitializedPropertyAccessException on first access.
 */
class MailListFragmentViewModel : ViewModel() {

    private lateinit var backgroundDispatcher: CoroutineDispatcher
    internal lateinit var mailListRepo: MailListRepository
    internal lateinit var mailListModuleAdapter: MailListModuleAdapter
    private lateinit var featureManagerModuleAdapter: FeatureManagerModuleAdapter
    private lateinit var _mailsUpdateLiveData: MutableLiveData<MailListAdapterUpdate>
    private lateinit var _swipeToUpsellEntryPointReadyLiveData: MutableLiveData<Boolean>
    internal lateinit var trackerHelper: Tracker

    private lateinit var filters: MailListFilters

    companion object

    /**
     * Returns null and does nothing when no mail list is current; otherwise the click is routed by
     * the kind of list on screen.
     */
    fun mailListItemClicked(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        snackbarContainer: View,
    ): Unit? = currentMailList?.let {
        // Search clicks carry the UUIDs of the mail items currently shown, order clicks carry the
        // order's remote mail UIDs, and anything else is handled as a folder click.
        when (it) {
            is SearchQueryRepresentation -> mailListModuleAdapter.onSearchListItemClick(
                activity = activity,
                accountId = accountId,
                mailListUIItem = mailListMailItem,
                uuidList = _mailsUpdateLiveData.value?.newListItems
                    ?.filterIsInstance<MailListMailItem>()?.map { item -> item.uuid!! } as ArrayList<String>,
                query = it.query,
            )
            is OrderRepresentation -> mailListModuleAdapter.onOrdersListItemClick(
                activity = activity,
                item = mailListMailItem,
                uuids = it.remoteMailUids,
            )
            else -> mailListModuleAdapter.onFolderListItemClick(
                mailList = mailListMailItem,
                type = folderType,
                activity = activity,
                snackbarContainer = snackbarContainer,
                translations = filters.getFor(mailList),
            )
        }
    }

    /**
     * Tracking runs on backgroundDispatcher inside viewModelScope, so a pending call is cancelled
     * when the ViewModel is cleared.
     */
    fun trackLoadMore() = viewModelScope.launch(backgroundDispatcher) {
        trackerHelper.callTracker(
            id = accountId,
            section = MailListTrackerSections.LOAD_MORE_MAILS_CLICKED,
            source = "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}"
        )
    }

    fun trackAttachmentClick() = viewModelScope.launch(backgroundDispatcher) {
        trackerHelper.callTracker(
            id = accountId,
            section = MailListTrackerSections.MAILLIST_ATTACHMENT_CLICK,
            source = "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}"
        )
    }

    fun trackItemStarClick(mailListUIItem: MailListMailItem) =
        viewModelScope.launch(backgroundDispatcher) {
            // Star toggles are recorded only by trackers that implement
            // MailModuleTrackerInterface; any other tracker records nothing here.
            if (trackerHelper is MailModuleTrackerInterface) {
                // Only a folder view can use its own folderType; search and order lists may hold
                // mails from several folders.
                if (currentMailList is FolderRepresentation) {
                    val folderTracker = trackerHelper as MailModuleTrackerInterface
                    folderTracker.trackMailAction(
                        MailListTrackerSections.MAILLIST_TOGGLE_STAR_INLINE,
                        folderType,
                        setOf(mailListUIItem.id),
                        accountId
                    )
                } else {
                    // The folder type is looked up per mail, and the label uses the mail's own
                    // account rather than the view's account.
                    val mailListFolderType = mailListRepo.getFolderTypeForMailId(mailListUIItem.id)
                    val source =
                        "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(
                            mailListFolderType,
                            mailListUIItem.accountId
                        )}"
                    val isFts = mailListModuleAdapter.isFullTextSearchFeatureEnabled(accountId)

                    // An order list is tagged "tnt", and a search is tagged "FTS" or "search"
                    // depending on the account's full-text flag, e.g. "source=FTS&foldername=...".
                    val searchType = when (currentMailList) {
                        is OrderRepresentation -> "source=tnt"
                        else -> if (isFts) "source=FTS" else "source=search"
                    }
                    trackerHelper.callTracker(
                        id = accountId,
                        section = MailListTrackerSections.MAILLIST_TOGGLE_STAR_INLINE,
                        source = "$searchType&$source"
                    )
                }
            }
        }

    fun trackTabSelected() = viewModelScope.launch(backgroundDispatcher) {
        if (trackerHelper is MailModuleTrackerInterface) {
            (currentMailList as? FolderRepresentation)?.let { folder ->
                // the reserved account id -333 is not tracked
                if (accountId != -333L) {
                    // Folder tracking needs only the folder id and the virtual flag, so a Folder
                    // is built from those two values.
                    val folderData = Folder.withFolderId(
                        folderId = folder.id, isVirtual = folder.isVirtual
                    )
                    val folderTracker = trackerHelper as MailModuleTrackerInterface
                    folderTracker.onTabSelectedMaillist(folderData, accountId)
                }
            }
        }
    }

    fun trackFolderManagementClick() = viewModelScope.launch(backgroundDispatcher) {
        trackerHelper.callTracker(
            accountId,
            MailListTrackerSections.MAILLIST_FOLDER_MANAGEMENT_CLICK,
        )
    }

    fun trackDeleteBySwipe(mailId: Long) = viewModelScope.launch(backgroundDispatcher) {
        if (trackerHelper is MailModuleTrackerInterface) {
            val isFts = mailListModuleAdapter.isFullTextSearchFeatureEnabled(accountId)

            // Search and order lists take the folder of the swiped mail; a folder view reports its
            // own folder type.
            val trackedFolderType = when (currentMailList) {
                is SearchQueryRepresentation, is OrderRepresentation -> {
                    // get folder type of the mail
                    mailListRepo.getFolderTypeForMailId(mailId)
                }
                else -> {
                    // get folder type for the current folder
                    folderType
                }
            }

            // A folder view passes an empty search type.
            val searchType = when (currentMailList) {
                is SearchQueryRepresentation ->
                    if (isFts) "source=FTS" else "source=search"
                is OrderRepresentation -> "source=tnt"
                else -> ""
            }

            val folderTracker = trackerHelper as MailModuleTrackerInterface
            folderTracker.trackMailAction(
                MailListTrackerSections.MAILLIST_DELETE_BY_SWIPE,
                trackedFolderType,
                setOf(mailId),
                accountId,
                searchType
            )
        }
    }

    fun initSwipeToUpsellEntryPoint(accountId: Long) {
        // postValue is used because this runs off the main thread.
        viewModelScope.launch(backgroundDispatcher) {
            try {
                val isIAPUpsellFeatureFlagEnabledForAccount =
                    featureManagerModuleAdapter.isIAPUpsellFeatureActivatedForAccount(accountId)
                // The swipe2upsell flag is checked only when the IAP upsell flag is on.
                if (isIAPUpsellFeatureFlagEnabledForAccount &&
                    featureManagerModuleAdapter.isSwipe2UpsellFeatureActivatedForAccount(accountId)
                ) {
                    // The result of isGMXCom is passed as the one-click-buy flag.
                    val isOneClickBuyPossible = mailListModuleAdapter.isGMXCom(accountId)
                    val entryPointAvailable =
                        mailListModuleAdapter.isEntryPointAvailableBlocking(isOneClickBuyPossible)
                    _swipeToUpsellEntryPointReadyLiveData.postValue(entryPointAvailable)
                } else {
                    _swipeToUpsellEntryPointReadyLiveData.postValue(false)
                }
            } catch (exception: Exception) {
                mailListModuleAdapter.submitHandledCrash(
                    exception,
                    "Validating swipe2upsell entry point failed"
                )
            }
        }
    }
}
