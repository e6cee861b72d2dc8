package com.meltarix.portal.push

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import timber.log.Timber

/**
 * Sets push up again for all accounts once the network is there, forcing a new registration on the
 * server when asked to.
 */
class RestartPushWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        PushController().setupPushers(inputData.getBoolean(KEY_FORCE_REGISTRATION, false))
        return Result.success()
    }

    class Enqueuer(private val context: Context) {

        /**
         * A later request replaces one that has not run yet.
         */
        fun enqueue(forceRegistration: Boolean) {
            Timber.d("Scheduling: RestartPushWorker, forced: %s", forceRegistration)
            val workRequest = OneTimeWorkRequest.Builder(RestartPushWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(Data.Builder().putBoolean(KEY_FORCE_REGISTRATION, forceRegistration).build())
                .build()
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    companion object {
        private const val TAG = "RestartPushWorker"
        private const val KEY_FORCE_REGISTRATION = "force.registration"
    }
}
