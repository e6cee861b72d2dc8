/*
 * Answers the operation queue's retry callback by enqueuing a network-bound RetryOperationsWorker
 * job.
 */
package com.meltarix.portal.worker

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import dagger.Reusable

@Reusable
class RetryOperationsScheduler(
    private val retryOperationsWorkerEnqueuer: RetryOperationsWorker.Enqueuer
) : OperationQueue.RetryOperationsCallback {

    override fun onRetryNeeded() {
        retryOperationsWorkerEnqueuer.enqueue()
    }
}
