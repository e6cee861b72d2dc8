/*
 * Moves mails to another folder, first locally and then on the server. preQueueStep shifts the
 * folder counts and moves the mails in the local repository right away. onExecute then sends the
 * move command and maps its outcome to SUCCESS, FAILED or RETRY. When onError receives a FAILED
 * result, it reverts the count shift, moves the mails back to the source folder and publishes an
 * error message. Both count adjustments share one MailProviderBatchOperation, which is reset and
 * committed on each adjustment.
 */
package com.meltarix.portal.queue.move

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.mail.rest.CommandResult
import com.meltarix.portal.commands.mail.rest.FolderNotFoundException
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageCategory
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.event.stream.ErrorAppMessageTemplate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.MailOperations

import de.web.mobile.android.mail.R

import timber.log.Timber

class MoveMailsOperation(
    data: MoveMailsOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val commandsProvider: CommandsProvider,
    private val mailProviderClient: MailProviderClient,
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val preferences: Preferences,
    private val folderCountsUpdater: FolderCountsUpdater,
    private val batchOperation: MailProviderBatchOperation = MailProviderBatchOperation()

) : Operation<MoveMailsOperationData>(data) {

    override val type: OperationType
        get() = MailOperations.MOVE

    override fun preQueueStep() {
        val mailUids = data.mailUids.toTypedArray()
        // A missing account throws before any count or folder change is made.
        val account = preferences.getAccount(data.accountId)
            ?: throw OperationQueueException("Account with id: " + data.accountId + " could not be found")

        // Counts are shifted before the local move, reading the mails by UID with the
        // virtual-folder projection.
        adaptFolderCountsOptimistically(true)

        mailRepository.moveMessages(account.uuid, mailUids, Folder.ImapFolder(data.destinationFolderId))
    }

    // Shifts total and unread counts between source and destination folder; false reverts the shift
    private fun adaptFolderCountsOptimistically(forward: Boolean) {
        // The same batch instance serves both the forward and the reverting adjustment. It is
        // reset before new entries are added and committed once both count types are in.
        batchOperation.reset()

        val changedMails = mailProviderClient.getMails(data.accountId, data.mailUids.toTypedArray(), RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION)
        // TOTAL is adjusted by every moved mail and UNREAD only by the unread ones. Moving 5 mails
        // of which 2 are unread passes 5 mails for TOTAL and 2 for UNREAD.
        val unreadMails = changedMails.filter(Mail::isUnread)

        // Either lookup may yield null, and the values go on to createFolderCountMap as they are.
        val sourceFolder = folderRepository.getMailFolder(Folder.ImapFolder(data.sourceFolderId))
        val destinationFolder = folderRepository.getMailFolder(Folder.ImapFolder(data.destinationFolderId))

        computeNewFolderCount(sourceFolder, destinationFolder, FolderCountsUpdater.FolderCountType.TOTAL, changedMails, forward)
        computeNewFolderCount(sourceFolder, destinationFolder, FolderCountsUpdater.FolderCountType.UNREAD, unreadMails, forward)

        batchOperation.commit()
    }

    private fun computeNewFolderCount(
        sourceFolder: MailFolder?,
        destFolder: MailFolder?,
        folderCountType: FolderCountsUpdater.FolderCountType,
        movedMailSelection: List<Mail>,
        calculateForDestinationFolder: Boolean
    ) {
        // With forward true, the map is built from source to destination. With false, the two are
        // swapped, so a rollback runs the same counts from destination back to source.
        val folderCountMap = folderCountsUpdater.createFolderCountMap(
            if (calculateForDestinationFolder) sourceFolder else destFolder,
            if (calculateForDestinationFolder) destFolder else sourceFolder,
            movedMailSelection)
        folderCountsUpdater.addToBatchOperation(folderCountMap, batchOperation, folderCountType)
    }

    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")

        // Only QueueException is caught here; other exceptions leave this method.
        return try {
            val result = commandsProvider.getMoveMessagesCommand(account.uuid, data.destinationFolderId, data.mailUids).doCommand()
            // A partial success still counts as SUCCESS, so no rollback happens, and the user only
            // gets an info message in the mail list.
            if (result == CommandResult.PARTIAL_SUCCESS) {
                dispatchPartialSuccessMessage()
            }
            OperationResult.SUCCESS()
        } catch (exception: QueueException) {
            // Permanent failures become FAILED, which onError rolls back. Other failures become
            // RETRY, with the scheduling flag taken from
            // OperationHelper.shouldScheduleForInternet.
            if (exception.isPermanentFailure) {
                OperationResult.FAILED("Could not move mails", exception)
            } else {
                OperationResult.RETRY("Could not move mails currently will retry", exception, OperationHelper.shouldScheduleForInternet(exception))
            }
        }
    }

    private fun dispatchPartialSuccessMessage() {
        messageDispatcher.publish(
            data.accountId,
            AppMessageLocation.MAIL_LIST,
            AppMessageCategory.INFO,
            R.string.operation_queue_operation_partially_failed_info_message
        )
    }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
        // RETRY results leave the optimistic counts and the local move in place.
        if (operationResult is OperationResult.FAILED) {
            adaptFolderCountsOptimistically(false)
            mailProviderClient.moveMessages(data.accountId, data.mailUids.toTypedArray(), data.sourceFolderId)
            // A FolderNotFoundException as the cause picks the folder-not-found message. Every
            // other failure gets the server-error text with a retry-later hint. Both templates
            // count the mails by mailUids.size for the plurals.
            if (operationResult.exception is QueueException && (operationResult.exception as QueueException).cause is FolderNotFoundException) {
                messageDispatcher.publishTemplatedError(
                    data.accountId,
                    AppMessageLocation.MAIL_LIST,
                    ErrorAppMessageTemplate(
                        data.mailUids.size,
                        R.plurals.operation_queue_subject_mail,
                        R.plurals.operation_queue_operation_move,
                        R.string.operation_queue_folder_not_found_error,
                        R.string.operation_queue_user_action_folder_not_found
                    )
                )
            } else {
                messageDispatcher.publishTemplatedError(
                    data.accountId,
                    AppMessageLocation.MAIL_LIST,
                    ErrorAppMessageTemplate(
                        data.mailUids.size,
                        R.plurals.operation_queue_subject_mail,
                        R.plurals.operation_queue_operation_move,
                        R.string.operation_queue_server_error,
                        R.string.operation_queue_user_action_retry_later
                    )
                )
            }
        }
    }

}
