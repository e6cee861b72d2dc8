/*
 * Schedules and runs a one-shot background job that resumes a paused auto upload. Enqueuer builds
 * a delayed OneTimeWorkRequest and registers it under WORK_NAME, and cancel removes it by that
 * same name. When WorkManager later runs the worker, the constructor injects the manager first.
 * doWork then records a breadcrumb and calls resumeAutoUpload on the IO dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Worker responsible to resume an auto upload that was paused.
 */
class AutoUploadResumingWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    init {
        // Injection runs at construction, before WorkManager calls doWork, so autoUploadManager is
        // set by the time doWork reads it.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result = withContext(CDispatchers.IO) {
        CrashInfo.addBreadcrumb(
            GenericBreadcrumb("Running the: $WORK_NAME", "jobs")
        )

        autoUploadManager.resumeAutoUpload()
        // Success is reported once resumeAutoUpload returns, so this worker never asks WorkManager
        // for a retry.
        return@withContext Result.success()
    }

    class Enqueuer(private val context: Context) {

        /**
         * runInMillis is the delay from enqueue time; for example, 60000 runs the worker no
         * earlier than one minute later.
         */
        fun enqueue(runInMillis: Long) {
            val request = OneTimeWorkRequest.Builder(AutoUploadResumingWorker::class.java)
                .setInitialDelay(runInMillis, TimeUnit.MILLISECONDS)
                .build()

            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("Scheduling: UploadQueueRetryingWorker", "jobs")
            )
            // REPLACE cancels any pending request with the same name, so only the most recent
            // delay takes effect.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        fun cancel() {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("Canceling: UploadQueueRetryingWorker", "jobs")
            )
            // Cancels by unique name; if nothing is scheduled under WORK_NAME, this does nothing.
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }

    companion object {
        /**
         * Name for the worker.
         */
        const val WORK_NAME = "AutoUploadResumingWorker"
    }
}
