/*
 * Runs stored operations as nodes of an OperationGraph, using at most four OperationQueueWorker
 * instances at a time. addToQueue persists an operation, adds its node and can start distribution.
 * triggerQueueWorkAsync starts at most one distribution loop on the scheduler, which hands ready
 * nodes to workers or waits on internalWaitCondition. Workers report back through the
 * WorkerCallback methods, which remove or reset the node and signal that condition so the loop can
 * go on. triggerQueueWork does the same but blocks its caller on externalWaitCondition until the
 * loop ends.
 */
package com.meltarix.portal.android.mail.operationqueue

import android.annotation.SuppressLint

import com.fasterxml.jackson.core.JsonProcessingException
import com.meltarix.portal.android.mail.operationqueue.di.OperationQueueScope
import com.meltarix.portal.android.mail.operationqueue.graph.NodeParams
import com.meltarix.portal.android.mail.operationqueue.graph.NodeStatus
import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph
import com.meltarix.portal.android.mail.operationqueue.graph.WorkerCallback
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.functions.Action

import java.util.Collections
import java.util.concurrent.locks.ReentrantLock

import timber.log.Timber

/**
 * CheckResult is suppressed because the Disposables returned by both subscribe calls below are not
 * kept.
 */
@SuppressLint("CheckResult")
@OperationQueueScope
class OperationQueue(private val operationGraph: OperationGraph,
                     private val operationStore: OperationStore,
                     private val scheduler: Scheduler,
                     private val retryCommandsScheduler: RetryOperationsCallback,
                     private val adapter: OperationQueueModuleAdapter) : WorkerCallback {

    /**
     * Called when executingConstraint refuses a distribution run, or when a worker asks to retry
     * after waiting for internet and the graph's retry cap is not hit.
     */
    interface RetryOperationsCallback {
        fun onRetryNeeded()
    }

    /**
     * Checked and set only under queueLock, and cleared in the subscribe callbacks, so a trigger
     * made while a loop runs returns false.
     */
    private var distributerRunning = false

    /**
     * Set false with distributerRunning; set true under waitLock when that distribution loop has
     * ended, just before it signals externalWaitCondition.
     */
    @Volatile
    private var distributionDone = true

    /**
     * A synchronized list, because the distribution loop adds to it and the worker callbacks
     * remove from it; workOnQueue keeps its size at most MAX_WORKERS.
     */
    private val workers: MutableList<OperationQueueWorker> = Collections.synchronizedList(ArrayList())

    /**
     * Cleared by onWorkerRetry to end the current loop after its present iteration, and set true
     * again when that loop completes or fails.
     */
    private var shouldWorkOnQueue = true

    private val queueLock = Object()

    /**
     * The distribution loop holds this lock for its whole run and gives it up only inside await. A
     * worker callback or triggerQueueWork can therefore take it only while the loop is waiting or
     * after it has ended, so a signal cannot fall between the loop's checks.
     */
    private val waitLock = ReentrantLock()

    private val externalWaitCondition = waitLock.newCondition()

    /**
     * The loop waits here when all worker slots are busy or the remaining nodes still depend on
     * running ones; removeOldWorker signals it once per freed worker.
     */
    private val internalWaitCondition = waitLock.newCondition()

    /**
     * Evaluated once per distribution run, before any node is taken; when it returns false no node
     * runs and onRetryNeeded is called instead.
     */
    private var executingConstraint : () -> Boolean =  { true }

    fun setExecutingConstraint(constraint: () -> Boolean) {
        executingConstraint = constraint
    }

    /**
     * Returns at once; the work runs on the scheduler, and any failure is only logged.
     */
    fun addToQueue(operation: Operation<*>, triggerQueueWork: Boolean = true) {

        adapter.addBreadCrumb("Adding new operation", BREADCRUMB_CATEGORY, Collections.singletonMap("operation-data", operation.data.toString()))

        Completable.fromAction {
            synchronized(operationGraph) {
                // The store is read before the new operation is saved; otherwise an empty graph
                // would be rebuilt with the new operation included and then get it a second time.
                createGraphFromStoreIfNeeded()

                val storedOperation = operationStore.store(operation)

                // The node is keyed by the id of the operation returned by store, not the one
                // passed in.
                val params = NodeParams(storedOperation.id, storedOperation)

                operationGraph.addNode(params)

                // preQueueStep runs after the graph monitor is released, on an operation already
                // stored and in the graph, so a failure there leaves it queued.
                storedOperation
            }.also { it.preQueueStep() }

        }.doFinally {
                // doFinally also runs after a failure. Passing triggerQueueWork as false lets a
                // caller add several operations and start the work itself.
                if(!operationGraph.isEmpty() && triggerQueueWork) {
                    triggerQueueWorkAsync()
                }
        }.subscribeOn(scheduler).subscribe(Action { Timber.i("Item added to queue") }, {
                Timber.e(it, "Something went wrong adding an item to the queue")
        })

    }

    /**
     * Returns true if it scheduled a new loop, false if one was already running; it never waits
     * for the loop.
     */
    fun triggerQueueWorkAsync() : Boolean {

        synchronized(queueLock) {
            if(distributerRunning) {
                Timber.v("Queue already running, return, (%s)", this)
                return false
            } else {
                distributerRunning = true
                distributionDone = false
            }
        }

        Timber.i("Starting operation distribution to the queue (%s)", this)

        Completable.fromAction {
            waitLock.lock()

            Timber.v("Waitlock is held by current thread " + waitLock.isHeldByCurrentThread+ " (%s)", this)

            try {
                // Guarded by the same monitor as addToQueue, so the two paths cannot rebuild the
                // graph at the same time.
                synchronized (operationGraph) {
                    createGraphFromStoreIfNeeded()
                }

                operationGraph.resetNodes()

                if (executingConstraint()) {
                    // The body is empty because workOnQueue does each step. For example, with six
                    // ready nodes, four iterations start workers, and the fifth marks its node
                    // PENDING and waits until a worker finishes.
                    while (!operationGraph.isEmpty() && shouldWorkOnQueue && workOnQueue()) {
                    }
                } else {
                    retryCommandsScheduler.onRetryNeeded()
                }

            } finally {
                // Done in finally so that waiters in triggerQueueWork are released even if the
                // loop throws, for example InterruptedException from await.
                Timber.v("Signalling all external waiting conditions (%s)", this)
                distributionDone = true
                externalWaitCondition.signalAll()
                waitLock.unlock()
            }
        }.subscribeOn(scheduler)
            .subscribe(Action {
                Timber.i("Queue work finished (%s)", this)
                // Both paths reset the flags so that a retry in this run does not stop the next
                // one and a new trigger can start it.
                shouldWorkOnQueue = true
                distributerRunning = false
            }, {
                Timber.e(it, "Something went wrong while working on the queue (%s)", this)
                shouldWorkOnQueue = true
                distributerRunning = false
            })

        return true
    }

    @Throws(InterruptedException::class)
    private fun workOnQueue(): Boolean {
        // Returns true to keep the loop going, and false only when no node is ready and there is
        // nothing worth waiting for.
        val nextNodeToWorkOn = operationGraph.nextNodeToWorkOn
        return if (nextNodeToWorkOn != null) {
            adapter.addBreadCrumb("Starting work on next node", BREADCRUMB_CATEGORY, Collections.singletonMap(BREADCRUMB_NODE_DATA, nextNodeToWorkOn.nodeParams.toString()))
            if (workers.size < MAX_WORKERS) {

                val worker = OperationQueueWorker(nextNodeToWorkOn, this, scheduler)
                    .also { workers.add(it) }

                worker.startAsync()

                Timber.i("Started work on node %s", nextNodeToWorkOn.nodeParams)
            } else {
                Timber.i("Will wait for free worker")
                // With no free slot, the node is set PENDING, the same status onWorkerRetry gives
                // a node that is to run again, and the loop waits for a worker to be removed.
                nextNodeToWorkOn.nodeParams.nodeStatus = NodeStatus.PENDING
                internalWaitCondition.await()
                Timber.i("Worker should be free continue...")
            }
            true
        } else if (shouldWaitForParentNodes()) {
            Timber.i("Will wait for worker to return since there are nodes left but they still have dependencies which are currently processed")
            internalWaitCondition.await()
            Timber.i("Worker should be free continue...")
            true
        } else {
            false
        }
    }

    /**
     * Waiting makes sense only while nodes remain and the retry cap is not hit; once the cap is
     * hit, the loop ends with those nodes left in the graph.
     */
    private fun shouldWaitForParentNodes(): Boolean {
        return !operationGraph.isEmpty() && !operationGraph.isRetryCappingHit
    }

    @Throws(JsonProcessingException::class)
    private fun createGraphFromStoreIfNeeded() {
        if (operationGraph.isEmpty()) {

            val operations = operationStore.operations

            adapter.addBreadCrumb("Recreating operations from store", BREADCRUMB_CATEGORY, Collections.singletonMap("stored-operation-count", operations.size.toString()))

            for (operation in operations) {

                val params = NodeParams(operation.id, operation)

                operationGraph.addNode(params)
            }
        }
    }

    /**
     * Blocking form of triggerQueueWorkAsync. If a loop is already running it returns without
     * waiting, and exceptions from the wait are only logged.
     */
    fun triggerQueueWork() {
        if(triggerQueueWorkAsync()) {
            waitLock.lock()
            try {
                // Waits until the distribution loop started above has ended, whether it has not
                // taken waitLock yet or awaits a free worker; once it has signalled, no wait.
                while(!distributionDone) {
                    Timber.v("Distribution running, awaiting (%s)", this)
                    externalWaitCondition.await()
                }
            } catch (e: Exception) {
                Timber.e(e, "external wait condition crashed")
            } finally {
                waitLock.unlock()
            }
            Timber.i("Synchronous Queue finished (%s)", this)
        }
    }

    /**
     * The node leaves the graph and the store before its worker slot is freed, so the loop that
     * wakes up cannot pick it again.
     */
    override fun onWorkerFinished(operationQueueWorker: OperationQueueWorker) {
        Timber.i("Work finished removing node %s", operationQueueWorker.node.nodeParams)
        adapter.addBreadCrumb("Worker success", BREADCRUMB_CATEGORY, Collections.singletonMap(BREADCRUMB_NODE_DATA, operationQueueWorker.node.nodeParams.toString()))
        operationGraph.removeNode(operationQueueWorker.node)
        operationStore.remove(operationQueueWorker.node.nodeParams.operation)
        removeOldWorker(operationQueueWorker)
    }

    /**
     * The node stays in the graph and the store, set PENDING, and the current loop stops after
     * this iteration.
     */
    override fun onWorkerRetry(operationQueueWorker: OperationQueueWorker, waitForInternet: Boolean) {
        Timber.i("Work finished with temp error resetting node")
        adapter.addBreadCrumb("Worker retry", BREADCRUMB_CATEGORY, Collections.singletonMap(BREADCRUMB_NODE_DATA, operationQueueWorker.node.nodeParams.toString()))
        shouldWorkOnQueue = false
        operationQueueWorker.node.nodeParams.nodeStatus = NodeStatus.PENDING
        removeOldWorker(operationQueueWorker)
        if (waitForInternet && !operationGraph.isRetryCappingHit) {
            retryCommandsScheduler.onRetryNeeded()
        }
    }

    /**
     * Handled like success: the failed operation is dropped from the graph and the store, not kept
     * for another run.
     */
    override fun onWorkerError(operationQueueWorker: OperationQueueWorker) {
        Timber.i("Work finished with error removing node")
        adapter.addBreadCrumb("Worker error", BREADCRUMB_CATEGORY, Collections.singletonMap(BREADCRUMB_NODE_DATA, operationQueueWorker.node.nodeParams.toString()))
        operationGraph.removeNode(operationQueueWorker.node)
        operationStore.remove(operationQueueWorker.node.nodeParams.operation)
        removeOldWorker(operationQueueWorker)
    }

    /**
     * signal must be called while holding waitLock, which Condition requires; it wakes the single
     * distribution loop if it is waiting.
     */
    private fun removeOldWorker(operationQueueWorker: OperationQueueWorker) {
        workers.remove(operationQueueWorker)
        operationQueueWorker.cleanup()
        waitLock.lock()
        try {
            internalWaitCondition.signal()
        } finally {
            waitLock.unlock()
        }
    }

    companion object {

        private const val BREADCRUMB_CATEGORY = "Operation Queue"

        private const val BREADCRUMB_NODE_DATA = "node-data"

        const val QUEUE_THREAD_POOL_SIZE = 6
        const val MAX_OPERATION_RETRIES = 3
        /**
         * With four workers running, a fifth ready node waits in workOnQueue for one to be
         * removed.
         */
        private const val MAX_WORKERS = 4
    }
}
