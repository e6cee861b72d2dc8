package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

/**
 * Provides the categorised inbox folders of an account. It reads the smart inbox
 * [VirtualFolderEntity]s from the database and maps each of them to a MailListVirtualFolderItem.
 */
class OneInboxMailListRepo(
    private val virtualFolderRepository: VirtualFolderRepository,
    private val preferences: Preferences,
    private val categoryNavigationHelper: CategoryNavigationHelper
) {

    // folder types of the smart inbox categories
    private val listOfSmartInboxFolderTypes = listOf(FolderTypes.FOLDER_TYPE_NEWSLETTER, FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA, FolderTypes.FOLDER_TYPE_ORDERS, FolderTypes.FOLDER_TYPE_CONTRACTS)

    /**
     * Returns a flow of the sorted list of mail list virtual folder items of the given account,
     * or a flow of an empty list if the account does not exist.
     */
    public fun getMailListFoldersFlow(accountId: Long): Flow<List<MailListVirtualFolderItem>> {

        // A missing account yields a single empty list instead of an error or a never-ending flow.
        val account = preferences.getAccount(accountId)

        return account?.let { nnAccount ->

            val isOneInboxVisible = nnAccount.isOneInboxActive &&
                nnAccount.isOneInboxChosen && nnAccount.isCategoryNavigationExpanded

            // transformLatest cancels the combined sender flows of the previous folder list
            // whenever the folder list changes, so stale folders stop emitting.
            getVirtualSmartInboxFoldersFlow(nnAccount)
                .transformLatest { smartInboxFolders ->

                    // combine emits only after every folder flow has emitted once, and never for
                    // no flows: with no smart inbox folders an empty list is emitted here.
                    if (smartInboxFolders.isEmpty()) emit(emptyList()) else
                    emitAll(combine(virtualFoldersFlows(smartInboxFolders, isOneInboxVisible)) {
                        it.sortedWith(VirtualFolderTypeComparator.virtualFolderComparator)
                    })
                }
        } ?: flowOf(emptyList())
    }

    /**
     * Returns a list of Flow<MailListVirtualFolderItem> which represent the mail list categorised inboxes
     * @param smartInboxFolders the list of smart inbox virtual folders
     * @param isOneInboxVisible true if the one inbox category navigation is active, chosen and expanded
     */
    private fun virtualFoldersFlows(
        smartInboxFolders: List<VirtualFolderEntity>,
        isOneInboxVisible: Boolean
    ): List<Flow<MailListVirtualFolderItem>> {

        return smartInboxFolders.map { smartInboxFolder ->

            virtualFolderRepository.getMailsSenders(
                smartInboxFolder.toVirtualFolder(),
                true,
                true,
                smartInboxFolder.newMessages
            ).transform {

                // without new mail senders, fall back to the senders of older mails
                val signatures = if (it.isEmpty()) {
                    // Only the first value of the older senders is taken, so later changes to
                    // older mails do not re-emit this item until new-mail senders change.
                    virtualFolderRepository.getMailsSenders(
                        smartInboxFolder.toVirtualFolder()
                    ).first()
                } else {
                    it
                }

                // Exactly one of the two sender lists is filled: new senders when present,
                // otherwise the older ones.
                val virtualFolderItem = MailListVirtualFolderItem(
                    folderId = smartInboxFolder.id,
                    folderType = FolderTypes.convertVirtualFolderTypeToFolderType(
                        smartInboxFolder.type
                    ),
                    folderName = smartInboxFolder.name,
                    newMailsSenders = it,
                    readMailsSenders = if (it.isNotEmpty()) emptyList() else signatures,
                    isVisible = isOneInboxVisible,
                    newMessages = smartInboxFolder.newMessages
                )

                // The new label is shown exactly when the folder has new-mail senders, and is
                // updated on every emission.
                categoryNavigationHelper.setNewLabelVisibility(
                    Folder.VirtualFolder(virtualFolderItem.folderId),
                    virtualFolderItem.newMailsSenders.isNotEmpty()
                )

                emit(virtualFolderItem)
            }
        }
    }

    private fun getVirtualSmartInboxFoldersFlow(account: Account): Flow<List<VirtualFolderEntity>> {

        // The database type is converted before matching because the list holds folder types, not
        // virtual folder types.
        return virtualFolderRepository.getVirtualFoldersFlow(account.uuid).filterIterable {

            listOfSmartInboxFolderTypes.contains(
                FolderTypes.convertVirtualFolderTypeToFolderType(it.type)
            )
        }
    }
}
