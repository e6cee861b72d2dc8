/*
 * Runs a background job that fetches facade content for one fixed key and identifier list and logs
 * the result. Enqueuer schedules the job as unique work that needs a network connection. When the
 * job runs, doWork first injects the repository from the library component, then calls getContent.
 * Any exception thrown along the way becomes a failed result.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeRequestException

import javax.inject.Inject

import timber.log.Timber

class IAPFacadeRequestWorker(context: Context, pm: WorkerParameters) : CoroutineWorker(context, pm) {

    companion object {
        private const val TAG = "IAPFacadeRequestWorker"
    }

    @Inject
    lateinit var iapFacadesRepository: IAPFacadesRepository

    override suspend fun doWork(): Result {
        // This call must come first, because the repository field is lateinit and reading it
        // before injection throws UninitializedPropertyAccessException.
        InAppPurchaseLibInitializer.getInAppPurchaseComponent().inject(this)
        return try {
            val result =  iapFacadesRepository.getContent(
                "premium_folderlist_quotaExceeded_account", listOf("mammi.138428.account1")
            )
            Timber.tag("IAPFS").d("Content: $result")
            Result.success()
        } catch (e: FacadeRequestException){
            Timber.e(e, "Failed to get content: ${e.message}")
            Result.failure()
        } catch (e: IllegalArgumentException){
            Timber.e(e, e.message)
            Result.failure()
        } catch (e: Exception){
            Timber.e(e)
            Result.failure()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(IAPFacadeRequestWorker::class.java)
                .setConstraints(constraints)
                .build()

            // The REPLACE policy under the fixed name TAG cancels any pending or running instance
            // of this work before queueing the new one. As a result, at most one such request is
            // active at a time.
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
}
