/*
 * Runs per-account cleanup in a background WorkManager job. Enqueuer packs the numeric account id
 * and the UUID into the job's input data and schedules it as unique work through
 * RemoteWorkManager. doWork reads both values back and passes them to AccountDataPostCleaner on
 * the IO dispatcher. The cleaner removes per-account data, refreshes both widget kinds, and wipes
 * shared leftovers once no accounts remain.
 */
package com.meltarix.portal.cleaning

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardStorage
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.ui.appwidget.AppWidgetProvider
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class AccountDataCleanerPostWorker(private val context: Context, private val params: WorkerParameters) : CoroutineWorker(context, params) {
    @Inject
    internal lateinit var preferences: Preferences
    @Inject
    internal lateinit var payMailManager: PayMailManager
    @Inject
    internal lateinit var crashManager: CrashManager
    @Inject
    internal lateinit var feedbackDataRepository: FeedbackDataRepository
    @Inject
    internal lateinit var permissionStore: SmartInboxPermissionStore
    @Inject
    internal lateinit var loginWizardStorage: LoginWizardStorage

    /**
     * One helper is created directly per worker instance rather than injected, and is passed into
     * the cleaner.
     */
    private val accountDeletionHelper = AccountDeletionHelper()

    companion object {
        private const val TAG = "AccountDataCleanerPostWorker"
        // Both keys are written by Enqueuer and read by doWork, so renaming one side breaks the
        // handoff.
        private const val KEY_ACCOUNT_UUID = "AccountUUID"
        private const val KEY_ACCOUNT_ID = "AccountId"
    }

    init {
        // Injection runs during construction, so every lateinit field is assigned before doWork
        // can read it.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Result.success is returned only when clean returns normally; an exception thrown by clean
     * escapes doWork instead.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        crashManager.addBreadcrumb(GenericBreadcrumb(category = "Worker", message = "Running the: $TAG"))
        // A missing id defaults to -1 and a missing UUID to an empty string, and these are passed
        // on unchecked.
        AccountDataPostCleaner(
            payMailManager,
            preferences,
            accountDeletionHelper,
            feedbackDataRepository,
            context,
            permissionStore,
            loginWizardStorage)
            .clean(
                params.inputData.getLong(KEY_ACCOUNT_ID, -1),
                params.inputData.getString(KEY_ACCOUNT_UUID).orEmpty())
        Result.success()
    }

    class AccountDataPostCleaner(
        private val payMailManager: PayMailManager,
        private val preferences: Preferences,
        private val accountDeletionHelper: AccountDeletionHelper,
        private val feedbackDataRepository: FeedbackDataRepository,
        private val context: Context,
        private val permissionStore: SmartInboxPermissionStore,
        private val loginWizardStorage: LoginWizardStorage
    ) {

        @WorkerThread
        fun clean(accountId: Long, accountUuid: String) {
            // Only the cloud database step below is guarded, so an exception here or in the next
            // two calls skips all later steps.
            accountDeletionHelper.removePgpKeysForAccount(context, accountId)
            payMailManager.invalidateAccountList()
            permissionStore.cleanPermissionsForAccount(accountUuid)

            try {
                // A failure is logged as a warning, and the widget refresh and shared cleanup
                // still run.
                val result = accountDeletionHelper.removeCloudDbForAccount(context, accountUuid)
                Timber.i("RestFS DB deletion is success: %s", result)
            } catch (e: Exception) {
                Timber.w(e, "Failure while deleting cloud database")
            }

            context.sendBroadcast(AppWidgetProvider.getCompleteRefreshBroadcastIntent(context))
            context.sendBroadcast(CompactAppWidgetProvider.getCompleteRefreshBroadcastIntent(context))

            // Shared data (feedback items, every entry in the cache directory, and the login
            // wizard storage) is cleared only when the account list is empty.
            if (preferences.accounts.isEmpty()) {
                feedbackDataRepository.deleteAllItems()
                // Both cacheDir and listFiles are null-checked, so a missing directory skips
                // deletion.
                context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
                loginWizardStorage.clean()
            }
        }
    }

    class Enqueuer(private val context: Context) {
        fun enqueue(accountId: Long, accountUuid: String) {
            // The per-account name keeps jobs for different accounts apart: for UUID "u1" the name
            // is "AccountDataCleanerPostWorkeru1". REPLACE makes a second enqueue for the same
            // UUID replace any pending job.
            val tag = TAG + accountUuid
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(GenericBreadcrumb(category = "Worker", message = "Scheduling: $tag"))
            val accountRequest = OneTimeWorkRequest.Builder(AccountDataCleanerPostWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .put(KEY_ACCOUNT_ID, accountId)
                        .put(KEY_ACCOUNT_UUID, accountUuid)
                        .build()
                )
                .build()
            RemoteWorkManager
                .getInstance(context)
                .enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, accountRequest)
        }
    }
}
