/*
 * Turns draft upload and delete requests into operation data, has DraftOperationFactory build
 * queue operations from them, stores each in the operation queue and then asks the draft sync
 * worker enqueuer to run. Both enqueue methods keep the same order: add to the queue first, then
 * trigger the worker.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncScope
import com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts.DeleteDraftsOperationData
import com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft.UploadDraftOperationData
import com.meltarix.portal.android.mail.operationqueue.OperationQueue

/**
 * Provides methods to enqueue [UploadDraftOperationData] and [DeleteDraftsOperationData].
 */
@DraftSyncScope
@Suppress("unused")
class DraftOperationEnqueuer(
    private val draftOperationFactory: DraftOperationFactory,
    private val queue: OperationQueue,
    private val enqueuer: DraftSyncWorker.Enqueuer,
) {

    fun enqueueUploadDraftOperation(accountId: Long, draftId: Long, revisionId: Long) {
        val data = UploadDraftOperationData(
            accountId = accountId,
            draftId = draftId,
            revisionId = revisionId
        )

        val operation = draftOperationFactory.createUploadDraftOperation(data)

        // The queue is told not to trigger its own work here. Processing starts through the worker
        // enqueue that follows, so the operation is already stored when the worker is asked to
        // run.
        queue.addToQueue(operation, triggerQueueWork = false)
        triggerDraftOperations()
    }

    fun enqueueDeleteDraftOperation(accountId: Long, draftIds: List<Long>) {
        val data = DeleteDraftsOperationData(accountId = accountId, draftIds = draftIds)

        val operation = draftOperationFactory.createDeleteDraftOperation(data)

        queue.addToQueue(operation, triggerQueueWork = false)
        triggerDraftOperations()
    }

    /**
     * This is public on its own, so operations already in the queue can be started without adding
     * a new one.
     */
    fun triggerDraftOperations() {
        enqueuer.enqueue()
    }
}
