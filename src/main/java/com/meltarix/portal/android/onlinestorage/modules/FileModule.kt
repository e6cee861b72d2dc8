/*
 * Plugs the online storage feature into a host app by implementing the host's module contract. The
 * host builds the module with a debug flag and then calls onCreate. onCreate stores the HostApi,
 * injects the lateinit collaborators and starts background start-up work, so nearly every other
 * member needs onCreate to have run first. Account events, push callbacks and activity creation
 * are each forwarded to the matching injected manager. Firebase tokens arrive asynchronously and
 * are passed to small registrar and unregistrar objects instead of being handled inline.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.threetenabp.AndroidThreeTen
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.Settings
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

// region GENERAL

class FileModule(isDebug: Boolean) : ModuleApi {
    init {
        // Stores the debug flag as soon as the module is constructed, before the host calls
        // onCreate.
        HostBuildConfig.setIsDebug(isDebug)
    }

    companion object {
        /**
         * Reported to the host as the FCM message type this module supports.
         */
        const val CLOUD_STORAGE = "CLOUD_STORAGE"
    }

    /**
     * These fields are filled by the inject call in onCreate, and reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    internal lateinit var autoUploadManager: AutoUploadManager
    internal lateinit var moduleNotificationManager: ModuleNotificationManager
    internal lateinit var pushMessageHandler: PushMessageHandler
    internal lateinit var cloudPush: CloudPush
    internal lateinit var attentionMessagesManager: AttentionMessagesManager
    internal lateinit var tracker: Tracker
    internal lateinit var systemUpdateMigrator: SystemUpdateMigrator
    internal lateinit var cloudIapConfigProvider: CloudIapConfigProvider
    internal lateinit var obfuscatedIapUserIdWorkerEnqueuer: ObfuscatedIapUserIdWorker.Enqueuer
    internal lateinit var android11PermissionsMigrator: Android11PermissionsMigrator
    internal lateinit var appSettingsPreferences: AppSettingsPreferences
    internal lateinit var autoUploadModuleFeature: AutoUploadModuleFeature
    internal lateinit var cloudDocumentsProviderEnabler: CloudDocumentsProviderEnabler
    /**
     * Assigned in onCreate before ComponentProvider.init, which is also given the same HostApi.
     */
    private lateinit var hostApi: HostApi

    // region CLOUD PUSH

    override fun getPush(): Push {
        // Each call builds a new anonymous Push object, whereas settings, fragments and the
        // account handler are created once and reused.
        return object : Push {

            private val supportedFCMType = CLOUD_STORAGE

            override fun registerPush(token: String) {
                // An empty token is only logged, so nothing is registered until the host delivers
                // a non-empty one.
                if (token.isEmpty()) {
                    Timber.d("Empty FCM token received from host")
                } else {
                    Timber.d("New FCM token received from host: %s", token)

                    cloudPush.registerAccountsForPush(token)
                }
            }

            /**
             * FCM is reported as required exactly when cloudPush says push is enabled, which is
             * the same check used for the account and start-up token handling.
             */
            override fun isFCMRequired(): Boolean = cloudPush.isPushEnabled()

            override fun handlePushMessage(intent: Intent) {
                Timber.d("Push received")

                pushMessageHandler.handlePushMessage(intent)
            }

            override fun getSupportedFCMType(): String = supportedFCMType
        }
    }
    /**
     * Created once with the module, so getSettings always returns the same instance.
     */
    private val settings: Settings = FileModuleSettings()

    override fun getSettings(): Settings = settings

    // endregion

    // region FRAGMENTS

    private class FileFragments : Fragments {

        /**
         * Falls back to a fixed string when NavigationDrawerFragment.TAG is null, so the host
         * always gets a non-null tag.
         */
        private val navigationDrawerFragmentTag = NavigationDrawerFragment.TAG ?: "NavigationDrawerFragment"

        /**
         * The bundle is ignored, and a new SmartDriveFragment is created on every call.
         */
        override fun getMainFragment(bundle: Bundle?): ModuleFragmentApi = SmartDriveFragment.newInstance()

        override fun getNavigationDrawerFragment(bundle: Bundle?): Fragment {
            return NavigationDrawerFragment.newInstance(bundle)
        }

        override fun getNavigationDrawerFragmentTag(): String {
            return navigationDrawerFragmentTag
        }
    }

    private val fragments: Fragments = FileFragments()

    override fun getFragments(): Fragments = fragments

    // endregion

    // region ACCOUNT EVENTS HANDLER

    private val accountEventsHandler: AccountEvents = object : AccountEvents {

        @SuppressLint("CheckResult")
        override fun onAccountDeleted(hostAccount: HostAccount) {
            // If the module has no account for this host UUID, the method returns and nothing else
            // happens.
            val account = onlineStorageAccountManager.getAccount(AccountId(hostAccount.uuid)) ?: return

            // Without push, the account is removed at once. With push, the token is fetched first,
            // and the unregistrar is called with the module, the found account and the host
            // account only when that fetch succeeds.
            if (!cloudPush.isPushEnabled()) {
                onlineStorageAccountManager.onAccountDeleted(hostAccount)
            } else {
                val onTokenReceived = FileModuleDeletedAccountPushUnregistrar(this@FileModule, account, hostAccount)
                FirebaseMessaging.getInstance().token.addOnSuccessListener { onTokenReceived.invoke(it) }
            }
        }

        // The order is fixed: the account manager learns of the account first, then Firebase
        // initialization is requested if push is on, and the IAP user-id worker is enqueued in
        // every case.
        override fun onAccountAdded(hostAccount: HostAccount) {
            onlineStorageAccountManager.onAccountAdded(hostAccount)
            if (cloudPush.isPushEnabled()) {
                hostApi.requestFirebaseInitialization()
            }
            obfuscatedIapUserIdWorkerEnqueuer.enqueue()
        }

        override fun onTokenRefreshed(hostAccount: HostAccount) {
            onlineStorageAccountManager.onTokenRefreshed(hostAccount)
        }

        override fun onAccountSelected(hostAccount: HostAccount) {
            onlineStorageAccountManager.onAccountSelected(hostAccount)
        }
    }

    override fun getAccountEventsHandler(): AccountEvents = accountEventsHandler

    // endregion

    // region INTENT RESOLVER

    private val intentResolver: IntentResolver = OnlineStorageIntentResolver()

    override fun getIntentResolver(): IntentResolver = intentResolver

    // endregion

    // region ATTENTION MESSAGES

    override suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? {
        // The spotlight tracking call fires only when a message is actually returned. A null
        // result is passed back without any tracking.
        return attentionMessagesManager.getAttentionMessage(hostAccount)?.also {
            tracker.callTracker(TrackerSection.SPOTLIGHT_DIALOG_RESPONSE)
        }
    }

    override fun onAttentionMessageDisplayed(attentionMessageId: Int) {
        attentionMessagesManager.onAttentionIndicatorDisplayed(attentionMessageId)
    }

    // endregion

    // region Lifecycle callbacks

    /**
     * Asynchronous operations are run in onCreate immediately after module initialization.
     */
    override fun onCreate(context: Context, hostApi: HostApi, canStart: Boolean) {
        // The ThreeTen backport must be initialized before any of its date-time types are used.
        AndroidThreeTen.init(context)
        this.hostApi = hostApi
        // Component setup must come before getApplicationComponent, and injection must come before
        // createChannels, because moduleNotificationManager is an injected field.
        ComponentProvider.init(context, this, hostApi)
        ComponentProvider.getApplicationComponent().inject(this)
        Contract.initBaseUris(context)
        moduleNotificationManager.createChannels()

        // This returns immediately, because the work below is subscribed on the IO scheduler.
        initAsyncComponents(context)
    }

    @SuppressLint("CheckResult")
    private fun initAsyncComponents(context: Context) {
        // These steps run in order on an IO thread. A failure at any step skips the remaining
        // steps, and the error goes to the async-init reporter.
        Completable.fromAction {
            // The system-update migration runs first, so the later queue and auto-upload checks
            // see migrated state.
            systemUpdateMigrator.doMigrationIfSystemUpdateHappened()
            val transferQueueHelper = ComponentProvider.getApplicationComponent().transferQueueHelper
            transferQueueHelper.clearProgressInQueue()
            autoUploadManager.pauseMediaBackupIfMissingPermissions()
            AutoUploadWorker.Enqueuer(context).enqueue()
            GlideDiskCacheCleanUpWorker.Enqueuer(context).enqueue()

            // The retry worker is scheduled only when auto upload is on and no queued item failed
            // for exceeding quota. Three cases: enabled with no such item enqueues it; enabled
            // with such an item cancels it; disabled cancels it in either case.
            if (autoUploadManager.isAutoUploadEnabled() && !transferQueueHelper.hasQuotaExceededFailedItem()) {
                UploadQueueRetryingWorker.Enqueuer(context).enqueue()
            } else {
                UploadQueueRetryingWorker.Enqueuer(context).cancel()
            }

            // With push on, the current Firebase token is fetched and handed to the registrar.
            // With push off, the host is asked to remove the instance ID.
            if (cloudPush.isPushEnabled()) {
                val onTokenReceived = FileModulePushTokenRegistrar(this@FileModule)
                FirebaseMessaging.getInstance().token
                        .addOnSuccessListener {
                            onTokenReceived.invoke(it)
                        }
            } else {
                hostApi.requestInstanceIdRemoval()
            }
            // Enqueued on every start-up, in addition to each account addition.
            obfuscatedIapUserIdWorkerEnqueuer.enqueue()
        }.subscribeOn(Schedulers.io())
            .subscribe({
            }, {
                FileModuleAsyncInitErrorReporter.invoke(it)
            })
    }

    private fun scheduleConfigDownloadJobs(context: Context) {
        // Passes true only while the app config has never been downloaded. For example, if
        // getAppConfigDownloaded returns false, enqueue receives true.
        AppSettingsCocosWorker.Enqueuer(context).enqueue(!appSettingsPreferences.getAppConfigDownloaded())
        DownloadPclConfigWorker.Enqueuer(context).enqueue()
        FaqCocosWorker.Enqueuer(context).enqueue()
    }

    // endregion

    // region LOGIN WIZARD STEPS

    override fun getLoginWizardSteps(
            account: HostAccount,
            loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> {

        // The auto-upload step is offered only when all three conditions hold: no autobackup
        // account is set, the account has the CLOUD capability, and auto upload is off. An account
        // without CLOUD, or any existing autobackup account, yields an empty list.
        return if (onlineStorageAccountManager.autobackupAccountId == null && with(account.capabilities) { this.contains(Capability.CLOUD) } &&
                !autoUploadManager.isAutoUploadEnabled()) {
            listOf(AutoUploadLoginWizardStep(account, loginWizardHostCallback))
        } else {
            emptyList()
        }
    }

    // endregion

    // region IAP

    override fun getIAPConfig(): IAPConfig? = cloudIapConfigProvider.generateIapConfig()

    // endregion

    @SuppressLint("CheckResult")
    override fun onHostActivityCreated(activity: AppCompatActivity) {
        // The permission fix needs the activity itself, whereas the config jobs only need the
        // application context.
        android11PermissionsMigrator.fixMissingReadLocationPermissionInAndroid11Plus(activity)
        scheduleConfigDownloadJobs(activity.applicationContext)

        // Runs off the main thread with argument false. Success is ignored, and errors go to the
        // toggle reporter.
        Completable.fromAction {
            autoUploadManager.startOrStopAutoUpload(false)
        }.subscribeOn(Schedulers.io())
            .subscribe({
            }, {
                FileModuleAutoUploadToggleErrorReporter.invoke(it)
            })
    }

    override fun getModuleFeatures(): Map<ModuleFeature, ModuleFeatureApi> {
        // Auto upload is the only feature this module exposes to the host.
        return mapOf(CloudModuleFeatures.AUTOUPLOAD to autoUploadModuleFeature)
    }

    override fun onPinLockingConfigured(configured: Boolean) {
        // The documents provider state is the inverse of the flag: configuring pin locking
        // disables it, and removing pin locking enables it again.
        cloudDocumentsProviderEnabler.setEnabled(!configured)
    }

    /**
     * The module asks to be enabled unconditionally.
     */
    override fun shouldModuleBeEnabled() = true

    // endregion
}
