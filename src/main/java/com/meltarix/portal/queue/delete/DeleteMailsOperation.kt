/*
 * Deletes mails in two phases: preQueueStep hides the mails, moves them to the destination folder
 * unless trash is skipped and adjusts folder counts before the server is contacted, and onExecute
 * later runs the server delete command and removes database rows. Both phases first check for a
 * single selected inbox ad, which is removed on its own and bypasses the move, the count update
 * and the server command. Folder count changes are gathered in one shared batch operation that is
 * reset and committed per update. On a FAILED result onError reverses the local steps: it unhides
 * the mails, moves them back to the source folder, publishes an error and applies inverted counts.
 */
package com.meltarix.portal.queue.delete

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.android.mail.types.MailTypes
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.database.MailListItemTypeHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.event.stream.ErrorAppMessageTemplate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.MailOperations

import de.web.mobile.android.mail.R

import timber.log.Timber

/**
 * The deletion of mails consists of two operations that happen in succession.
 * First the mails are marked as hidden in the MailProvider.
 * Afterwards the delete messages command is executed, which deletes the messages on the server,
 * and the mails are removed from the database.
 */
class DeleteMailsOperation(
    data: DeleteMailsOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val mailProviderClient: MailProviderClient,
    private val commandsProvider: CommandsProvider,
    private val inboxAdDeleter: InboxAdDeleter,
    private val preferences: Preferences,
    private val folderCountsUpdater: FolderCountsUpdater,
    private val batchOperation: MailProviderBatchOperation = MailProviderBatchOperation()
) : Operation<DeleteMailsOperationData>(data) {

    override val type: OperationType get() = MailOperations.DELETE

    /**
     * Only a FAILED result is undone; any other result is just logged here.
     */
    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")

        if (operationResult is OperationResult.FAILED) {
            // Clears the hidden flag that preQueueStep set, so the mails show in the list again.
            mailProviderClient.setMessageHidden(data.mailIds.toLongArray(), MailTypes.NOT_HIDDEN)
            // Moves the mails by id back to the source folder; this also runs when skipTrashFolder
            // kept them from being moved in preQueueStep.
            mailProviderClient.moveMessagesById(
                data.accountId,
                data.mailIds.map { it.toString() }.toTypedArray(),
                data.sourceFolderId
            )

            messageDispatcher.publishTemplatedError(
                data.accountId,
                AppMessageLocation.MAIL_LIST,
                ErrorAppMessageTemplate(
                    data.mailIds.size,
                    R.plurals.operation_queue_subject_mail,
                    R.plurals.operation_queue_operation_move,
                    R.string.operation_queue_server_error,
                    R.string.operation_queue_user_action_retry_later,
                )
            )
            // Rollback swaps source and destination folders and flips the sign of the favorites
            // and trash changes, undoing the adjustment made in preQueueStep.
            adaptFolderCountsOptimistically(isRollback = true)
        }
    }

    override fun preQueueStep() {
        // Hiding runs first, so the single inbox ad handled below is hidden as well.
        mailProviderClient.setMessageHidden(data.mailIds.toLongArray(), 1)
        runIfSingleAdSelected {
            inboxAdDeleter.deleteInboxAd(it)
            // Because runIfSingleAdSelected is inline, this return leaves preQueueStep, so an ad
            // gets no move and no count update.
            return
        }
        if (!data.skipTrashFolder) {
            mailProviderClient.moveMessagesById(
                data.accountId,
                data.mailIds.map { it.toString() }.toTypedArray(),
                data.destinationFolderId
            )
        }

        adaptFolderCountsOptimistically()
    }

    /**
     * Reads the mails' virtual folder, unread and starred data, builds total and unread per-folder
     * deltas and commits them in one batch; with isRollback the two folders swap and the favorites
     * and trash deltas change sign.
     */
    private fun adaptFolderCountsOptimistically(isRollback: Boolean = false) {
        // The batch is a field shared by the calls from preQueueStep and onError, so entries left
        // from an earlier call must be cleared first.
        batchOperation.reset()

        val mails = mailProviderClient.getMails(data.mailIds.toLongArray(), RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION)
        val unreadMails = mails.filter { it.isUnread }

        val sourceFolder =
            folderRepository.getMailFolder(
                    Folder.ImapFolder(
                        if (isRollback) data.destinationFolderId else data.sourceFolderId
                    ))
        val destinationFolder =
            folderRepository.getMailFolder(
                    Folder.ImapFolder(
                        if (isRollback) data.sourceFolderId else data.destinationFolderId
                    ))

        // Example: deleting 4 mails with 1 starred, not as rollback, gives favorites -1 and trash
        // +4, because trashMailsCount arrives as -4 and computeTotalCount negates it again.
        val computeTotalCountIn =
            computeTotalCount(
                folderCountsUpdater.createFolderCountMap(sourceFolder, destinationFolder, mails),
                favoriteMailsCount = mails.count { it.isStarred }.invertIfNot(isRollback),
                trashMailsCount = mails.size.invertIfNot(isRollback))
        // Unread counts get only a favorites override; any trash entry here comes from
        // createFolderCountMap alone.
        val computeUnreadCountIn =
            computeUnreadCount(
                folderCountsUpdater.createFolderCountMap(
                    sourceFolder, destinationFolder, unreadMails),
                favoriteMailsCount = unreadMails.count { it.isStarred }.invertIfNot(isRollback)
            )

        folderCountsUpdater.addToBatchOperation(
            computeTotalCountIn,
            batchOperation,
            FolderCountsUpdater.FolderCountType.TOTAL)
        folderCountsUpdater.addToBatchOperation(
            computeUnreadCountIn,
            batchOperation,
            FolderCountsUpdater.FolderCountType.UNREAD)

        batchOperation.commit()
    }

    /**
     * Sets the favorites entry and, unless trash is skipped, the trash entry, replacing whatever
     * createFolderCountMap stored for those folders; a folder not found is left out. The map is
     * changed in place and returned.
     */
    private fun computeTotalCount(
        counts: MutableMap<Folder, Int>,
        favoriteMailsCount: Int,
        trashMailsCount: Int,
    ): Map<Folder, Int> {
        // folder role 9: favorites
        folderRepository.getFolder(data.accountId, FolderTypes.FOLDER_TYPE_FAVORITES)?.let {
            counts[it] = favoriteMailsCount
        }
        if (!data.skipTrashFolder) {
            // folder role 3: trash
            folderRepository.getFolder(data.accountId, FolderTypes.FOLDER_TYPE_TRASH)?.let {
                // Negated because the caller already inverted the sign; outside rollback this
                // yields a positive count for trash.
                counts[it] = -trashMailsCount
            }
        }

        return counts
    }

    private fun computeUnreadCount(
        counts: MutableMap<Folder, Int>,
        favoriteMailsCount: Int,
    ): Map<Folder, Int> {
        // folder role 9: favorites
        folderRepository.getFolder(data.accountId, FolderTypes.FOLDER_TYPE_FAVORITES)?.let {
            counts[it] = favoriteMailsCount
        }

        return counts
    }

    /**
     * Returns FAILED for a missing account or source folder, SUCCESS after an ad or mail delete,
     * and for a QueueException either FAILED or RETRY, chosen by isPermanentFailure.
     */
    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId)
        account?.let {
            runIfSingleAdSelected {
                // An inbox ad is removed from the database by its uid, with no server command.
                mailRepository.deleteMailsByRemoteUids(listOf(it.uid))
                return OperationResult.SUCCESS()
            }

            try {
                val sourceFolder = folderRepository.getMailFolder(Folder.ImapFolder(data.sourceFolderId))
                if (sourceFolder == null) {
                    return OperationResult.FAILED("Folder was null or was FOLDER_ID_INVALID")
                } else {
                    executeDelete(sourceFolder, it)
                    return OperationResult.SUCCESS()
                }
            } catch (e: QueueException) {
                return if (e.isPermanentFailure) {
                    OperationResult.FAILED("Could not delete mails", e)
                } else {
                    // The third argument comes from OperationHelper.shouldScheduleForInternet and
                    // is derived from the caught exception.
                    OperationResult.RETRY(
                        "Could not delete mails currently will retry", e, OperationHelper.shouldScheduleForInternet(e)
                    )
                }
            }
        }

        return OperationResult.FAILED("Account is null")
    }

    /**
     * Outbox mails are only deleted from the database; for any other folder, remote uids go
     * through the server delete command and local-only uids are deleted from the database.
     */
    private fun executeDelete(
        sourceFolder: MailFolder,
        account: Account
    ) {
        when {
            sourceFolder.type == FolderTypes.FOLDER_TYPE_OUTBOX -> {
                mailRepository.deleteMailsByIds(data.mailIds)
            }
            else -> {
                // mails are moved to trash unless they already are in folder type 3 or 5 or trash is skipped
                val moveToTrash =
                    (sourceFolder.type != FolderTypes.FOLDER_TYPE_TRASH) and
                            (sourceFolder.type != FolderTypes.FOLDER_TYPE_SPAM) and
                            !data.skipTrashFolder

                val mails = mailProviderClient.getMails(data.mailIds.toLongArray())
                // Reloads the mails to read their uids for the command.
                val mailsUids = mails.map { it.uid }

                // uids with the K9LOCAL: prefix only exist locally
                val (localUids, mailUids) = mailsUids.partition { it.startsWith("K9LOCAL:") }

                // Skipped when all uids are local, so no server command is sent for them.
                if (mailUids.isNotEmpty()) {
                    commandsProvider.getDeleteMessagesCommand(account, mailUids, moveToTrash).doCommand()
                    // When moving to trash the rows are kept here; only a delete without trash
                    // removes them by uid.
                    if (!moveToTrash) {
                        mailRepository.deleteMailsByRemoteUids(mailUids)
                    }
                }

                if (localUids.isNotEmpty()) {
                    mailRepository.deleteMailsByRemoteUids(localUids)
                }
            }
        }
    }

    /**
     * Runs block only when exactly one mail id is given and that mail exists and is an inbox ad;
     * being inline lets a return inside block leave the caller.
     */
    private inline fun runIfSingleAdSelected(block: (Mail) -> Unit) {
        if (data.mailIds.size != 1) {
            return
        }

        mailRepository.getMailBlocking(data.mailIds.first())?.let { mailEntity ->
            if (MailListItemTypeHelper.isInboxAd(mailEntity)) {
                block(mailEntity)
            }
        }
    }
}
