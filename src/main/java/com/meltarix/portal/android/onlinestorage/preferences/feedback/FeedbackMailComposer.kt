package com.meltarix.portal.android.onlinestorage.preferences.feedback

import android.content.Context
import android.os.Build

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.account.getListOfAccounts

/**
 * Class responsible for composing feedback emails to be sent to the cloud app support team.
 *
 * @param context The context of the application. Needed to get values from the resources and get more data about the platform.
 * @param hostApi The host api which provides several implementations useful to feedback emails.
 * @param autoUploadManager An object which knows the state of the backup system.
 */
class FeedbackMailComposer(context: Context, hostApi: HostApi,
                           autoUploadManager: AutoUploadManager,
                           accountManager: OnlineStorageAccountManager) {

    val context: Context
    val autoUploadManager: AutoUploadManager
    val hostApi: HostApi
    val accountManager: OnlineStorageAccountManager

    /**
     * Compose a feedback mail ready to be set in a mail app.
     *
     * @return A feedback mail to be sent to the cloud app support team.
     */
    fun compose(): FeedbackMail {
        val toAddress = context.getString(R.string.cloud_feedback_email_address)
        // The subject resource takes the branded app name as its single format argument.
        val subject = context.getString(R.string.cloud_feedback_email_subject,
                context.getString(R.string.cloud_app_name_branded))
        val body = composeFeedbackBody()

        return FeedbackMail(toAddress, subject, body);
    }

    private fun composeFeedbackBody(): String {
        // The branded app name and the technical data block are passed as format arguments in that
        // order, so the string resource needs two placeholders.
        return context.getString(R.string.cloud_feedback_email_text,
                context.getString(R.string.cloud_app_name_branded),
                composeTechnicalData())
    }

    private fun composeTechnicalData(): String {
        val technicalDataBuilder = StringBuilder()
        technicalDataBuilder.append("App: ")
        // The version appended here is a fixed literal, so it has to be changed by hand with each
        // release.
        technicalDataBuilder.append(context.getString(R.string.cloud_app_name_branded)).append(' ').append("6.55.0")
        technicalDataBuilder.append('\n').append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
        technicalDataBuilder.append('\n').append("OS API: ").append(Build.VERSION.SDK_INT)
        // This prints the Locale's toString form, e.g. "de_DE".
        technicalDataBuilder.append('\n').append("OS Locale: ").append(context.getResources().getConfiguration().locale)
        technicalDataBuilder.append('\n').append("Backup: ").append(autoUploadManager.isAutoUploadEnabled())
        technicalDataBuilder.append('\n').append("Crash reporter id: ").append(crashReporterIdEntry)
        technicalDataBuilder.append('\n').append("Accounts: ").append(accountsEntry)
        return technicalDataBuilder.toString()
    }

    /**
     * The host's CrashReporter only takes breadcrumbs and exposes no crash reporting state or user
     * id, so the entry stays empty, as it did whenever crash reporting was off.
     */
    private val crashReporterIdEntry: String
        get() = ""

    private val accountsEntry: String
        private get() {
            val stringBuilder = StringBuffer()
            var delimiter = ""
            // Account login names are joined with ", " and no trailing separator, e.g. "a, b". No
            // accounts gives an empty string.
            for (account in accountManager.getListOfAccounts()) {
                stringBuilder.append(delimiter)
                stringBuilder.append(account.loginName)
                delimiter = ", "
            }
            return stringBuilder.toString()
        }

    /**
     * Constructor of the composer.
     *
     * @param context The context of the application.
     * @param hostApi The host api which provides several implementations useful to send feedback emails.
     * @param autoUploadManager An object which knows the state of the backup system.
     */
    init {
        this.context = context
        this.hostApi = hostApi
        this.autoUploadManager = autoUploadManager
        this.accountManager = accountManager
    }
}
