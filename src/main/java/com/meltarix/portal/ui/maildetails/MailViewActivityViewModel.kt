package com.meltarix.portal.ui.maildetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.toMailList
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.search.SearchRepo
import com.meltarix.portal.util.OpenedFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The mails the mail view pages through: those of the list the mail was opened from (a folder
 * with its filters, a search, or a fixed set of mails), so the user can swipe to the neighbours.
 * A mail that isn't (or no longer) in that list is shown alone.
 */
class MailViewActivityViewModel(
    private val mailListRepository: MailListRepository,
    private val searchRepo: SearchRepo,
    private val tracker: MailModuleTracker,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val preferences: Preferences,
    accountId: Long,
    accountUuid: String?,
    val initialMailId: Long,
    val parentFolder: Folder,
    private val parentFolderType: Int,
    private val filters: Set<MailFilter>,
    private val searchQuery: String?,
    private val mailUuids: List<String>?,
    val openedFrom: OpenedFrom
) : ViewModel() {

    /**
     * The account given by uuid wins over the id, as the uuid names it for good.
     */
    val accountId: Long = accountUuid?.let { preferences.getAccount(it)?.id } ?: accountId

    val mailsLiveData: LiveData<List<Mail>> = flow { emitAll(mailsFlow()) }
        .map { withInitialMail(it).toMailList() }
        .asLiveData()

    private var currentPosition = -1

    private suspend fun mailsFlow(): Flow<List<MailListEntity>> = when {
        mailUuids != null -> mailListRepository.getVisibleMailsFlowByRemoteMailUids(mailUuids)
        searchQuery != null ->
            if (searchRepo.isFullTextSearchFeatureEnabled(accountId)) {
                mailListRepository.getVisibleMailsFlowForFullTextSearch(accountId, searchQuery)
            } else {
                mailListRepository.getVisibleMailsFlowForSearchQuery(accountId, searchQuery)
            }
        parentFolder is Folder.VirtualFolder -> virtualFolderMailsFlow(parentFolder)
        parentFolder is Folder.ImapFolder -> when (parentFolderType) {
            FOLDER_TYPE_FAVORITES -> mailListRepository.getVisibleMailsFlowForFavoritesFolder(accountId, filters)
            FOLDER_TYPE_UNIFIED_INBOX -> mailListRepository.getVisibleUnifiedInboxMailsFlow(filters)
            else -> mailListRepository.getVisibleMailsFlowByFolder(parentFolder, filters)
        }
        else -> flowOf(emptyList())
    }

    private suspend fun virtualFolderMailsFlow(folder: Folder.VirtualFolder): Flow<List<MailListEntity>> {
        val type = withContext(Dispatchers.IO) { virtualFolderRepository.getVirtualFolder(folder) }.type
        return if (type == VIRTUAL_FOLDER_TYPE_GENERAL) {
            mailListRepository.getVisibleMailsFlowForGeneral(accountId, folder, filters)
        } else {
            mailListRepository.getVisibleMailsFlowForSmartFolder(accountId, folder, filters)
        }
    }

    private suspend fun withInitialMail(mails: List<MailListEntity>): List<MailListEntity> {
        if (mails.any { it.id == initialMailId }) {
            return mails
        }
        return withContext(Dispatchers.IO) {
            val uids = mailListRepository.mailDao().getMailUidsByIds(listOf(initialMailId))
            if (uids.isEmpty()) emptyList() else mailListRepository.getMailsByUuid(uids)
        }
    }

    /**
     * Tracks the swipe from one mail to its neighbour; the first page shown is no swipe.
     */
    fun onPageSelected(position: Int) {
        if (currentPosition != -1 && position != currentPosition) {
            tracker.callTracker(
                accountId,
                if (position > currentPosition) {
                    MailTrackerSections.MAILVIEW_SWIPE_TO_NEXT_MAIL
                } else {
                    MailTrackerSections.MAILVIEW_SWIPE_TO_PREVIOUS_MAIL
                }
            )
        }
        currentPosition = position
    }

    private companion object {
        const val FOLDER_TYPE_FAVORITES = FolderTypes.FOLDER_TYPE_FAVORITES
        const val FOLDER_TYPE_UNIFIED_INBOX = FolderTypes.FOLDER_TYPE_UNIFIED_INBOX
        const val VIRTUAL_FOLDER_TYPE_GENERAL = "general"
    }
}
