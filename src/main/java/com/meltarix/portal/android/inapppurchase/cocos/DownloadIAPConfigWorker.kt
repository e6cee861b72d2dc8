/*
 * Downloads the in-app purchase configuration in the background through the multi-process
 * RemoteWorkManager. Enqueuer.enqueue starts a one-time download with no constraints under its own
 * unique name. Whether that download succeeds or fails, the worker then schedules a periodic,
 * network-constrained download under TAG. Periodic runs carry the input flag set to true, so their
 * failures are retried with WorkManager's backoff, while a failed one-time run ends as failure.
 * The downloader is injected in init, before doWork can run.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.android.inapppurchase.CustomScope
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DownloadIAPConfigWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    internal lateinit var iapConfigurationDownloader: IapConfigurationDownloader

    init {
        InAppPurchaseLibInitializer.getInAppPurchaseComponent().inject(this)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // The flag defaults to false when the key is absent, as in the one-time request built in
        // enqueue, which sets no input data.
        val networkConstraint = inputData.getBoolean(KEY_NETWORK_CONSTRAINT, false)
        try {
            iapConfigurationDownloader.download()
            // This makes sure the periodic schedule exists after a successful download; its KEEP
            // policy leaves an existing schedule untouched instead of resetting it.
            Enqueuer(applicationContext).enqueueWithNetworkConstraints()
            Result.success()
        } catch (e: Exception) {
            // Only the periodic request sets this flag, so only periodic runs are retried; a
            // failed one-time run still falls back to the periodic schedule before failing.
            if (networkConstraint) {
                Result.retry()
            } else {
                Enqueuer(applicationContext).enqueueWithNetworkConstraints()
                Result.failure()
            }
        }
    }

    class Enqueuer(private val context: Context) {
        private val scope = CustomScope()

        fun enqueueNow() {
        }

        // Refreshes the iap configuration every three hours while a network connection is available
        fun enqueueWithNetworkConstraints() {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The 3-hour repeat with a 5-minute flex lets each run happen within the last 5
            // minutes of every 3-hour period.
            val freshnessEnforcer = PeriodicWorkRequestBuilder<DownloadIAPConfigWorker>(3, TimeUnit.HOURS, 5, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInputData(workDataOf(KEY_NETWORK_CONSTRAINT to true))
                .build()
            val remoteWorkManager = RemoteWorkManager.getInstance(context)
            // With KEEP, this request is dropped if work named TAG is already enqueued, so calling
            // this after every run does not restart the timer.
            remoteWorkManager.enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, freshnessEnforcer)
        }

        fun enqueue() {
            // This runs on IO because getWorkInfos blocks on the future with get().
            scope.launch(Dispatchers.IO) {
                val noNetworkRequest = OneTimeWorkRequestBuilder<DownloadIAPConfigWorker>()
                    .setConstraints(Constraints.NONE)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.SECONDS)
                    .build()

                val remoteWorkManager = RemoteWorkManager.getInstance(context)

                val workInfo = getWorkInfos(remoteWorkManager)
                // Only the RUNNING state counts; enqueued or blocked work is still cancelled
                // below.
                val isRunning = workInfo.any { workInfo: WorkInfo ->
                    workInfo.state == WorkInfo.State.RUNNING
                }

                // Restart both schedules unless a download is currently running
                if (!isRunning) {
                    remoteWorkManager.cancelUniqueWork(TAG)
                    remoteWorkManager.cancelUniqueWork(NO_NETWORK_CONSTRAINT_TAG)
                }

                // With KEEP, this request is dropped while a one-time work under this name is
                // still pending or running, which can happen when a running download caused the
                // cancels above to be skipped.
                remoteWorkManager.enqueueUniqueWork(NO_NETWORK_CONSTRAINT_TAG, ExistingWorkPolicy.KEEP, noNetworkRequest)
            }
        }

        /**
         * Any exception yields an empty list, which enqueue treats as nothing running, so both
         * works are cancelled and rescheduled.
         */
        private fun getWorkInfos(remoteWorkManager: RemoteWorkManager): List<WorkInfo> = try {
            remoteWorkManager.getWorkInfos(
                WorkQuery.Builder.fromUniqueWorkNames(listOf(TAG, NO_NETWORK_CONSTRAINT_TAG)).build()
            ).get()
        } catch (e: Exception) {
            Timber.e(e, "Exception while getting the list of work information")
            emptyList<WorkInfo>()
        }
    }

    companion object {
        private const val TAG = "DownloadIAPConfigWorker"
        private const val NO_NETWORK_CONSTRAINT_TAG = "DownloadIAPConfigWorker_NoNetworkConstraint"
        /**
         * This key is set only by the periodic request.
         */
        private const val KEY_NETWORK_CONSTRAINT = "network.constraint"
    }
}
