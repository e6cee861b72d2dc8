package com.meltarix.portal.android.mail.operationqueue.graph

import com.meltarix.portal.android.mail.operationqueue.OperationQueueWorker

/**
 * Told by an [OperationQueueWorker] how the operation of its node ended.
 */
interface WorkerCallback {

    fun onWorkerFinished(operationQueueWorker: OperationQueueWorker)

    fun onWorkerRetry(operationQueueWorker: OperationQueueWorker, waitForInternet: Boolean)

    fun onWorkerError(operationQueueWorker: OperationQueueWorker)
}
