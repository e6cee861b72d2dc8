/*
 * Marks mails as spam or moves them out of spam, in two phases. Before queueing, preQueueStep
 * checks the account and spam folder, adjusts the local folder counts and moves the mails locally
 * into the spam folder or the inbox. onExecute then sends the matching server commands and returns
 * SUCCESS, FAILED or RETRY according to the QueueException. onError acts only on FAILED results:
 * it reverses the local counts and move when both folders resolve, and publishes an error message
 * chosen by the exception's cause. One batchOperation instance is reset and committed on every
 * count adjustment, forward or rollback.
 */
package com.meltarix.portal.queue.setspam

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.rest.FolderNotFoundException
import com.meltarix.portal.core.Flag
import com.meltarix.portal.core.controller.rest.CommandsProvider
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
 * batchOperation lives as long as the operation and is reused by every count adjustment, so each
 * use starts with a reset.
 */
class SetSpamOperation(
    data: SetSpamOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val mailProviderClient: MailProviderClient,
    private val preferences: Preferences,
    private val commandsProvider: CommandsProvider,
    private val folderCountsUpdater: FolderCountsUpdater,
    private val batchOperation: MailProviderBatchOperation = MailProviderBatchOperation()
) : Operation<SetSpamOperationData>(data) {

    override val type: OperationType
        get() = MailOperations.SET_SPAM

    /**
     * Every check here throws OperationQueueException before any local state changes. The counts
     * and the local move happen only after the account, non-empty uids, spam folder availability
     * and target folder are all confirmed.
     */
    override fun preQueueStep() {
        val accountId = data.accountId
        val mailUids = data.mailUids

        val account = preferences.getAccount(accountId)
            ?: throw OperationQueueException("Account with id: $accountId could not be found")

        // An empty uid list fails here, as does an account without a spam folder, e.g. the unified
        // account or a spam folder name of -NONE- in any letter case.
        if (mailUids.isEmpty() || !isSpamFolderAvailable(account)) {
            throw OperationQueueException(
                "Either the mailUids is empty or there is no spam folder for this account, " +
                    "pre queue step failed"
            )
        }

        // The target is looked up by folder type for this account: the spam folder when isSpam is
        // set, otherwise the inbox.
        val targetFolder = folderRepository.getMailFolder(
            account.uuid,
            if (data.isSpam) SPAM_FOLDER_TYPE else DEFAULT_FOLDER_TYPE
        )
        if (targetFolder != null) {
            // Counts are adjusted before the local move; onError runs the same adjustment with
            // isRollback = true to reverse it.
            adaptFolderCountsOptimistically()
            mailRepository.moveMessages(
                account.uuid,
                mailUids,
                targetFolder.toImapFolder()
            )
        } else {
            throw OperationQueueException("Target folder for the move was null, pre queue step failed")
        }
    }

    // On rollback the counts are moved from the destination folder back to the source folder
    private fun adaptFolderCountsOptimistically(isRollback: Boolean = false) {
        // Reset first because the same batch object serves both the forward adjustment and the
        // rollback.
        batchOperation.reset()
        val mailJpaObjects = mailProviderClient.getMails(
            data.accountId,
            data.mailUids,
            RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION
        )

        // All fetched mails feed the TOTAL pass and only unread ones feed the UNREAD pass; e.g. 5
        // mails with 2 unread give the TOTAL pass all 5 and the UNREAD pass those 2.
        val unreadMails = mailJpaObjects.filter { it.isUnread }

        // For a rollback the two ids swap, so counts flow from the destination back to the source;
        // either lookup may yield null, which is passed on unchanged.
        val sourceFolder = folderRepository.getMailFolder(
            Folder.ImapFolder(if (isRollback) data.destinationFolderId else data.sourceFolderId)
        )
        val destinationFolder = folderRepository.getMailFolder(
            Folder.ImapFolder(if (isRollback) data.sourceFolderId else data.destinationFolderId)
        )

        computeNewFolderCount(sourceFolder, destinationFolder, FolderCountsUpdater.FolderCountType.TOTAL, mailJpaObjects)
        computeNewFolderCount(sourceFolder, destinationFolder, FolderCountsUpdater.FolderCountType.UNREAD, unreadMails)

        // Both count types are applied together in this one commit.
        batchOperation.commit()
    }

    /**
     * Builds a per-folder count map for the moved mails and queues it into the shared batch under
     * the given count type; the caller commits it.
     */
    private fun computeNewFolderCount(
        sourceFolder: MailFolder?,
        destFolder: MailFolder?,
        folderCountType: FolderCountsUpdater.FolderCountType,
        movedMailSelection: List<Mail>
    ) {
        val folderCountMap = folderCountsUpdater.createFolderCountMap(sourceFolder, destFolder, movedMailSelection)
        folderCountsUpdater.addToBatchOperation(folderCountMap, batchOperation, folderCountType)
    }

    /**
     * Sends the server side of the change. A missing account or target folder gives FAILED without
     * an exception; a QueueException gives FAILED when permanent, otherwise RETRY.
     */
    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId)
            ?: return OperationResult.FAILED("Account is null")

        return try {
            val targetFolder = folderRepository.getMailFolder(
                account.uuid,
                if (data.isSpam) SPAM_FOLDER_TYPE else DEFAULT_FOLDER_TYPE
            )
            if (targetFolder != null) {
                executeCommands(account, targetFolder)
                // Reached only when executeCommands did not throw; the target folder's last-sync
                // value is then reset to 0.
                folderRepository.updateFolderLastSync(
                    targetFolder.toImapFolder(),
                    0L
                )
                OperationResult.SUCCESS()
            } else {
                OperationResult.FAILED(MISSING_FOLDER_ERROR_MESSAGE)
            }
        } catch (queueException: QueueException) {
            if (queueException.isPermanentFailure) {
                OperationResult.FAILED(ERROR_MESSAGE, queueException)
            } else {
                // The last argument is false only when the failure's cause is a LoginException.
                OperationResult.RETRY(RETRY_ERROR_MESSAGE, queueException, queueException.cause !is LoginException)
            }
        }
    }

    /**
     * Marking as spam needs one command; unmarking needs a server move to the target folder
     * followed by a flag command.
     */
    private fun executeCommands(account: Account, targetFolder: MailFolder) {
        if (data.isSpam) {
            commandsProvider.getMarkAsSpamCommand(account, data.mailUids.toList()).doCommand()
        } else {
            commandsProvider.getMoveMessagesCommand(
                account.uuid,
                targetFolder.id,
                data.mailUids.toList()
            ).doCommand()
            // data.isSpam is always false in this branch, so the spam flag is sent with false for
            // the listed uids.
            commandsProvider.getSetFlagCommand(
                account,
                data.isSpam,
                Flag.EINEUNDEINS_SPAM,
                data.mailUids
            ).doCommand()
        }
    }

    /**
     * Only a FAILED result triggers the local rollback and the user message; any other result is
     * just logged.
     */
    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
        if (operationResult is OperationResult.FAILED) {
            val targetFolder: MailFolder?
            val sourceFolder: MailFolder?
            if (data.isSpam) {
                targetFolder = folderRepository.getMailFolder(Folder.ImapFolder(data.sourceFolderId))
                sourceFolder = folderRepository.getMailFolder(data.accountId, SPAM_FOLDER_TYPE)
            } else {
                sourceFolder = folderRepository.getMailFolder(Folder.ImapFolder(data.sourceFolderId))
                targetFolder = folderRepository.getMailFolder(data.accountId, SPAM_FOLDER_TYPE)
            }

            // The local rollback runs only when both folders resolve; the error message below is
            // published either way.
            if (targetFolder != null && sourceFolder != null) {
                // Move the messages back to where they were before the operation.
                adaptFolderCountsOptimistically(true)
                mailProviderClient.moveMessages(data.accountId, data.mailUids, targetFolder.id)
            }

            // The message follows the exception: a QueueException caused by
            // FolderNotFoundException gives folder-not-found, any other QueueException a server
            // error, and anything else, including no exception, a network error.
            val operationException = operationResult.exception

            // Report to the user why the operation failed
            if (operationException is QueueException) {
                val cause = operationException.cause
                if (cause is FolderNotFoundException) {
                    messageDispatcher.publishTemplatedError(
                        data.accountId,
                        AppMessageLocation.MAIL_LIST,
                        ErrorAppMessageTemplate(
                            data.mailUids.size,
                            R.plurals.operation_queue_subject_mail,
                            R.plurals.operation_queue_operation_set_spam,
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
                            R.plurals.operation_queue_operation_set_spam,
                            R.string.operation_queue_server_error,
                            R.string.operation_queue_user_action_retry_later
                        )
                    )
                }
            } else {
                messageDispatcher.publishTemplatedError(
                    data.accountId,
                    AppMessageLocation.MAIL_LIST,
                    ErrorAppMessageTemplate(
                        data.mailUids.size,
                        R.plurals.operation_queue_subject_mail,
                        R.plurals.operation_queue_operation_set_spam,
                        R.string.operation_queue_network_error,
                        R.string.operation_queue_user_action_retry_later
                    )
                )
            }
        }
    }

    /**
     * False for the unified account id, and for accounts whose spam folder name equals -NONE-
     * ignoring case.
     */
    private fun isSpamFolderAvailable(account: Account): Boolean {
        return (UNIFIED_INBOX_ID != account.uuid) &&
            !NONE.equals(account.spamFolderName, true)
    }

    companion object {

        private const val ERROR_MESSAGE = "Could not mark mails as spam"
        private const val MISSING_FOLDER_ERROR_MESSAGE = "Target folder doesn't exist"
        private const val RETRY_ERROR_MESSAGE = "Could not mark mails as spam, retrying later"

        /**
         * Account uuid that isSpamFolderAvailable treats as having no spam folder.
         */
        private const val UNIFIED_INBOX_ID = "com.meltarix.portal.ui.database.MailProvider.unified_account"
        private const val NONE = "-NONE-"

        // Special folder types used to look up the target folder of the move
        private const val SPAM_FOLDER_TYPE = FolderTypes.FOLDER_TYPE_SPAM
        private const val DEFAULT_FOLDER_TYPE = FolderTypes.FOLDER_TYPE_INBOX
    }
}
