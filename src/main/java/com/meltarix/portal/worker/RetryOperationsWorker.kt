/*
 * Background job that retries pending mail work. It triggers the operation queue, then processes
 * pending persistent commands for each stored account. Enqueuer schedules it as one unique
 * one-time job that needs network. Any exception returns retry, so WorkManager runs it again
 * later.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import dagger.Reusable
import timber.log.Timber
import javax.inject.Inject

class RetryOperationsWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * This value is both the breadcrumb label and the unique work name used by Enqueuer.
         */
        private const val TAG = "RefreshFolderWorker"
    }

    init {
        // Injection has to happen at construction, before doWork reads the lateinit fields.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Inject
    lateinit var operationQueue: OperationQueue

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var persistentCommandEnqueuer: PersistentCommandEnqueuer

    override suspend fun doWork(): Result {
        ComponentProvider.getApplicationComponent().getCrashManager()
            .addBreadcrumb(GenericBreadcrumb(message = "Running the: $TAG", category = "Worker"))
        // The queue is triggered before the per-account commands are processed. An exception from
        // any account stops the loop, and the retried run repeats every step from the start.
        return try {
            operationQueue.triggerQueueWork()
            val accounts = preferences.accounts
            accounts.forEach { account ->
                persistentCommandEnqueuer.processPendingCommands(account.uuid)
            }
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Could not retry commands")
            Result.retry()
        }
    }

    @Reusable
    class Enqueuer(private val context: Context) {

        /**
         * REPLACE cancels any pending or running job under this name and queues a fresh one. As a
         * result, repeated onRetryNeeded calls collapse into a single job.
         */
        fun enqueue() {
            ComponentProvider.getApplicationComponent().getCrashManager()
                .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker"))
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequestBuilder<RetryOperationsWorker>()
                .setConstraints(constraints)
                .build()

            RemoteWorkManager.getInstance(context).enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}
