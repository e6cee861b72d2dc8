/*
 * Runs the draft operation queue as WorkManager background work and schedules it through two
 * unique work chains, one requiring a connected network and one unconstrained. The worker gets its
 * OperationQueue injected at construction, calls triggerQueueWork in doWork, and supplies a
 * low-priority ongoing notification for foreground runs. Enqueuer talks to WorkManager through
 * RemoteWorkManager. The constrained path enqueues directly on the caller's thread, while enqueue
 * moves to an IO coroutine, takes a mutex, cancels both chains when neither has running work, and
 * then appends its request.
 */
package com.meltarix.portal.android.mail.draftsync

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.coroutine.CustomScope
import dagger.Reusable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Unique work name for the network-constrained chain, also used as the log prefix.
 */
private const val TAG = "DraftSyncWorker"

/**
 * Unique work name for the unconstrained chain built by enqueue.
 */
private const val TAG_NO_NETWORK_CONSTRAINT = "DraftSyncWorkerNoNetworkConstraint"
private const val FOREGROUND_NOTIFICATION_ID: Int = -987654321
private const val MISC_NOTIFICATION_CHANNEL_ID = "misc_channel"

/**
 * Set to true by enqueueWithNetworkConstraint and false by enqueue.
 */
private const val KEY_NETWORK_CONSTRAINT = "network.constraint"

class DraftSyncWorker(
    val context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    @Inject
    lateinit var operationQueue: OperationQueue

    init {
        // Injection runs during construction, so DraftSyncModule's component must be ready before
        // WorkManager creates this worker.
        DraftSyncModule.getDraftSyncComponent().inject(this)
    }

    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        // The notification is built synchronously, so the future is already complete when it is
        // returned.
        return CallbackToFutureAdapter.getFuture { completer ->
            val notification = NotificationCompat.Builder(context, MISC_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(
                    context.getString(R.string.draft_sync_notification_content_title)
                )
                .setContentText(
                    context.getString(R.string.draft_sync_notification_content_text)
                )
                .setSmallIcon(R.drawable.notification_icon_draft_sync)
                .setPriority(-1)
                .setOngoing(true)
                .setAutoCancel(false)
                .setLocalOnly(true)
                .build()

            // The fixed id makes each foreground run reuse one notification slot instead of adding
            // a new one.
            completer.set(
                ForegroundInfo(
                    FOREGROUND_NOTIFICATION_ID,
                    notification
                )
            )
        }
    }

    /**
     * Returns only success or failure, never retry, so any Exception from the queue ends this run
     * for good.
     */
    override fun doWork(): Result {
        return try {
            Timber.i("$TAG start queue work")
            operationQueue.triggerQueueWork()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "$TAG Error while working on the draft operation queue")
            Result.failure()
        }
    }

    @Reusable
    class Enqueuer constructor(
        context: Context
    ) {
        private val scope = CustomScope()
        /**
         * Serializes enqueue's check, cancel and enqueue steps so concurrent calls cannot
         * interleave them.
         */
        private val mutex = Mutex()

        /**
         * RemoteWorkManager forwards calls to the process that hosts WorkManager.
         */
        private val workManager = RemoteWorkManager.getInstance(context)

        fun enqueueWithNetworkConstraint() {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // With exponential backoff from 30 seconds, retries would wait about 30, 60, then 120
            // seconds.
            val request = OneTimeWorkRequestBuilder<DraftSyncWorker>()
                .setInputData(
                    Data.Builder()
                        .put(KEY_NETWORK_CONSTRAINT, true).build()
                )
                .setConstraints(constraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    30,
                    TimeUnit.SECONDS
                )
                .build()

            // Appends behind pending work in the TAG chain, or starts a new chain if that work
            // failed or was cancelled.
            workManager.enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }

        /**
         * Returns at once; scheduling happens later on the IO dispatcher.
         */
        fun enqueue() {
            scope.launch(Dispatchers.IO) {
                mutex.withLock {
                    // Linear backoff would wait 30, 60, then 90 seconds between retries.
                    val request = OneTimeWorkRequestBuilder<DraftSyncWorker>()
                        .setInputData(
                            Data.Builder()
                                .put(KEY_NETWORK_CONSTRAINT, false).build()
                        )
                        .setConstraints(Constraints.NONE)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            30,
                            TimeUnit.SECONDS
                        )
                        .build()

                    // Pending work is only cancelled when none of it is running; a failed lookup counts as running
                    val isNotRunning by lazy {
                        // get() blocks the IO thread until the query finishes; all() is true for
                        // an empty list, so no enqueued work counts as not running.
                        try {
                            workManager.getWorkInfos(
                                WorkQuery.Builder.fromUniqueWorkNames(
                                    listOf(TAG, TAG_NO_NETWORK_CONSTRAINT)
                                ).build()
                            ).get().all { it.state != WorkInfo.State.RUNNING }
                        } catch (e: ExecutionException) {
                            false
                        }
                    }

                    // When nothing is running, both chains are cleared so this request starts
                    // fresh; otherwise it queues behind the existing work.
                    if (isNotRunning) {
                        workManager.cancelUniqueWork(TAG)
                        workManager.cancelUniqueWork(TAG_NO_NETWORK_CONSTRAINT)
                    }

                    workManager.enqueueUniqueWork(
                        TAG_NO_NETWORK_CONSTRAINT,
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        request
                    )
                }
            }
        }
    }
}
