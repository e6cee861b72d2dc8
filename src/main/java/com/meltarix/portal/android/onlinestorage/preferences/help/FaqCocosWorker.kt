/*
 * Runs the FAQ command periodically in the background through WorkManager. Enqueuer schedules
 * unique periodic work under WORK_NAME that needs a network connection, with a 15-minute period in
 * debug builds and a 3-hour period otherwise. The worker gets its command provider injected at
 * construction, then on each run leaves a breadcrumb and executes the command on the IO
 * dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.withContext

class FaqCocosWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var commandProvider: FaqCommandProvider

    init {
        // Injection happens in init so commandProvider is set before WorkManager calls doWork.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork() = withContext(CDispatchers.IO) {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", "jobs"))
        commandProvider.command.doCommand()
        // Success is reported only once doCommand returns without throwing.
        Result.success()
    }

    class Enqueuer(
        private val context: Context
    ) {
        fun enqueue() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            if (HostBuildConfig.isDebug()) {
                // 15 minutes is defined by android as minimum period length
                val intervalInMinutes = 15L
                // A 5-minute flex within the 15-minute period lets each run happen between minute
                // 10 and minute 15 of its period.
                val flexIntervalInMinutes = 5L
                val debugBuildCocosFrequencyMinutes =
                    PeriodicWorkRequest.Builder(
                        FaqCocosWorker::class.java,
                        intervalInMinutes,
                        TimeUnit.MINUTES,
                        flexIntervalInMinutes,
                        TimeUnit.MINUTES
                    )
                        .setConstraints(constraints)
                        .build()
                // KEEP leaves already scheduled work with this name untouched, so calling enqueue
                // repeatedly does not reset the schedule.
                WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(
                        WORK_NAME,
                        ExistingPeriodicWorkPolicy.KEEP,
                        debugBuildCocosFrequencyMinutes
                    )
            } else {
                val intervalInHours = 3L
                // With a 3-hour period and a 15-minute flex, each run falls between 2h45 and 3h
                // into its period.
                val flexIntervalInMinutes = 15L
                val releaseBuildCocosFrequencyHours =
                    PeriodicWorkRequest.Builder(
                        FaqCocosWorker::class.java,
                        intervalInHours,
                        TimeUnit.HOURS,
                        flexIntervalInMinutes,
                        TimeUnit.MINUTES
                    )
                        .setConstraints(constraints)
                        .build()
                // The same KEEP rule applies here, so work already enqueued under this name is not
                // replaced by this request.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    WORK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    releaseBuildCocosFrequencyHours
                )
            }
        }
    }

    companion object {
        /**
         * Unique name that identifies the periodic work to WorkManager and appears in the
         * breadcrumbs.
         */
        const val WORK_NAME = "FaqCocosWorker"
    }
}
