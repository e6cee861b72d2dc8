/*
 * Builds a ready-to-run ApplyAppSettingsCommand from the injected dependencies, so callers do not
 * wire the request executor themselves. Each call creates a new DefaultCocosRequestExecutor and a
 * new command; nothing is cached between calls. The account list is copied into the executor's
 * setup when the command is built, so a command built earlier does not see accounts added later.
 * The draft flag can only be enabled in debug builds.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.Context

import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.configuration.AppSettingsConfiguration
import com.meltarix.portal.android.onlinestorage.config.cocos.setup.AppSettingsCocosSetup
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

import okhttp3.OkHttpClient

class ApplyAppSettingsCommandProvider(
        private val context: Context,
        private val onlineStorageAccountManager: OnlineStorageAccountManager,
        private val packageInformation: PackageInformation,
        private val crashTrackingConfig: CrashTrackingConfig,
        private val autoBackupAdvertising: AutoBackupAdvertising,
        private val monitoringConfig: MonitoringConfig,
        private val registrationConfig: RegistrationConfig,
        private val autobackupConfig: AutobackupConfig,
        private val upsellingConfig: UpsellingConfig,
        private val trafficControlConfig: TrafficControlConfig,
        private val attentionMessagesManager: AttentionMessagesManager,
        private val developerPreferences: DeveloperPreferences,
        private val okHttpClient: OkHttpClient,
        private val appSettingsPreferences: AppSettingsPreferences,
        private val currentTime: CurrentTime,
        private val cloudAppMonProxy: CloudAppMonProxy
) {

    /**
     * Call this again, rather than reusing an old command, when the account list or the developer
     * draft setting may have changed since the last build.
     */
    fun getApplyAppSettingsCommand(): ApplyAppSettingsCommand {
        return ApplyAppSettingsCommand(
                DefaultCocosRequestExecutor(
                        AppSettingsCocosSetup(
                                context,
                                onlineStorageAccountManager.listOfAccounts.toTypedArray(),
                                packageInformation,
                                appSettingsPreferences
                        ),
                        TypeConstructor.constructType(AppSettingsConfiguration::class.java),
                        isDraftEnabled(),
                        AppConfigurationType(),
                        okHttpClient
                ),
                appSettingsPreferences,
                crashTrackingConfig,
                autoBackupAdvertising,
                monitoringConfig,
                registrationConfig,
                autobackupConfig,
                upsellingConfig,
                trafficControlConfig,
                attentionMessagesManager,
                developerPreferences,
                currentTime,
                cloudAppMonProxy
        )
    }

    /**
     * In a release build this is always false, even if cocosDraft is true. In a debug build it
     * simply follows cocosDraft: with cocosDraft true, the executor is built with draft enabled.
     */
    private fun isDraftEnabled() =
            if (HostBuildConfig.isDebug()) developerPreferences.cocosDraft else false
}
