/*
 * Empties a spam or trash folder as a queued operation. Before queuing, preQueueStep flags the
 * folder's mails through setMessageHidden. onExecute then asks EmptySpamOrTrashFolderUseCase to
 * empty that folder type for the account. A QueueException becomes FAILED or RETRY depending on
 * isPermanentFailure. When the result is FAILED, onError clears the hidden flag on the same
 * query's mails and publishes an error message to the mail list.
 */
package com.meltarix.portal.queue.emptyfolder

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationResult.FAILED
import com.meltarix.portal.android.mail.operationqueue.OperationResult.RETRY
import com.meltarix.portal.android.mail.operationqueue.OperationResult.SUCCESS
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.android.mail.types.MailTypes
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.event.stream.ErrorAppMessageTemplate
import com.meltarix.portal.queue.MailOperations

import de.web.mobile.android.mail.R

import timber.log.Timber

class EmptyFolderOperation(data: EmptyFolderOperationData,
                           private val messageDispatcher: AppMessageDispatcher,
                           private val emptySpamOrTrashFolderUseCase: EmptySpamOrTrashFolderUseCase,
                           private val mailProviderClient: MailProviderClient) : Operation<EmptyFolderOperationData>(data) {

    override val type get() = MailOperations.EMPTY_FOLDER

    override fun preQueueStep() {
        val sourceFolderId = data.sourceFolderId
        val accountId = data.accountId
        // This is the same query and arguments that onError uses. Both steps therefore select the
        // same mails as long as the folder content has not changed in between.
        val mailsToBeHidden: List<Mail> = mailProviderClient.getMails(sourceFolderId, accountId, false, true)
        val mailIdsToBeHidden: LongArray = mailsToBeHidden.map { it.id }.toLongArray()
        // This runs before the server call, so the mails are flagged as soon as the operation is
        // queued. Only a FAILED result later resets the flag.
        mailProviderClient.setMessageHidden(mailIdsToBeHidden, 1)
    }

    @Throws(CommandException::class)
    override fun onExecute(): OperationResult {
        return try {
            // only the spam (5) and trash (3) folder types can be emptied
            if (data.folderType == FolderTypes.FOLDER_TYPE_SPAM || data.folderType == FolderTypes.FOLDER_TYPE_TRASH) {
                emptySpamOrTrashFolderUseCase.emptySpamOrTrash(data.accountId, data.folderType)
                SUCCESS()
            } else {
                // A wrong folder type fails without carrying an exception. So if onError sees this
                // result, its type check falls to the else branch.
                FAILED("Could delete mails because of wrong folder type")
            }
        } catch (queueException: QueueException) {
            // Permanent failures are not retried. Every other QueueException becomes RETRY, with
            // the third argument taken from OperationHelper.shouldScheduleForInternet.
            if (queueException.isPermanentFailure) {
                FAILED("Could delete mails", queueException)
            } else {
                RETRY("Could delete mails currently will retry", queueException, OperationHelper.shouldScheduleForInternet(queueException))
            }
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.i(operationResult.exception, "Operation failed")
        // Results other than FAILED leave the mails flagged as set in preQueueStep.
        if (operationResult is FAILED) {
            val mailsToBeHidden: List<Mail> = mailProviderClient.getMails(data.sourceFolderId, data.accountId, false, true)
            val mailIdsToBeHidden: LongArray = mailsToBeHidden.map { it.id }.toLongArray()
            mailProviderClient.setMessageHidden(mailIdsToBeHidden, MailTypes.NOT_HIDDEN)

            // The error text depends only on whether the result carries a QueueException. A result
            // with no exception, such as the folder type check produces, takes the second branch.
            if (operationResult.exception is QueueException) {
                messageDispatcher.publishTemplatedError(data.accountId, AppMessageLocation.MAIL_LIST, ErrorAppMessageTemplate(
                        1,
                        subject = R.plurals.operation_queue_subject_folder,
                        operation = R.plurals.operation_queue_operation_empty,
                        errorMessage = R.string.operation_queue_server_error,
                        userAction = R.string.operation_queue_user_action_retry_later))
            } else {
                messageDispatcher.publishTemplatedError(data.accountId, AppMessageLocation.MAIL_LIST, ErrorAppMessageTemplate(
                        1,
                        subject = R.plurals.operation_queue_subject_folder,
                        operation = R.plurals.operation_queue_operation_empty,
                        errorMessage = R.string.operation_queue_network_error,
                        userAction = R.string.operation_queue_user_action_retry_later))
            }
        }
    }

}
