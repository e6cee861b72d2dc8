package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker
import com.meltarix.portal.android.mail.operationqueue.OperationQueue

/**
 * Enqueues the draft sync worker with a network constraint when operations need to be retried.
 */
class RetryCommandsScheduler(private val enqueuer: DraftSyncWorker.Enqueuer) : OperationQueue.RetryOperationsCallback {
    /**
     * Retries need the network, so the worker is enqueued with the network constraint rather than
     * plain.
     */
    override fun onRetryNeeded() {
        enqueuer.enqueueWithNetworkConstraint()
    }
}
