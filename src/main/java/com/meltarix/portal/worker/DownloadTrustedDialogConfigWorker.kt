/*
 * Keeps the trusted dialog configuration downloaded through the multiprocess WorkManager. It
 * schedules a daily job that runs only while a network connection is available and, when the local
 * repository is empty, an immediate one-time job. The worker and its Enqueuer each get the
 * repository by field injection in their init blocks. doWork asks the repository to download the
 * configuration on the IO dispatcher and reports success.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.coroutine.CustomScope
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This worker downloads the trusted dialog configuration.
 */
class DownloadTrustedDialogConfigWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    companion object {
        private const val TAG = "DownloadTrustedDialogConfigWorker"
        /**
         * A separate unique name keeps the one-time request from colliding with the periodic job
         * registered under TAG.
         */
        private const val TAG_ONETIME = "DownloadTrustedDialogConfigWorkerOneTime"
    }

    @Inject
    lateinit var trustedDialogRepo: TrustedDialogRepo

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    class Enqueuer(private val context: Context) {

        @Inject
        lateinit var trustedDialogRepo: TrustedDialogRepo

        private val customScope = CustomScope()

        init {
            ComponentProvider.getApplicationComponent().inject(this)
        }

        fun enqueue() {
            // The emptiness check runs asynchronously on IO, so the periodic job below is
            // registered without waiting for it; with an empty repository, both a one-time and a
            // periodic run get queued.
            customScope.launch(Dispatchers.IO) {
                if (trustedDialogRepo.isEmpty()) {
                    enqueueNow()
                }
            }

            ComponentProvider.getApplicationComponent().getCrashManager().addBreadcrumb(GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker"))

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // One day is 86,400,000 ms; the 5-minute flex puts each run in the last 5 minutes of
            // that day-long period.
            val request = PeriodicWorkRequest.Builder(DownloadTrustedDialogConfigWorker::class.java, TimeUnit.DAYS.toMillis(1), TimeUnit.MILLISECONDS, 5, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()

            RemoteWorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    TAG,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )
        }

        fun enqueueNow() {
            ComponentProvider.getApplicationComponent().getCrashManager().addBreadcrumb(GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker"))

            // No constraints are set, so this one-time run can start without a network connection.
            val request = OneTimeWorkRequest.Builder(DownloadTrustedDialogConfigWorker::class.java).build()

            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork(
                    TAG_ONETIME,
                    ExistingWorkPolicy.REPLACE,
                    request
                )
        }
    }

    override suspend fun doWork() = withContext(Dispatchers.IO) {
        ComponentProvider.getApplicationComponent().getCrashManager().addBreadcrumb(GenericBreadcrumb(message = "Running the: $TAG", category = "Worker"))

        // Success is reported once downloadConfig returns; its outcome is not examined here.
        trustedDialogRepo.downloadConfig()
        Result.success()
    }
}
