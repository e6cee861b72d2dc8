/*
 * Runs a queued upload of one draft revision through DraftRepo.uploadDraft. The repo's
 * UploadDraftResult maps one to one onto SUCCESS, RETRY or FAILED. Exceptions are sorted by cause:
 * a network IOException resets the revision to PENDING and retries, and a LoginException marks
 * AUTHORIZATION_ERROR and retries. Any other DraftSyncException returns FAILED with a wrapped
 * exception, and onError then sets GENERIC_ERROR.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftRepo.UploadDraftResult
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperations
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationResult.FAILED
import com.meltarix.portal.android.mail.operationqueue.OperationResult.RETRY
import com.meltarix.portal.android.mail.operationqueue.OperationResult.SUCCESS
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.core.restmail.SmartDriveAttachmentException

import java.io.FileNotFoundException
import java.io.IOException

import timber.log.Timber

class UploadDraftOperation(data: UploadDraftOperationData, private val draftRepo: DraftRepo) :

    Operation<UploadDraftOperationData>(data) {

    override val type: OperationType
        get() = DraftOperations.UPLOAD_DRAFT

    //not used
    override fun preQueueStep() {

    }

    @Throws(SmartDriveAttachmentException::class)
    override fun onExecute(): OperationResult {

        try {
            // An account id of 0 or below fails at once, before any upload is tried.
            if (data.accountId < 1) {
                return FAILED("Invalid account id in data $data")
            }

            val uploadResult = draftRepo.uploadDraft(
                data.accountId, data.draftId,
                data.revisionId
            )

            // The when covers all three UploadDraftResult values with no else branch, so adding a
            // value to that enum makes this a compile error until it is mapped.
            return when (uploadResult) {
                UploadDraftResult.SUCCESS -> {
                    SUCCESS()
                }
                UploadDraftResult.RETRY -> {
                    RETRY()
                }
                UploadDraftResult.FAILED -> {
                    FAILED()
                }
            }
        } catch (e: DraftSyncException) {

            Timber.e(e, "UploadDraftOperation failed")
            // Only the chain DraftSyncException → RequestException → IOException retries. For
            // example, a SocketTimeoutException cause gives PENDING plus RETRY. A
            // FileNotFoundException cause is also an IOException but is excluded, so it falls
            // through to FAILED, as does any other cause.
            if (e.cause is RequestException) {
                val requestException = e.cause as RequestException?
                if (requestException != null) {
                    if (requestException.cause is IOException) {
                        if (requestException.cause !is FileNotFoundException) {
                            // Resetting to PENDING keeps the revision waiting for the retry.
                            draftRepo.setDraftRevisionSyncState(data.revisionId, DraftSyncState.PENDING)
                            return RETRY("IOException while uploading draft")
                        }
                    }
                }
            }

            // This is the only FAILED here built with an exception, which is the case where
            // onError sets GENERIC_ERROR.
            return FAILED("UploadDraftOperation failed",
                OperationQueueException("UploadDraftOperation", e)
            )
        } catch (e: LoginException) {
            Timber.wtf(e, "UploadDraftOperation failed because of auth error")
            draftRepo.setDraftRevisionSyncState(data.revisionId, DraftSyncState.AUTHORIZATION_ERROR)
            // An auth failure still asks for a retry, with the revision marked AUTHORIZATION_ERROR
            // until a later attempt succeeds.
            return RETRY("AuthenticatorException while uploading draft")
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.e("Error: %s", operationResult)
        // Results without an exception, such as plain FAILED() from the repo, are only logged and
        // keep their current sync state.
        if (operationResult.exception != null) {
            draftRepo.setDraftRevisionSyncState(data.revisionId, DraftSyncState.GENERIC_ERROR)
        }
    }
}
