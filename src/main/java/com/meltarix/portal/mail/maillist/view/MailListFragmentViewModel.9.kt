package com.meltarix.portal.mail.maillist.view

import android.os.SystemClock
import android.view.Menu
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderLabelRepresentation
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MailListFragmentViewModel(
    val mailListModuleAdapter: MailListModuleAdapter,
    private val cocosConfigModuleAdapter: CoCosConfigModuleAdapter,
    mailModuleTracker: MailModuleTrackerInterface?
) : ViewModel() {

    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    private var lastSwipeTime = 0L
    /**
     * A plain HashSet with no synchronization, so it relies on callers using one thread.
     */
    private val selectedMailItems = HashSet<Long>()

    private val _popupState = MutableLiveData(false)
    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long?>()
    private val _showSpotLightLiveData = MutableLiveData<Event<SpotLightMode>>()

    fun trackOnResume(firstStart: Boolean) {
        viewModelScope.launch(backgroundDispatcher) {
            selectedMailListRepresentationFlow
                .takeWhile { oldListRepresentation ->
                    val newListRepresentation = currentMailList
                    // Collection stops at the first emission where this is false. That happens
                    // when the current list is null, on a switch from a folder to a label, between
                    // labels of the same folder, or between inbox and one-inbox in either
                    // direction.
                    newListRepresentation?.let {
                        !(oldListRepresentation is FolderRepresentation &&
                            (newListRepresentation is FolderLabelRepresentation)) &&
                            !(oldListRepresentation is FolderLabelRepresentation &&
                                newListRepresentation is FolderLabelRepresentation &&
                                oldListRepresentation.folderId == newListRepresentation.folderId &&
                                oldListRepresentation.labelId != newListRepresentation.labelId) &&
                            !(oldListRepresentation.type == Folder.FOLDER_TYPE_INBOX &&
                                newListRepresentation.type == Folder.FOLDER_TYPE_ONEINBOX) &&
                            !(oldListRepresentation.type == Folder.FOLDER_TYPE_ONEINBOX &&
                                newListRepresentation.type == Folder.FOLDER_TYPE_INBOX)
                    } ?: false
                }
                .collect { representation ->
                    if (representation is FolderLabelRepresentation) {
                        // The tracker gets the current list read at this moment, not the emitted
                        // representation.
                        currentMailList?.let { list ->
                            mailModuleTracker?.switchToFolderLabel(
                                accountId, list,
                                (list as FolderLabelRepresentation).labelId,
                                MailListTrackingUseCase.LABEL_TAPPED, this
                            )
                        }
                    } else if (firstStart &&
                        (
                            (
                                representation.type == Folder.FOLDER_TYPE_INBOX ||
                                    representation.type == Folder.FOLDER_TYPE_ONEINBOX
                                ) ||
                                representation.type == Folder.FOLDER_TYPE_FOLLOWED
                            )
                    ) {
                        currentMailList?.let { list ->
                            mailModuleTracker?.setAccountAndFolder(accountId, list, this)
                        }
                    } else {
                        currentMailList?.let { list ->
                            mailModuleTracker?.switchToFolder(
                                accountId, list,
                                MailListTrackingUseCase.FOLDER_TAPPED, this
                            )
                        }
                    }
                }
        }
    }

    fun saveLastSwipeTime() {
        lastSwipeTime = SystemClock.uptimeMillis()
    }

    // More than one second since the last swipe
    fun isMailSelectionTimeOutPassed(): Boolean {
        // Uptime is monotonic and unaffected by wall-clock changes. With lastSwipeTime still 0
        // this is true until the first swipe. Exactly 1000 ms is not enough.
        return (SystemClock.uptimeMillis() - lastSwipeTime) > 1000L
    }

    fun addToSelectedItems(mailId: Long): Boolean {
        // Returns false when the id is already selected, so a duplicate add changes nothing.
        return selectedMailItems.add(mailId)
    }

    fun isItemAlreadySelected(mailId: Long): Boolean {
        return selectedMailItems.contains(mailId)
    }

    fun removeFromSelectedItem(mailId: Long): Boolean {
        return selectedMailItems.remove(mailId)
    }

    fun removeUndoableSwipeConfirmDialogLiveDataOverlayItem() {
        // postValue can be called from any thread. Observers receive null later on the main
        // thread, which clears the overlay item.
        _undoableSwipeConfirmDialogLiveDataOverlayItem.postValue(null)
    }

    fun shouldExcludePClForFolder(): Boolean {
        // Types 5 and 3 are always excluded. Type 7 is excluded only while there is no update yet
        // or its newListItems is empty.
        val excludePcFromRecentlyReadEmails = folderType == 5 ||
            folderType == 3 ||
            (
                folderType == 7 &&
                    (
                        mailsUpdateLiveData.value == null ||
                            mailsUpdateLiveData.value?.newListItems?.isEmpty() ?: true
                        )
                )
        return excludePcFromRecentlyReadEmails
    }

    private fun isOneInboxSpotLightExpandIconShown(): Boolean {
        return mailListModuleAdapter.isOneInboxSpotLightExpandIconShown(accountId)
    }

    internal fun maybeShowSpotlightOnFolderChange(
        newMailList: MailListRepresentation?,
        oldMailList: MailListRepresentation?
    ) {
        // A null list passes the representation checks, but the type check needs a non-null new
        // list of type 12. A null old list passes because null != 0.
        if ((newMailList == null || newMailList is FolderRepresentation) &&
            (oldMailList == null || oldMailList is FolderRepresentation) &&
            newMailList?.type == 12 &&
            oldMailList?.type != 0
        ) {
            shouldDisplaySpotLight()
        }
    }

    fun shouldDisplaySpotLight() {
        viewModelScope.launch {
            // Only the first emitted value is used. An empty flow shows nothing.
            cocosConfigModuleAdapter.isOneInboxSpotLightEnabledByCocos().firstOrNull()?.let {
                // Suppressed while the popup state is true. A null popup state does not block it.
                if (it && _popupState.value != true) {
                    _showSpotLightLiveData.postValue(Event(getSpotLightMode()))
                }
            }
        }
    }

    private fun getSpotLightMode(): SpotLightMode {
        // ICON requires type 12, the feature being active for the account, and the icon-shown flag
        // still unset.
        return if (currentMailList?.type == 12 &&
            isOneInboxFeatureActivatedForAccount() &&
            !isOneInboxSpotLightExpandIconShown()
        ) {
            SpotLightMode.ICON
        } else {
            SpotLightMode.NONE
        }
    }

    fun setOneInboxSpotLightExpandIconShown() {
        mailListModuleAdapter.setOneInboxSpotLightExpandIconShown(accountId)
    }

    fun prepareMenu(mailSelector: MailSelectorInterface, menu: Menu) {
        mailListModuleAdapter.prepareMenu(mailSelector, accountId, folderType, menu)
    }

    /**
     * Runs on the IO dispatcher. Only Folder instances are checked; any other list type yields
     * false.
     */
    suspend fun isTrashOrSpamFolder(): Boolean = withContext(backgroundDispatcher) {
        val currentMailList = mailList
        val mailListModuleAdapter = mailListModuleAdapter
        if (currentMailList is Folder) {
            return@withContext mailListModuleAdapter.isSpamFolder(currentMailList) ||
                mailListModuleAdapter.isTrashFolder(currentMailList)
        }
        return@withContext false
    }

    fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder, usecase: String): Job {
        // Returning the Job lets callers wait for or cancel the tracking call.
        return viewModelScope.launch(backgroundDispatcher) {
            mailModuleTracker?.setAccountAndFolderAndTrack(accountId, folder, usecase)
        }
    }

    fun setAccountAndFolder(accountId: Long, folder: Folder): Job {
        return viewModelScope.launch(backgroundDispatcher) {
            mailModuleTracker?.setAccountAndFolder(accountId, folder)
        }
    }

    suspend fun onPullToRefresh() = withContext(backgroundDispatcher) {
        // The refresh runs first. If it throws, onPullToRefresh is never tracked.
        refreshFolder(true)
        mailModuleTracker?.onPullToRefresh()
    }
}
