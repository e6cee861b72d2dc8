package com.meltarix.portal.android.mail.trackandtrace.paging

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps at most one request of each [RequestType] running, remembers failed ones so they can be
 * retried, and reports the state of all types to its listeners after every change.
 */
class PagingRequestHelper(private val retryService: Executor) {

    enum class RequestType {
        INITIAL,
        BEFORE,
        AFTER
    }

    enum class Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    /**
     * A request gets a callback on which it must record its outcome exactly once.
     */
    fun interface Request {
        fun run(callback: Callback)

        class Callback internal constructor(
            private val request: Request,
            private val type: RequestType,
            private val helper: PagingRequestHelper
        ) {
            private val called = AtomicBoolean()

            fun recordSuccess() {
                check(called.compareAndSet(false, true)) { "already called recordSuccess or recordFailure" }
                helper.recordResult(type, null, null)
            }

            fun recordFailure(throwable: Throwable) {
                check(called.compareAndSet(false, true)) { "already called recordSuccess or recordFailure" }
                helper.recordResult(type, throwable, request)
            }
        }
    }

    fun interface Listener {
        fun onStatusChange(report: StatusReport)
    }

    class StatusReport internal constructor(
        val initial: Status,
        val before: Status,
        val after: Status,
        private val errors: Map<RequestType, Throwable>
    ) {
        fun hasRunning(): Boolean =
            initial == Status.RUNNING || before == Status.RUNNING || after == Status.RUNNING

        fun hasError(): Boolean =
            initial == Status.FAILED || before == Status.FAILED || after == Status.FAILED

        fun getErrorFor(type: RequestType): Throwable? = errors[type]
    }

    private class RequestQueue {
        var running: Request? = null
        var failed: Request? = null
        var status: Status = Status.SUCCESS
        var lastError: Throwable? = null
    }

    private val lock = Any()
    private val queues = RequestType.values().associateWith { RequestQueue() }
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    fun removeListener(listener: Listener): Boolean = listeners.remove(listener)

    /**
     * Runs the request on the calling thread unless one of the same type is running; returns
     * whether it was run.
     */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        val report: StatusReport
        synchronized(lock) {
            val queue = queues.getValue(type)
            if (queue.running != null) return false
            queue.running = request
            queue.status = Status.RUNNING
            queue.failed = null
            queue.lastError = null
            report = prepareStatusReport()
        }
        dispatchReport(report)
        request.run(Request.Callback(request, type, this))
        return true
    }

    /**
     * Runs every failed request again on the retry executor; returns whether there was one.
     */
    fun retryAllFailed(): Boolean {
        val toRetry = mutableListOf<Pair<RequestType, Request>>()
        synchronized(lock) {
            queues.forEach { (type, queue) ->
                queue.failed?.let { toRetry.add(type to it) }
                queue.failed = null
            }
        }
        toRetry.forEach { (type, request) ->
            retryService.execute { runIfNotRunning(type, request) }
        }
        return toRetry.isNotEmpty()
    }

    private fun recordResult(type: RequestType, throwable: Throwable?, failedRequest: Request?) {
        val report: StatusReport
        synchronized(lock) {
            val queue = queues.getValue(type)
            queue.running = null
            queue.failed = failedRequest
            queue.lastError = throwable
            queue.status = if (throwable == null) Status.SUCCESS else Status.FAILED
            report = prepareStatusReport()
        }
        dispatchReport(report)
    }

    private fun prepareStatusReport(): StatusReport {
        val errors = mutableMapOf<RequestType, Throwable>()
        queues.forEach { (type, queue) -> queue.lastError?.let { errors[type] = it } }
        return StatusReport(
            queues.getValue(RequestType.INITIAL).status,
            queues.getValue(RequestType.BEFORE).status,
            queues.getValue(RequestType.AFTER).status,
            errors
        )
    }

    private fun dispatchReport(report: StatusReport) {
        listeners.forEach { it.onStatusChange(report) }
    }
}
