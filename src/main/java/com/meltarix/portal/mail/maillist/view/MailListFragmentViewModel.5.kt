package com.meltarix.portal.mail.maillist.view

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MailListFragmentViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    internal val mailListRepo: MailListRepository,
    internal val mailListModuleAdapter: MailListModuleAdapter,
    private val swipeUndoHandler: SwipeUndoHandler<MailUndoable>
) : ViewModel() {

    private val _showToastLiveData = MutableLiveData<Event<Int>>()
    private val _undoablesLiveData = MutableLiveData<List<MailUndoable>>()
    private val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long>()
    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long>()

    private var listOfSupportedActions: List<MailListAction> = emptyList()

    // Set when a load request arrives while a page is still loading; that request is run afterwards.
    private var loadOneMorePage = false

    internal val _isManualRefreshFlow = MutableStateFlow(value = false)

    private val mutex = Mutex()

    fun loadMoreMails(wasLoadMoreMailsButtonPressed: Boolean) {
        if (currentMailList is FolderRepresentation) {
            viewModelScope.launch(backgroundDispatcher) {
                // A request arriving while a page loads only sets a flag, so any number of such
                // requests yield one extra page, run with the button flag of the call that held
                // the lock.
                if (mutex.isLocked) {
                    loadOneMorePage = true
                } else {
                    mutex.withLock {
                        loadMoreMailsOperation(wasLoadMoreMailsButtonPressed)
                    }
                    // Checked after the lock is released so the repeated call can take the mutex
                    // instead of being turned into another flag.
                    if (loadOneMorePage) {
                        loadOneMorePage = false
                        loadMoreMails(wasLoadMoreMailsButtonPressed)
                    }
                }
            }
        }
    }

    private suspend fun loadMoreMailsOperation(wasLoadMoreMailsButtonPressed: Boolean) {
        // Copied into a local so the type check and the later calls use one value.
        val mailList = mailList
        if (mailList is Folder) {
            mailListRepo.updateFolderIsRefreshing(mailList, true)
            _isManualRefreshFlow.emit(true)

            // A null list counts as 0. The toast fires only if a button press added no items, so
            // this relies on the list having updated by the time the adapter call returns.
            val amountOfMailsBefore = mailsUpdateLiveData.value?.newListItems?.size ?: 0
            mailListModuleAdapter.loadMoreMails(accountId, mailList)
            val amountOfMailsAfter = mailsUpdateLiveData.value?.newListItems?.size ?: 0

            if (wasLoadMoreMailsButtonPressed && amountOfMailsBefore >= amountOfMailsAfter) {
                // postValue, because this runs on the background dispatcher.
                _showToastLiveData.postValue(Event(123))
            }
        }
    }

    fun isConnectedToInternet(): Boolean {
        return mailListModuleAdapter.isConnectedToInternet()
    }



    fun isSwipeEnabledFolder(): Boolean {
        return FolderTypes.isSwipeEnabledFolder(folderType)
    }

    private fun isDeletionUndoable() = FolderTypes.isDeletionUndoable(folderType)

    fun mailListItemSwiped(mailEntry: MailListItem) {
        if (mailEntry is MailListContentItem) {
            // In other folders, and unless direct deletion is set, the mail is kept and a
            // confirmation is requested for its id.
            if (isDeletionUndoable() || mailListModuleAdapter.directlyDeleteNotUndoableSwipes()) {
                deleteMails(setOf(mailEntry.id))
            } else {
                _undoableSwipeConfirmDialogLiveData.value = mailEntry.id
                _undoableSwipeConfirmDialogLiveDataOverlayItem.value = mailEntry.id
            }
            // Only mail items in folders with undoable deletion get an undo entry.
            if (mailEntry is MailListMailItem && isDeletionUndoable()) {
                swipeUndoHandler.addUndoable(MailListItemSwipeUndo(mailEntry))
            }
        }
    }

    fun deleteMails(mailIds: Set<Long>): Job {
        return viewModelScope.launch(backgroundDispatcher) {
            mailListModuleAdapter.deleteMails(folderType, mailIds, accountId)
        }
    }

    fun executeUndoableActions() {
        swipeUndoHandler.discardUndos()

        // Read before the reset below, so the coroutine still gets the pending undoables.
        val undoableMails = undoablesLiveData.value
        if (undoableMails != null) {
            viewModelScope.launch(backgroundDispatcher) {
                undoDeletions(undoableMails)
            }
        }

        resetUndoableActions()
    }

    suspend fun undoDeletions(undoables: List<MailUndoable>) {
        // One adapter call per source folder: items in folders 1, 1 and 2 give two calls, each
        // with its ids and starred subset.
        val sourceFolderIds = undoables.map { it.sourceFolderId }.toSet()
        for (folderId in sourceFolderIds) {
            val undoneItemsForFolder = undoables.filter { it.sourceFolderId == folderId }
            val ids = undoneItemsForFolder.map { it.id }
            val starredIds = undoneItemsForFolder.filter { it.isStarred }.map { it.id }
            mailListModuleAdapter.undoDeletion(folderType, folderId, ids, starredIds)
        }
    }

    fun resetUndoableActions() {
        // setValue, so this must run on the main thread.
        _undoablesLiveData.value = emptyList()
    }

    fun setDirectlyDeleteNotUndoableSwipes(directlyDelete: Boolean) {
        mailListModuleAdapter.setDirectlyDeleteNotUndoableSwipes(directlyDelete)
    }

    fun startMailCompose(activity: Activity, accountId: Long) {
        mailListModuleAdapter.startMailCompose(activity, accountId)
    }

    fun toggleStar(mailAccountId: Long, mailId: Long, starred: Boolean) {
        mailListModuleAdapter.toggleStar(mailAccountId, mailId, starred)
    }

    fun isStarSupported(): Boolean {
        return listOfSupportedActions.contains(MailListAction.STAR)
    }

}
