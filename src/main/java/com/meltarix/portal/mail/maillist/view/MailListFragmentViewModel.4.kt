package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

class MailListFragmentViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    internal val mailListRepo: MailListRepository,
    internal val mailListModuleAdapter: MailListModuleAdapter,
    private val endlessScrollDecider: EndlessScrollDecider,
    internal val trackerHelper: Tracker,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper
) : ViewModel() {

    private var mailListScope: CoroutineScope? = null

    fun refreshFolder(showRefreshIndicator: Boolean = false) {
        // A local copy fixes the list before launching and allows the smart cast.
        val localMailList = mailList
        if (localMailList !is Folder) return

        viewModelScope.launch(backgroundDispatcher) {
            val currentFolderAccountId = mailListRepo.getAccountIdOfFolder(localMailList)
            refreshFolder(currentFolderAccountId, localMailList, showRefreshIndicator)
        }
    }

    internal suspend fun refreshFolder(accountId: Long, mailList: MailList, showRefreshIndicator: Boolean = false) {
        if (mailList !is Folder) return

        // The reload runs in its own coroutine, so the callback returns without waiting for it.
        val callback: suspend (Long, Folder) -> Unit = { updatedAccountId: Long, folder: Folder ->
            viewModelScope.launch(backgroundDispatcher) {
                reloadFolder(showRefreshIndicator, this@MailListFragmentViewModel, mailList, updatedAccountId, folder)
            }
            Unit
        }
        fixInvalidFolderOrAccount(
            accountId,
            mailList,
            callback
        )
    }

    internal fun onThreeWaySpamRemoved(accountUuid: String): Job {
        return viewModelScope.launch {
            mailListModuleAdapter.updateSpamSetting(accountUuid)
            // A type 6 folder of this account is replaced by the default folder rather than
            // refreshed.
            if (folderType == 6 && getAccountUuid() == accountUuid) {
                setList(accountId, mailListModuleAdapter.getDefaultFolder(accountId))
            } else {
                refreshFolder()
            }
        }
    }

    internal suspend fun fixInvalidFolderOrAccount(
        accountId: Long,
        folder: Folder,
        callback: suspend (Long, Folder) -> Unit
    ) {
        // An id of -100 skips the account lookup; any other id must map to a non-empty account
        // UUID, otherwise the default account is used.
        if (accountId == -100L || mailListModuleAdapter.getAccountUUID(accountId).isNotEmpty()) {
            // Virtual folders are kept only when smart folders are on for the account;
            // InvalidFolder always falls back to the default folder.
            if ((!folder.isVirtual || isSmartFolderFeatureActivatedForAccount(getAccountUuid(accountId))) &&
                folder != Folder.InvalidFolder
            ) {
                callback(accountId, folder)
            } else {
                val defaultFolder = mailListModuleAdapter.getDefaultFolder(accountId)
                // The list is switched before the callback so the reload targets the same default
                // folder.
                setList(accountId, defaultFolder)
                callback(accountId, defaultFolder)
            }
        } else {
            // With no default account nothing happens, and the callback is never invoked.
            mailListModuleAdapter.getDefaultAccountId()?.let { defaultAccountId ->
                val defaultFolder = mailListModuleAdapter.getDefaultFolder(defaultAccountId)
                viewModelScope.launch(Dispatchers.Main) {
                    retryFixInvalidFolder(this@MailListFragmentViewModel, defaultAccountId, defaultFolder, callback)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // mailListScope is not tied to viewModelScope, so it is cancelled here.
        mailListScope?.cancel()
        programmaticInboxAdLoaderWrapper.cleanUp()
    }

    suspend fun getDefaultFolder(accountId: Long): Folder {
        return mailListModuleAdapter.getDefaultFolder(accountId)
    }

    fun listScrolled(dy: Int, lastVisibleItemPosition: Int, itemCount: Int) {
        if (
            endlessScrollDecider.shouldLoadMoreMails(
                dy,
                lastVisibleItemPosition,
                itemCount
            )
        ) {
            Timber.i("Reached endless scroll load more point.")

            viewModelScope.launch {
                // No emitted value counts as no indicator; tracking is skipped while one is
                // showing.
                val progressBar = showRefreshIndicatorFlow.firstOrNull() ?: false

                if (!progressBar) {
                    trackerHelper.callTracker(accountId, MailListTrackerSections.LOAD_MORE_MAILS_SCROLL, "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}")
                }
            }

            // Loading more starts at once, without waiting for the tracking coroutine.
            loadMoreMails(false)
        }
    }
}
