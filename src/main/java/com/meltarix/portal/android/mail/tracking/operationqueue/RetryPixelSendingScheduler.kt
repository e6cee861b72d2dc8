/*
 * Answers the operation queue's retry callback by enqueuing SendBrainPixelWorker through its
 * Enqueuer whenever the queue reports that a retry is needed.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue

import android.content.Context

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.tracking.receiver.SendBrainPixelWorker

class RetryPixelSendingScheduler(context: Context) : OperationQueue.RetryOperationsCallback {

    private val enqueuer = SendBrainPixelWorker.Enqueuer(context)

    override fun onRetryNeeded() {
        enqueuer.enqueue()
    }
}
