package com.meltarix.portal.service.pgp

import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.service.ExpeditedWorkerHelper
import de.web.mobile.android.mail.R
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs the PGP key sync of one account in the background. The private key password is not put
 * into the work's input data (which WorkManager stores on disk): it stays in memory until the
 * worker takes it; without it (e.g. after a restart of the app) the worker only checks whether a
 * sync is needed.
 */
class PgpWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    lateinit var pgpWorkerHelper: PgpWorkerHelper

    lateinit var expeditedWorkerHelper: ExpeditedWorkerHelper

    override fun getForegroundInfo(): ForegroundInfo =
        expeditedWorkerHelper.createForegroundInfo(R.string.pgp_intent_service_foreground_notification_title)

    override fun doWork(): Result {
        val accountId = inputData.getLong(KEY_ACCOUNT_ID, -1L)
        val feedback = inputData.getBoolean(KEY_FEEDBACK, false)
        val isPublicKeySync = inputData.getBoolean(KEY_PUBLIC_KEY_SYNC, false)
        val password = inputData.getString(KEY_PASSWORD_ID)?.let { passwords.remove(it) }
        return if (password != null) {
            pgpWorkerHelper.handleActionSync(password, accountId, feedback, isPublicKeySync)
        } else {
            pgpWorkerHelper.handleActionCheckIfSyncNeeded(accountId, feedback, isPublicKeySync)
        }
    }

    companion object {
        private const val KEY_ACCOUNT_ID = "accountId"
        private const val KEY_FEEDBACK = "feedback"
        private const val KEY_PUBLIC_KEY_SYNC = "isPublicKeySync"
        private const val KEY_PASSWORD_ID = "passwordId"

        private val passwords = ConcurrentHashMap<String, String>()

        /**
         * Syncs the keys of the account with the given private key password; a null password only
         * checks whether a sync is needed.
         */
        @JvmStatic
        @JvmOverloads
        fun startActionSync(
            context: Context,
            password: String?,
            accountId: Long,
            requestFeedback: Boolean,
            isPublicKeySync: Boolean = false
        ) {
            val input = Data.Builder()
                .putLong(KEY_ACCOUNT_ID, accountId)
                .putBoolean(KEY_FEEDBACK, requestFeedback)
                .putBoolean(KEY_PUBLIC_KEY_SYNC, isPublicKeySync)
            if (password != null) {
                val passwordId = UUID.randomUUID().toString()
                passwords[passwordId] = password
                input.putString(KEY_PASSWORD_ID, passwordId)
            }
            val request = OneTimeWorkRequest.Builder(PgpWorker::class.java)
                .setInputData(input.build())
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
