/*
 * Collects developer-menu actions that each either write a flag to DeveloperPreferences,
 * AppSettingsPreferences or DevelopmentConfig, enqueue a background worker, post a synthetic
 * notification, push or local message, or clear stored state. Work that touches the network,
 * account storage or downloaded configuration leaves the caller's thread through an RxJava io
 * scheduler, RxCommandExecutor or a GlobalScope coroutine on Dispatchers.IO. All user feedback
 * goes through showToast, which posts to the main looper, so it can be called from any of those
 * threads. Some toggles ask for a restart before they apply, and restartApp relaunches the
 * launcher activity and then ends the process.
 */
package com.meltarix.portal.android.onlinestorage.developer

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.controller.PCLDownloaderFactory
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccount

/**
 * Holds no state of its own: every action reads or writes through the injected collaborators, plus
 * a few reached through ComponentProvider at call time.
 */
class DeveloperActions(
    private val context: Context,
    private val developerPreferences: DeveloperPreferences,
    private val developmentConfig: DevelopmentConfig,
    private val faqCommandProvider: FaqCommandProvider,
    private val pushMessageHandler: PushMessageHandler,
    private val autoBackupAdvertising: AutoBackupAdvertising,
    private val backupNotificationManager: BackupNotificationManager,
    private val spotlightStore: SpotlightStore,
    private val attentionMessageStore: AttentionMessageStore,
    private val onboardingStore: OnboardingStore,
    private val autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences,
    private val cocosPCLConfiguration: CocosPCLConfiguration,
    private val applyAppSettingsCommandProvider: ApplyAppSettingsCommandProvider,
    private val quotaNotificationBuilder: QuotaNotificationBuilder,
    private val fileHostApi: HostApi,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val okHttpClient: OkHttpClient
) {

    /**
     * A dedicated exception type lets a crash triggered by makeCrash be told apart from ordinary
     * RuntimeExceptions in crash reports.
     */
    internal class DebugTestException(message: String? = null) : RuntimeException(message)

    val isDevelopmentModeOn: Boolean
        get() = developmentConfig.isDevelopmentModeOn

    fun downloadFaq() {
        // fromAction defers the FAQ command until subscription, and subscribeOn moves that work
        // onto the io scheduler instead of the calling thread.
        Completable.fromAction { faqCommandProvider.getCommand().doCommand() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun uploadApm() {
        // Only enqueues the worker; the upload itself happens whenever the worker is scheduled to
        // run.
        MonitoringLogWorker.Enqueuer(context).enqueueDebug()
    }

    @SuppressLint("VisibleForTests", "MissingPermission")
    fun triggerAutoBackupNotification() {
        autoBackupAdvertising.showAdvertisingNotification()
    }

    fun triggerNewFolderNotification() {
        // The folder is built in place with fixed values just to feed the notification; this
        // method does not store it anywhere.
        val backupFolder = BackupFolder("Virtual Folder For Debug", 1, "path", 1, 1, false, false);
        backupNotificationManager.showNewFolderNotification(backupFolder)
    }

    fun setStrictMode(enabled: Boolean) {
        // The equality check means the toast appears only on a real change, and writing the
        // current value again does nothing; the message asks for a restart before the new value
        // applies.
        if (enabled != developerPreferences.isStrictModeOn) {
            developerPreferences.isStrictModeOn = enabled
            showToast("Plz kill the app and run again to re-init")
        }
    }

    fun clearRefreshToken() {
        // The coroutine is not tied to any lifecycle and runs on IO because it reads the selected
        // account and writes to AccountManager.
        GlobalScope.launch(Dispatchers.IO) {
            // With no selected account the !! throws inside the coroutine, so nothing is cleared
            // and no toast is shown.
            val androidAccount = fileHostApi.getCurrentSelectedAccount()!!.androidAccount
            // Overwrites the stored refresh_token user data of the Android account; access tokens
            // held by the login session are left alone, and clearAccessTokens handles those.
            AccountManager.get(context).setUserData(androidAccount, "refresh_token", "")
            logAndToast("Refresh token cleared")
        }
    }

    fun clearAccessTokens() {
        GlobalScope.launch(Dispatchers.IO) {
            // Uses the getSelectedAccount extension; as in clearRefreshToken, a missing account
            // makes the !! throw before any token is invalidated.
            val commonsAccount = onlineStorageAccountManager.getSelectedAccount()!!
            val accessTokenProvider = commonsAccount.smartDriveCommunicator.loginSession.accessTokenProvider
            accessTokenProvider.invalidateAllAccessTokens();
            logAndToast("Access token cleared")
        }
    }

    fun setLeakCanaryEnabled(enabled: Boolean) {
        // Same pattern as setStrictMode: the preference is written and the restart toast shown
        // only when the value actually changes.
        if (enabled != developerPreferences.isLeakCanaryOn) {
            developerPreferences.isLeakCanaryOn = enabled
            showToast("Plz kill the app and run again to re-init")
        }
    }

    fun cleanGlideDiskCache() {
        GlideDiskCacheCleanUpWorker.Enqueuer(context).enqueueDebug()
    }

    fun retryUploadQueue() {
        UploadQueueRetryingWorker.Enqueuer(context).enqueueDebug()
    }

    fun resumeAutoUpload() {
        // Unlike the other worker calls, this one uses enqueue with an argument instead of
        // enqueueDebug.
        AutoUploadResumingWorker.Enqueuer(context).enqueue(10)
    }

    fun setDevelopmentMode(enabled: Boolean) {
        developmentConfig.setDevelopmentModeOn(enabled)
    }

    fun setTrackingToasts(enabled: Boolean) {
        developerPreferences.trackingToasts = enabled
    }

    fun setDraftPclCocos(useDraft: Boolean) {
        developerPreferences.pclCocosDraft = useDraft
    }

    fun setDraftOtherCocos(useDraft: Boolean) {
        developerPreferences.cocosDraft = useDraft
    }

    fun setAutoBackupHardKillSwitch(isEnabled: Boolean) {
        developerPreferences.autoBackupHardKill = isEnabled
        // startOrStopAutoUpload is called after the preference write so that it sees the new hard
        // kill value.
        ComponentProvider.getApplicationComponent().autoUploadManager.startOrStopAutoUpload(true)
    }

    fun setAutoBackupSoftKillSwitch(isEnabled: Boolean) {
        // Same ordering as the hard switch: write first, then re-evaluate auto upload.
        developerPreferences.autoBackupSoftKill = isEnabled
        ComponentProvider.getApplicationComponent().autoUploadManager.startOrStopAutoUpload(true)
    }

    fun setForceOtt(force: Boolean) {
        developerPreferences.forceOtt = force
    }

    fun setForceIap(force: Boolean) {
        developerPreferences.forceIap = force
    }

    fun suspendCocosConfigFor24hours(suspend: Boolean) {
        if (suspend) {
            // Stores an absolute end time one day ahead: if now is T ms, the pause lasts until T +
            // 86,400,000 ms, and the toast shows that moment as a Date.
            developerPreferences.cocosConfigSuspendUntil = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
            showToast("paused remote cocos config till ${Date(developerPreferences.cocosConfigSuspendUntil)}")
        } else {
            // Zero puts the end time at the epoch, before any current time, and the toast confirms
            // that remote config is accepted again.
            developerPreferences.cocosConfigSuspendUntil = 0
            showToast("resumed accepting remote cocos config (app settings)")
        }
    }

    fun resetSpotlight() {
        spotlightStore.clear()
        showToast("Preferences of Spotlight are reset")
    }

    fun resetAttentionMessages() {
        attentionMessageStore.clear()
        // Both stores are cleared together because one toast reports both resets.
        onboardingStore.clear()
        showToast("AttentionMessage and Onboarding preferences are reset")
    }

    fun resetAutoBackupAdvertising() {
        autoBackupAdvertisingPreferences.resetPreferences()
        showToast("Autobackup advertising preferences are reset")
    }

    fun downloadPcl() {
        // A new downloader is created on every call with the injected configuration and
        // OkHttpClient, and RxCommandExecutor runs the refresh.
        RxCommandExecutor().execute {
            PCLDownloaderFactory().createCocosInstance(cocosPCLConfiguration, context, okHttpClient)
                .refreshProductCommunicationLayers()
        }
    }

    fun downloadCocosConfig() {
        RxCommandExecutor().execute { applyAppSettingsCommandProvider.getApplyAppSettingsCommand().doCommand() }
    }

    fun makeCrash() {
        // Not caught here, so it propagates to the caller and ends the process if nothing above
        // catches it.
        throw DebugTestException();
    }

    fun makeHandledCrash() {
        // Runs on an IO thread. What gets reported is defined by
        // DeveloperActionsHandledCrashSubmitter.
        GlobalScope.launch(Dispatchers.IO, block = DeveloperActionsHandledCrashSubmitter())
    }

    fun triggerWritableShareTestNotification() {
        // Fixed literal payload in the shape handlePushMessage reads from the cloudData extra; no
        // real push is received, and the handler is called directly.
        val json = """{
            "dataType":"WRITABLE_SHARE",
            "timestamp":"2639856298562",
            "onlinestorageServiceId":"ONLINESTORAGE_SERVICE_ID_PLACEHOLDER",
            "data": {
              "firstModificationMillis":153985628562,
              "lastModificationMillis":153985641535,
              "count":2,
              "resourceId":"601590098542199228",
              "action":"UPLOAD",
              "resources":[
                  {
                      "resourceId":"39568932692",
                      "parentResourceId":"29568632692"
                  },
                  {
                      "resourceId":"39568932693",
                      "parentResourceId":"29568632693"
                  }
                      ]
                  }
            }""";

        // The intent is built locally and never broadcast; it only carries the payload into the
        // handler.
        val intent = Intent("Push")
        intent.putExtra("cloudData", json)
        pushMessageHandler.handlePushMessage(intent)
    }

    fun enqueuePCL() {
        // Opens the same OnlineStoragePcl.db database that enqueueBigPCL uses.
        val pclManager = LocalPCLManager(context, "OnlineStoragePcl.db")
        // A fixed id means every call to this method addresses the same local message.
        val provider = object : LocalPclIdProvider {
            override val localPclId = "debug_normal_pcl"
        }
        val pcl = LocalPCLMessageBuilder(context, provider)
            .setTitle("Im just a PCL Im just a PCL Im just a PCL")
            .setMessage("I think its very important what's written here. Let's make this massage much longer, like in the real live.")
            .setFirstAction("intent://com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity")
            .setFirstActionString("Ok, who cares").setFirstActionHighlight(true)
            .setSecondAction("close://")
            .setSecondActionString(R.string.close)
            .setIconDrawable(R.drawable.cloud_ic_pcl_autobackup)
            .setImageDrawable(R.drawable.cloud_ic_pcl_autobackup)
            .setImportant(false)
            .setCampaign("debug_campaign")
            .setPclType(3)
            .build()

        // Deleting by the same provider before saving keeps one debug message under this id, even
        // after repeated taps.
        pclManager.deleteLocalPCLMessage(provider)
        pclManager.saveLocalPclMessage(pcl)
    }

    fun enqueueIapUserId() {
        // Takes the account manager from the application component at call time instead of the
        // injected onlineStorageAccountManager field.
        ObfuscatedIapUserIdWorker.Enqueuer(context, ComponentProvider.getApplicationComponent().onlineStorageAccountManager).enqueue(true)
    }

    fun enqueueBigPCL() {
        val pclManager = LocalPCLManager(context, "OnlineStoragePcl.db")
        val provider = object : LocalPclIdProvider {
            override val localPclId = "debug_big_pcl"
        }
        // Built like the normal debug message but with its own id, a shorter text, no second
        // action and a different PCL type value.
        val pcl = LocalPCLMessageBuilder(context, provider)
            .setTitle("Im a big PCL")
            .setMessage("I think its very important what's written here")
            .setFirstAction("intent://com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity")
            .setFirstActionString("Ok, who cares").setFirstActionHighlight(true)
            .setIconDrawable(R.drawable.cloud_ic_pcl_autobackup)
            .setImageDrawable(R.drawable.cloud_ic_pcl_autobackup)
            .setImportant(false)
            .setCampaign("debug_campaign")
            .setPclType(1)
            .build()

        // Same delete-then-save order as enqueuePCL, so repeated taps replace the big message
        // instead of stacking copies.
        pclManager.deleteLocalPCLMessage(provider)
        pclManager.saveLocalPclMessage(pcl)
    }

    fun showQuotaNotification() {
        // The quota notification is shown for whichever account is selected when this is called.
        quotaNotificationBuilder.showQuotaUpsellingNotification(ComponentProvider.getApplicationComponent().onlineStorageAccountManager.selectedAccountId, 0)
    }

    fun setCocosBucket(newBucket: String) {
        try {
            // Examples: "42.5" is stored; "0" and "100" pass because both bounds are inclusive;
            // "150" and "NaN" parse but fail the range check and show the range toast; "abc"
            // throws NumberFormatException and shows the float toast.
            newBucket.toFloat().let { bucket ->
                if (bucket in 0.0..100.0) {
                    appSettingsPreferences.setCocosBucket(bucket)
                } else {
                    showToast("between 0.0 and 100.0 please")
                }
            }
        } catch (e: NumberFormatException) {
            showToast("Not a valid float")
        }
    }

    private fun logAndToast(toastText: String) {
        // Logs through Timber at debug level before showing the same text to the user.
        Timber.d(toastText)
        showToast(toastText)
    }

    private fun showToast(toastText: String) {
        // Posting to the main looper lets callers on IO threads, such as the coroutines above,
        // show a toast, since a toast has to be shown from a thread that has a Looper.
        Handler(Looper.getMainLooper()).post {
            StyledToast.make(
                context,
                toastText,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun restartApp() {
        fileHostApi.getLauncherActivityIntent().also {
            // NEW_TASK is required because the activity is started from a plain Context rather
            // than an Activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.run {
            context.startActivity(this)
        }
        // The process ends right after the launch request, so the relaunched activity starts in a
        // new process where initialization runs again and reads the changed preferences.
        exitProcess(0)
    }
}
