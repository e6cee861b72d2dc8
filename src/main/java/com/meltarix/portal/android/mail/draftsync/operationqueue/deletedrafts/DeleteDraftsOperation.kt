/*
 * Runs a queued deletion of several drafts of one account through DraftRepo and turns the outcome
 * into an OperationResult. onExecute does the whole job. If DraftRepo.executeDeleteDraft throws
 * DraftSyncException or LoginException, the drafts are set not hidden again and FAILED is
 * returned. onError only logs the exception the result carries.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperations
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationResult.FAILED
import com.meltarix.portal.android.mail.operationqueue.OperationResult.SUCCESS
import com.meltarix.portal.android.mail.operationqueue.OperationType

import timber.log.Timber

class DeleteDraftsOperation(data: DeleteDraftsOperationData, private val draftRepo: DraftRepo) :
    Operation<DeleteDraftsOperationData>(
        data
    ) {

    override val type: OperationType
        get() = DraftOperations.DELETE_DRAFT

    //not used
    override fun preQueueStep() {

    }

    /**
     * The only exceptions caught are DraftSyncException and LoginException; anything else thrown
     * by the repo leaves this method unhandled.
     */
    override fun onExecute(): OperationResult {
        try {
            // An account id of 0 or below fails at once without calling the repo. For example,
            // accountId 0 returns FAILED and the drafts stay as they are.
            if (data.accountId < 1) {
                return FAILED("Invalid account id in data $data")
            }
            draftRepo.executeDeleteDraft(data.draftIds, data.accountId)
            return SUCCESS()
        } catch (e: DraftSyncException) {
            Timber.e(e, "DeleteDraftsOperation failed")
            // The deletion did not complete, so the drafts are set not hidden again and can show
            // up for the user.
            draftRepo.setDraftItemNotHidden(data.draftIds, data.accountId)
            // The DraftSyncException is wrapped in an OperationQueueException, so onError can log
            // its stack trace.
            return FAILED("DeleteDraftsOperation failed",
                OperationQueueException("DeleteDraftException", e)
            )
        } catch (e: LoginException) {
            Timber.wtf(e, "DeleteDraftsOperation failed because of LoginException")
            draftRepo.setDraftItemNotHidden(data.draftIds, data.accountId)
            // Unlike the DraftSyncException branch, this FAILED carries no exception, so onError
            // logs without a throwable.
            return FAILED("LoginException while deleting drafts")
        }

    }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
    }
}
