/*
 * Reloads the smart inbox permissions of one account as background work. The nested Enqueuer
 * builds a one-time request that carries the account id in its input data and needs a connected
 * network. It enqueues that request under a unique name for each account. When the work runs, the
 * worker turns the id into an account through Preferences and passes the account's uuid to
 * SmartInboxPermissionStore.reloadPermissions. It then maps the boolean result onto a WorkManager
 * result.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Update smart inbox permissions worker.
 * This worker reloads the smart inbox permissions for an account.
 */
class SmartInboxPermissionsReloadWorker(context: Context,
                                        workerParams: WorkerParameters) : RxWorker(context, workerParams) {

    /**
     * Both lateinit fields are filled by the init block; reading them before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var preferences: Preferences

    override fun createWork(): Single<Result> {
        // If the input has no id, it falls back to AccountTypes.ACCOUNT_ID_INVALID. If Preferences
        // returns no account, the work ends as a failure and no retry is asked for.
        val accountId = inputData.getLong(KEY_ACCOUNT_ID, AccountTypes.ACCOUNT_ID_INVALID)
        val account = preferences.getAccount(accountId)
                ?: return Single.just(Result.failure())
        val accountUuid = account.uuid

        // A true result becomes success and false becomes failure, so a failed reload is final
        // rather than retried. An error from the Single also ends the work as a failure.
        return smartInboxPermissionStore.reloadPermissions(accountUuid)
                .map {
                    return@map when (it) {
                        true -> Result.success()
                        false -> Result.failure()
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Runs during construction, so the injected fields are ready before WorkManager calls
     * createWork.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    class Enqueuer(private val context: Context) {
        fun enqueue(accountId: Long) {
            // Ids of -1 or below are dropped before anything is logged or scheduled; for example,
            // enqueue(-1) returns at once.
            if (accountId <= -1) return

            ComponentProvider.getApplicationComponent()
                    .crashManager
                    .addBreadcrumb(
                            GenericBreadcrumb(
                                    message = "Scheduling: SmartInboxPermissionsUpdateWorker",
                                    category = "Worker"
                            )
                    )

            val constraint = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val data = Data.Builder()
                    .putLong(KEY_ACCOUNT_ID, accountId)
                    .build()

            val workRequest = OneTimeWorkRequest.Builder(SmartInboxPermissionsReloadWorker::class.java)
                    .setConstraints(constraint)
                    .setInputData(data)
                    .build()

            val workManager = RemoteWorkManager.getInstance(context)
            // The name carries the id, for example "SmartInboxPermissionsUpdateWorker.42".
            // Different accounts therefore queue independently. A second call for account 42
            // cancels its pending request and enqueues the new one instead.
            workManager.enqueueUniqueWork("SmartInboxPermissionsUpdateWorker.$accountId",
                    ExistingWorkPolicy.REPLACE,
                    workRequest)
        }
    }

    companion object {
        private const val KEY_ACCOUNT_ID = "account.id"
        private const val TAG = "SmartInboxPermissionsUpdateWorker"
    }
}
