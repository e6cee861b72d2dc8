package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.tracking.operationqueue.sendbrainbatch.SendBrainBatchOperationData

/**
 * Puts brain pixel batches into the pixel queue and starts its work.
 */
class PixelOperationEnqueuer(
    private val pixelOperationFactory: PixelOperationFactory,
    private val queue: OperationQueue
) {

    fun enqueueBrainPixelBatch(batchUrl: String) {
        val operation = pixelOperationFactory.createSendBrainBatchOperation(SendBrainBatchOperationData(batchUrl))
        queue.addToQueue(operation, triggerQueueWork = true)
    }

    /**
     * Works on batches that are still queued, e.g. after a failed send.
     */
    fun triggerPixelQueue() {
        queue.triggerQueueWork()
    }
}
