/*
 * Runs the clear-new command for one account and folder and turns its outcome into an
 * OperationResult for the queue. A non-success command result and a permanent QueueException both
 * give FAILED. Any other QueueException gives RETRY.
 */
package com.meltarix.portal.queue.clearnew

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.mail.rest.CommandResult
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.queue.MailOperations
import timber.log.Timber

class ClearNewOperation(data: ClearNewOperationData, private val commandsProvider: CommandsProvider):
    Operation<ClearNewOperationData>(data) {

    override val type: OperationType
        get() = MailOperations.CLEAR_NEW

    @Throws(CommandException::class)
    override fun onExecute(): OperationResult {
        try {
            // Only QueueException is caught here, so a CommandException from doCommand propagates
            // to the caller, as @Throws declares.
            val result = commandsProvider.getClearNewCommand(data.accountUuId, data.sourceFolderId).doCommand()
            return if (result == CommandResult.SUCCESS) {
                OperationResult.SUCCESS()
            } else {
                // A non-success result fails without an exception attached, so onError logs it
                // with a null throwable.
                OperationResult.FAILED("Could not clear the new status of mails in virtual folder with id: ${data.sourceFolderId}")
            }
        } catch (e: QueueException) {
            // A permanent failure becomes FAILED, and any other case becomes RETRY, with
            // OperationHelper deciding whether to wait for connectivity.
            return if (e.isPermanentFailure) {
                OperationResult.FAILED(
                    "Could not clear the new status of mails in virtual folder with id: ${data.sourceFolderId}",
                    e
                )
            } else {
                OperationResult.RETRY(
                    message = "Could not clear the new status of mails, will retry",
                    exception = e,
                    waitForInternet = OperationHelper.shouldScheduleForInternet(e)
                )
            }
        }
    }

    override fun onError(operationResult: OperationResult) {
        // Logs the failure at info level with the result's exception.
        Timber.i(operationResult.exception, "Operation failed")
    }

    /**
     * No work is needed before this operation is queued.
     */
    override fun preQueueStep() {
        // ignore
    }
}
