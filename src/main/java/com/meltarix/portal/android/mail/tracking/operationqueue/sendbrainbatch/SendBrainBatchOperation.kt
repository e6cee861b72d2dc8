/*
 * Wraps one pixel batch URL as a queue operation: executing it sends the URL through PixelSender
 * and converts the send outcome into the queue's result type, while queueing and errors are only
 * logged.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue.sendbrainbatch

import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.tracking.PixelSendResult
import com.meltarix.portal.android.mail.tracking.PixelSender
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperations

import timber.log.Timber

/**
 * Sends a pixel batch URL.
 */
class SendBrainBatchOperation(data: SendBrainBatchOperationData, private val pixelSender: PixelSender) :
    Operation<SendBrainBatchOperationData>(data) {

    override val type: OperationType = PixelOperations.SEND_BRAIN_BATCH

    override fun preQueueStep() {
        Timber.d("Pixel batch added to queue: %s", data.batchUrl)
    }

    /**
     * Each PixelSendResult maps to exactly one OperationResult; RETRY leaves re-running to the
     * queue rather than looping here.
     */
    override fun onExecute(): OperationResult =
        when (pixelSender.sendPixel(data.batchUrl)) {
            PixelSendResult.SEND -> OperationResult.SUCCESS()
            PixelSendResult.RETRY -> OperationResult.RETRY()
            PixelSendResult.FAILURE -> OperationResult.FAILED()
        }

    override fun onError(operationResult: OperationResult) {
        Timber.e("onError: %s for %s", operationResult, data.batchUrl)
    }
}
