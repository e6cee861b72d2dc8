package com.meltarix.portal.account

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor
import com.meltarix.portal.coroutine.CustomScope
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import dagger.Reusable
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Worker for obfuscate users id.
 */
@Suppress("TooGenericExceptionCaught")
class ObfuscatedUserIdWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var obfuscatedUserIdRequestExecutor: ObfuscatedUserIdRequestExecutor

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var preferences: Preferences

    private val sharedPreferences: SharedPreferences

    init {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Injection runs in init, so the lateinit fields are set before doWork is called.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result {
        crashManager.addBreadcrumb(GenericBreadcrumb(message = "Running the: $TAG", category = "Worker"))
        try {
            if (shouldUpdate()) {
                // The timestamp is written before the requests run, so a failed run still counts
                // for the throttle, and a retry after an IOException skips the requests unless the
                // force flag was set.
                sharedPreferences
                    .edit()
                    .putLong(PREF_LAST_UPDATE_CHECK_TIME, System.currentTimeMillis())
                    .apply()

                // Accounts are updated one after another; an exception on one account stops the
                // remaining accounts for this run.
                preferences
                    .accounts
                    .filter { account ->
                        !account.isEue && account.obfuscatedUserIdForIAP.isNullOrEmpty()
                    }.forEach { account ->
                        obfuscatedUserIdRequestExecutor.updateObfuscatedUserId(account)
                    }
            }
        } catch (ie: IOException) {
            Timber.d(ie, "Failed to update obfuscated user id by IOException")
            return Result.retry()
        } catch (e: Exception) {
            Timber.d(e, "Failed to update obfuscated user by unknown exception")
            crashManager.submitHandledCrash(e, "Update obfuscatedUserId job was failed")
            return Result.failure()
        }
        return Result.success()
    }

    private fun shouldUpdate(): Boolean {
        if (inputData.getBoolean(KEY_FORCE_UPDATE, false)) {
            return true
        }
        // A missing timestamp reads as 0, so the first unforced run passes the age check as soon
        // as any account exists. Example: last check at day 0 gives false at day 2 and true just
        // after day 3, since the comparison is strict.
        val lastCheckTime = sharedPreferences.getLong(PREF_LAST_UPDATE_CHECK_TIME, 0)
        // We will run this job every three days
        return !preferences.accounts.isEmpty() &&
            System.currentTimeMillis() - lastCheckTime > TimeUnit.DAYS.toMillis(3)
    }

    @Reusable
    class Enqueuer(
        private val context: Context,
        private val preferences: Preferences
    ) {

        private val scope = CustomScope()

        @JvmOverloads
        fun enqueueNow(forceUpdate: Boolean = false) {
            // The check and scheduling run asynchronously in CustomScope, so enqueueNow returns at
            // once.
            scope.launch {
                if (shouldScheduleUpdate()) {
                    val crashManager = ComponentProvider.getApplicationComponent().crashManager
                    crashManager.addBreadcrumb(GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker"))

                    val data = workDataOf(KEY_FORCE_UPDATE to forceUpdate)
                    val request = OneTimeWorkRequestBuilder<ObfuscatedUserIdWorker>().setInputData(data).build()
                    // REPLACE cancels any pending or running job under the same tag and queues
                    // this one, so only the latest force flag applies.
                    WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
                }
            }
        }

        private suspend fun shouldScheduleUpdate(): Boolean {
            return withContext(Dispatchers.IO) {
                preferences
                    .accounts
                    .any { account ->
                        !account.isEue && account.obfuscatedUserIdForIAP.isNullOrEmpty()
                    }
            }
        }
    }

    companion object {
        private const val TAG = "ObfuscatedUserIdWorker"
        private const val PREF_LAST_UPDATE_CHECK_TIME = "ObfuscatedUserId.LastUpdateCheckTime"

        const val KEY_FORCE_UPDATE = "ObfuscatedUserId.ForceUpdate"
    }
}
