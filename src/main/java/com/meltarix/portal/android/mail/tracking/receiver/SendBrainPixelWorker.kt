package com.meltarix.portal.android.mail.tracking.receiver

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.mail.tracking.TrackingModule
import timber.log.Timber
import java.util.concurrent.TimeUnit

private const val TAG = "SendBrainPixelWorker"

/**
 * Sends the brain events waiting in the database as batches and works on the batches still in the
 * pixel queue, once a network is available.
 */
class SendBrainPixelWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        return try {
            TrackingModule.trackingInjectionComponent.brainEndpoint.forceSend()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "$TAG could not send the brain pixels")
            Result.failure()
        }
    }

    class Enqueuer(context: Context) {

        private val workManager = WorkManager.getInstance(context)

        /**
         * A request already waiting is kept, so repeated calls schedule one run.
         */
        fun enqueue() {
            val request = OneTimeWorkRequestBuilder<SendBrainPixelWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build()
            workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, request)
        }
    }
}
