/*
 * Timer half of the poll loop: after a delay, this worker calls PollController.pollAndReschedule,
 * which enqueues a PollWorker and this worker again with a fresh delay. The Enqueuer schedules it
 * as unique work under TAG with REPLACE, so each reschedule replaces the pending timer instead of
 * stacking another one.
 */
package com.meltarix.portal.poll

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ReschedulePollWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    internal lateinit var pollController: PollController

    init {
        // Fills pollController before doWork runs; without it, the lateinit access would throw.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result {
        ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = "Running the: $TAG",
                category = "Worker",
            ),
        )
        // This call enqueues this worker again, or ends the chain when no account polls.
        pollController.pollAndReschedule()
        return Result.success()
    }

    class Enqueuer(private val context: Context) {

        /**
         * The delay is in seconds; pollAndReschedule passes its minute interval times 60.
         */
        fun enqueue(minIntervalSeconds: Int) {
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    message = "Scheduling: $TAG",
                    category = "Worker",
                ),
            )

            val request = OneTimeWorkRequest.Builder(ReschedulePollWorker::class.java)
                .setInitialDelay(minIntervalSeconds.toLong(), TimeUnit.SECONDS)
                .build()
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }

    companion object {
        private const val TAG = "ReschedulePollWorker"

        const val NOW = 1
        const val CANCEL = -1
    }
}
