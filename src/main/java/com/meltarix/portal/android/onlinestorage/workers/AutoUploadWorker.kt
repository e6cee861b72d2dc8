/*
 * Runs the auto-upload manager's start-or-stop call in the background as a one-time WorkManager
 * job. Enqueuer.enqueue schedules it under a single unique name, after a random delay, and only
 * with a connected network. The worker injects its manager from the application component at
 * construction and returns success once the call returns.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    internal lateinit var autoUploadManager: AutoUploadManager

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", "jobs"))
        autoUploadManager.startOrStopAutoUpload(false)
        Result.success()
    }

    class Enqueuer(private val context: Context) {

        /**
         * Built once per Enqueuer and reused by every request it creates.
         */
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun enqueue() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))
            // Random.nextLong excludes its upper bound, so the delay is a whole number of minutes
            // from 1 to 59.
            val onetimeWorkRequest =
                OneTimeWorkRequest.Builder(AutoUploadWorker::class.java)
                    .setInitialDelay(Random.nextLong(MINIMUM_DELAY_MINUTES, MAXIMUM_DELAY_MINUTES),
                        TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .build()

            // KEEP ignores this request while one with the same name is still pending or running,
            // so repeated enqueue calls do not push the start back or stack up extra runs.
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME,
                ExistingWorkPolicy.KEEP,
                onetimeWorkRequest)
        }
    }

    companion object {
        const val WORK_NAME = "AutoUploadWorker"

        private const val MINIMUM_DELAY_MINUTES = 1L
        private const val MAXIMUM_DELAY_MINUTES = 60L
    }
}
