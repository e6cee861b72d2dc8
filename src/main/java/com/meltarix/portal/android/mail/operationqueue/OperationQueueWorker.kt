/*
 * Runs one node's operation on the given scheduler and maps the outcome to the worker callback.
 * SUCCESS reports the worker as finished, and RETRY counts a failed execution before the retry
 * callback. FAILED and any thrown exception first pass a result to the operation's onError and
 * then report an error. cleanup cancels a run that is still pending.
 */
package com.meltarix.portal.android.mail.operationqueue

import com.meltarix.portal.android.mail.operationqueue.graph.Node
import com.meltarix.portal.android.mail.operationqueue.graph.WorkerCallback
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 *  Executes the operation of a single [Node].
 *  The assigned [WorkerCallback] gets notified about the current operation state.
 */
class OperationQueueWorker(
    val node: Node,
    private val nodeStatusListener: WorkerCallback,
    private val scheduler: Scheduler
) {

    private var subscription: Disposable? = null

    fun cleanup() {
        // A run that was never started or is already disposed is skipped, so cleanup may be called
        // more than once.
        subscription?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    fun startAsync() {

        val operation = node.nodeParams.operation

        // No observeOn is applied, so the callbacks below run on a scheduler thread, and 'this'
        // inside them is the worker, which lets the listener reach its node.
        subscription = Observable.fromCallable { operation.onExecute() }
            .subscribeOn(scheduler)
            .subscribe({ operationResult ->
                if (operationResult is OperationResult.SUCCESS) {

                    nodeStatusListener.onWorkerFinished(this)

                } else if (operationResult is OperationResult.RETRY) {

                    operation.onError(operationResult)
                    // The count goes up before onWorkerRetry is called, so the listener already
                    // sees the new value.
                    node.nodeParams.failedExecutions++
                    nodeStatusListener.onWorkerRetry(this, operationResult.waitForInternet)

                } else if (operationResult is OperationResult.FAILED) {

                    operation.onError(operationResult)
                    nodeStatusListener.onWorkerError(this)

                }
            }, { exception ->

                Timber.e(exception, "Operation failed")
                // An exception thrown by onExecute is treated as a permanent failure, never as a
                // retry.
                operation.onError(OperationResult.FAILED(message = "Operation crashed unexpected"))
                nodeStatusListener.onWorkerError(this)
            })
    }
}
