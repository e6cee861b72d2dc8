/*
 * Applies app settings through the injected command provider as a WorkManager job that needs a
 * connected network. Enqueuer.enqueue always registers a unique periodic request. When forceStart
 * is set, it also registers a one-time request under a separate name, so a forced run leaves the
 * periodic schedule alone. cancel removes both names. Each run injects its dependencies from the
 * application component in init, executes the command on the IO dispatcher and returns success.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.withContext

class AppSettingsCocosWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    internal lateinit var cocosCommandProvider: ApplyAppSettingsCommandProvider

    @Inject
    internal lateinit var appSettingsPreferences: AppSettingsPreferences

    init {
        // Field injection happens at construction, so the application component must already exist
        // when WorkManager creates this worker.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result = withContext(CDispatchers.IO) {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", "jobs"))

        // An exception thrown here is not caught, so it leaves doWork and never reaches the
        // success result below.
        cocosCommandProvider.getApplyAppSettingsCommand().doCommand()

        // the outcome of the command does not change the work result
        Result.success()
    }

    class Enqueuer(private val context: Context) {
        fun enqueue(forceStart: Boolean) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("Scheduling: $WORK_NAME , forceStart: $forceStart",
                    "jobs")
            )
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // REPLACE cancels any pending forced request and starts a new 4-second delay, so
            // repeated forced calls collapse into one run.
            if (forceStart) {
                val onetimeWorkRequest =
                    OneTimeWorkRequest.Builder(AppSettingsCocosWorker::class.java)
                        .setInitialDelay(INITIAL_DELAY_SECONDS, TimeUnit.SECONDS)
                        .setConstraints(constraints)
                        .build()

                WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME_FORCED,
                    ExistingWorkPolicy.REPLACE,
                    onetimeWorkRequest)
            }

            // Debug builds repeat every 15 minutes, which is the WorkManager minimum, with a
            // 5-minute flex window, so each run falls in the last 5 minutes of its period. Release
            // builds repeat every 3 hours with a 15-minute flex window. In both cases the fourth
            // argument is the flex interval, so INITIAL_DELAY_MINUTES acts as the flex length.
            if (HostBuildConfig.isDebug()) {
                val periodicWorkRequest =
                    PeriodicWorkRequest.Builder(AppSettingsCocosWorker::class.java,
                        INTERVAL_MINUTES,
                        TimeUnit.MINUTES,
                        INITIAL_DELAY_MINUTES,
                        TimeUnit.MINUTES)
                        .setConstraints(constraints)
                        .build()

                // KEEP leaves an already scheduled periodic request untouched. Calling enqueue
                // again therefore neither resets its period nor applies a changed interval from a
                // different build type.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicWorkRequest)
            } else {
                val periodicWorkRequest =
                    PeriodicWorkRequest.Builder(AppSettingsCocosWorker::class.java,
                        INTERVAL_HOURS,
                        TimeUnit.HOURS,
                        INTERVAL_MINUTES,
                        TimeUnit.MINUTES)
                        .setConstraints(constraints)
                        .build()

                WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicWorkRequest)
            }
        }

        /**
         * Both unique names are cancelled because forced and periodic runs are tracked separately.
         */
        fun cancel() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Canceling: $WORK_NAME", "jobs"))
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME_FORCED)
        }
    }

    companion object {
        const val WORK_NAME = "AppSettingsCocosWorker"

        const val WORK_NAME_FORCED = "AppSettingsCocosWorkerForced"

        private const val INTERVAL_MINUTES = 15L
        private const val INITIAL_DELAY_SECONDS = 4L
        private const val INITIAL_DELAY_MINUTES = 5L
        private const val INTERVAL_HOURS = 3L
    }
}
