/*
 * Schedules a periodic job, run only while a network connection is available, that executes the
 * onboarding UI configuration command through the multiprocess WorkManager. WorkManager later
 * builds the worker, whose init fills the injected provider before doWork runs the command on the
 * IO dispatcher.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This worker downloads the onboarding UI configuration.
 */
class DownloadOnboardingWizardConfigWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    companion object {
        private const val TAG = "DownloadOnboardingWizardConfigWorker"
    }

    @Inject
    lateinit var cocosCommandProvider: CocosCommandProvider

    /**
     * Injection runs in the constructor so the lateinit provider is set before WorkManager can
     * call doWork; reading it earlier would throw.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            ComponentProvider.getApplicationComponent().getCrashManager().addBreadcrumb(GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker"))

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Repeats every 3 hours (10,800,000 ms) with a 5-minute flex, so each run is allowed
            // only within the last 5 minutes of its period.
            val request = PeriodicWorkRequest.Builder(DownloadOnboardingWizardConfigWorker::class.java, TimeUnit.HOURS.toMillis(3), TimeUnit.MILLISECONDS, 5, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()

            // KEEP leaves an already scheduled job under the same name untouched, so repeated
            // enqueue calls do not restart its 3-hour clock.
            RemoteWorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    TAG,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )
        }

        fun enqueueNow() {
        }
    }

    override suspend fun doWork() = withContext(Dispatchers.IO) {
        ComponentProvider.getApplicationComponent().getCrashManager().addBreadcrumb(GenericBreadcrumb(message = "Running the: $TAG", category = "Worker"))
        // Success is returned once this call returns; no result of the command is examined here.
        cocosCommandProvider.getOnboardingUIConfigCommand().doCommand()

        Result.success()
    }
}
