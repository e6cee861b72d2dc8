package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ObfuscatedIapUserIdWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Unique work name, so a new enqueue under it with REPLACE cancels any pending run.
         */
        const val WORK_NAME = "ObfuscatedIapUserIdWorker"
    }

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var requestExecutor: ObfuscatedIapUserIdNetworkExecutor

    init {
        // Injection runs during construction, so both lateinit fields are set before WorkManager
        // calls doWork.
        ComponentProvider.getApplicationComponent()
                .inject(this)
    }

    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) {
            onlineStorageAccountManager.listOfAccounts.forEach { account ->
                try {
                    // A null response or null body yields null here, which is handled the same way
                    // as an empty id below.
                    val obfuscatedIapUserId = requestExecutor.requestObfuscatedUserId(account)?.body()?.obfuscatedUserId
                    if (obfuscatedIapUserId.isNullOrEmpty()) {
                        Timber.e("Failed to update obfuscated user id for account: $account . The resulted id was empty")
                    } else {
                        Timber.d("Obfuscated user id: $obfuscatedIapUserId successfully downloaded for account: $account")
                        account.obfuscatedIapUserId = obfuscatedIapUserId
                    }
                } catch (ex: Exception) {
                    // The exception is caught inside the loop, so one failing account does not
                    // stop the remaining accounts from being tried.
                    Timber.d(ex, "Failed to update obfuscated user id for account: $account")
                }
            }
        }

        // Reports success even when every account failed, so WorkManager will not retry; a later
        // enqueue is needed.
        return Result.success()
    }

    @Reusable
    class Enqueuer(
            private val context: Context,
            private val onlineStorageAccountManager: OnlineStorageAccountManager
    ) {
        companion object {
            /**
             * The job waits at least 5000 ms, and then runs only once a network is connected.
             */
            const val INITIAL_DELAY_MS = 5000L
        }

        @JvmOverloads
        fun enqueue(force: Boolean = false) {
            // With force, enqueue(true) schedules the job even when every account already has an
            // id.
            if (isUpdateNeeded() || force) {
                WorkManager.getInstance(context)
                        .enqueueUniqueWork(
                                ObfuscatedIapUserIdWorker.WORK_NAME,
                                ExistingWorkPolicy.REPLACE,
                                OneTimeWorkRequest.Builder(ObfuscatedIapUserIdWorker::class.java)
                                        .setInitialDelay(INITIAL_DELAY_MS, TimeUnit.MILLISECONDS)
                                        .setConstraints(
                                                Constraints.Builder()
                                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                                        .build()
                                        )
                                        .build()
                        )
            }
        }

        // True if any upsell-enabled account still lacks an obfuscated user id
        private fun isUpdateNeeded(): Boolean {
            // Returns on the first match; an empty account list gives false.
            onlineStorageAccountManager.listOfAccounts.forEach { account ->
                if (account.moduleAccountCapabilities.upsellEnabled() && account.obfuscatedIapUserId.isNullOrEmpty()) {
                    return true
                }
            }

            return false
        }
    }
}
