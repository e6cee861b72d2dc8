/*
 * Downloads the FAQ configuration about once a week. Enqueuer registers a unique periodic request
 * with the multi-process WorkManager. When the worker is created, the init block injects the
 * command provider. doWork then logs a breadcrumb and runs the FAQ config command on the IO
 * dispatcher.
 */
package com.meltarix.portal.worker

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager

import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadFAQConfigWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var cocosCommandProvider: CocosCommandProvider


    /**
     * Reports success as soon as doCommand returns.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        ComponentProvider.getApplicationComponent()
            .crashManager
            .addBreadcrumb(GenericBreadcrumb(message = "Running the: $TAG", category = "Worker"))

        cocosCommandProvider.getFAQConfigCommand().doCommand()

        Result.success()
    }

    companion object {
        private const val TAG = "DownloadFAQConfigWorker"
    }

    /**
     * Injection happens at construction, before doWork reads cocosCommandProvider.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            ComponentProvider.getApplicationComponent()
                .crashManager
                .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker"))

            // Both intervals are given in milliseconds: 7 days is 604,800,000 ms and 5 minutes is
            // 300,000 ms. A run may therefore happen only in the last five minutes of each
            // week-long period, and only while a network connection is available.
            val workRequest = PeriodicWorkRequestBuilder<DownloadFAQConfigWorker>(
                TimeUnit.DAYS.toMillis(7), TimeUnit.MILLISECONDS,
                TimeUnit.MINUTES.toMillis(5), TimeUnit.MILLISECONDS
            )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                ).build()

            // KEEP under the unique name TAG keeps any existing schedule, so repeated enqueue
            // calls leave its timing unchanged.
            RemoteWorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, workRequest)
        }

        fun enqueueNow() {
        }


    }
}
