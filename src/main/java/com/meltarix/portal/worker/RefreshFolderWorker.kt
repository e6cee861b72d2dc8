/*
 * Refreshes one mail folder of one account in the background, then kicks the mail operation queue.
 * Enqueuer packs the account id, the folder id and the virtual flag into input data. It enqueues a
 * one-time job that needs network and is named after the folder. doWork reads the same keys back
 * and runs the refresher from MailRefresherProvider.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import javax.inject.Inject

class RefreshFolderWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * These keys are written by Enqueuer and read by doWork, so both sides must use the same
         * strings.
         */
        private const val KEY_FOLDER_ID = "folder.id"
        private const val KEY_FOLDER_IS_VIRTUAL = "folder.isVirtual"
        private const val KEY_ACCOUNT_ID_EXTRA = "account.id"
        private const val TAG = "RefreshFolderWorker"
    }

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Inject
    internal lateinit var mailRefresherProvider: MailRefresherProvider

    @Inject
    internal lateinit var operationQueue: OperationQueue

    @Inject
    internal lateinit var crashManager: CrashManager

    override suspend fun doWork(): Result {
        ComponentProvider.getApplicationComponent().getCrashManager()
            .addBreadcrumb(GenericBreadcrumb(message = "Running the: $TAG", category = "Worker"))
        // A default of -1 marks a missing key, and the positive-id check below rejects it.
        val folderId = inputData.getLong(KEY_FOLDER_ID, -1L)
        val folderIsVirtual = inputData.getBoolean(KEY_FOLDER_IS_VIRTUAL, false)
        val accountId = inputData.getLong(KEY_ACCOUNT_ID_EXTRA, -1L)

        // Both ids must be strictly positive, so 0 is rejected as well. Bad input returns failure
        // rather than retry, because rerunning would read the same data.
        if (folderId > 0 && accountId > 0) {
            // Exceptions from refresh or triggerQueueWork are not caught here, so they propagate
            // out of doWork.
            mailRefresherProvider.getRefresher(
                accountId,
                Folder.withFolderId(folderId, folderIsVirtual),
                7,
                true,
                false
            ).refresh()
            // This runs only after the refresh call returns, so queued operations are processed
            // after the folder has been refreshed.
            operationQueue.triggerQueueWork()
            return Result.success()
        }

        return Result.failure()
    }

    class Enqueuer(private val context: Context) {

        fun enqueue(accountId: Long, folder: Folder) {
            // This breadcrumb records the scheduling, separate from the "Running the" breadcrumb
            // that doWork logs when the job executes.
            ComponentProvider.getApplicationComponent().getCrashManager()
                .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker"))
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val data = Data.Builder()
                .putLong(KEY_ACCOUNT_ID_EXTRA, accountId)
                .putLong(KEY_FOLDER_ID, folder.folderId)
                .putBoolean(KEY_FOLDER_IS_VIRTUAL, folder.isVirtual)
                .build()

            val request = OneTimeWorkRequestBuilder<RefreshFolderWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .build()

            // The name combines the folder id and the virtual flag, for example
            // "RefreshFolderWorker.42.false". REPLACE cancels a pending or running refresh under
            // that name and queues this one, so repeated requests for a folder keep only the
            // latest.
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(
                "$TAG.${folder.folderId}.${folder.isVirtual}",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}
