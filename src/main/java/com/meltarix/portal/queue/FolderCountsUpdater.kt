package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder

/**
 * Adjusts the stored mail counts of folders optimistically, before the server confirms an
 * operation that moves mails from one folder to another (move, delete, spam). The counts of the
 * folders and of the virtual folders the mails count toward change by the number of mails moved.
 */
class FolderCountsUpdater(
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val virtualFolderCountHelper: VirtualFolderCountHelper
) {

    enum class FolderCountType {
        TOTAL,
        UNREAD
    }

    /**
     * The count change per folder when [mails] leave [sourceFolder] for [destinationFolder]: the
     * source loses them, the destination gains them; a virtual folder a mail counts toward loses
     * it when it leaves a countable folder and gains it when it enters one.
     */
    fun createFolderCountMap(
        sourceFolder: MailFolder?,
        destinationFolder: MailFolder?,
        mails: List<Mail>
    ): MutableMap<Folder, Int> {
        val counts = mutableMapOf<Folder, Int>()
        sourceFolder?.let { counts.add(Folder.ImapFolder(it.id), -mails.size) }
        destinationFolder?.let { counts.add(Folder.ImapFolder(it.id), mails.size) }
        for (mail in mails) {
            sourceFolder?.let { folder ->
                virtualFolderCountHelper.getRelatedVirtualFoldersCombined(mail.mailId, folder.type)
                    .forEach { counts.add(it, -1) }
            }
            destinationFolder?.let { folder ->
                virtualFolderCountHelper.getRelatedVirtualFoldersCombined(mail.mailId, folder.type)
                    .forEach { counts.add(it, 1) }
            }
        }
        return counts
    }

    /**
     * Applies the count changes of [folderCounts] to the stored counts of the given type: those of
     * mail folders as updates queued in [batchOperation], those of virtual folders directly. A
     * count never drops below zero.
     */
    fun addToBatchOperation(
        folderCounts: Map<Folder, Int>,
        batchOperation: MailProviderBatchOperation,
        folderCountType: FolderCountType
    ) {
        for ((folder, change) in folderCounts) {
            if (change == 0) continue
            when (folder) {
                is Folder.ImapFolder -> {
                    val mailFolder = folderRepository.getMailFolder(folder) ?: continue
                    when (folderCountType) {
                        FolderCountType.TOTAL -> batchOperation.updateMessageCount(
                            folder.folderId,
                            (mailFolder.messageCount + change).coerceAtLeast(0L).toInt()
                        )
                        FolderCountType.UNREAD -> batchOperation.updateFolderUnreadCount(
                            folder.folderId,
                            (mailFolder.unreadCount + change).coerceAtLeast(0L)
                        )
                    }
                }
                is Folder.VirtualFolder -> {
                    val entity = virtualFolderRepository.getVirtualFolder(folder)
                    when (folderCountType) {
                        FolderCountType.TOTAL -> virtualFolderRepository.updateTotalMailCount(
                            folder,
                            (entity.totalMailCount + change).coerceAtLeast(0)
                        )
                        FolderCountType.UNREAD -> virtualFolderRepository.updateFolderUnreadCount(
                            folder,
                            (entity.unreadCount + change).coerceAtLeast(0)
                        )
                    }
                }
            }
        }
    }

    private fun MutableMap<Folder, Int>.add(folder: Folder, change: Int) {
        this[folder] = (this[folder] ?: 0) + change
    }
}
