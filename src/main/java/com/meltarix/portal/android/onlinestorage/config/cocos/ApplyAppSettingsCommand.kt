/*
 * Downloads the remote app settings through the injected request executor and copies each section
 * of the result into its local config holder. doCommand only starts the request; all further work
 * happens in the two callback methods. On success, applyConfigs writes the settings first, and
 * only then is the downloaded event sent. A section that is null in the response leaves that
 * holder's earlier values untouched, except for attention messages, which then get an empty list.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.appmon.AppMonEvents
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.configuration.AppSettingsConfiguration
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

import kotlin.collections.emptyList

import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.millis

class ApplyAppSettingsCommand(
        private val appSettingsRequestExecutor: CocosRequestExecutor<AppSettingsConfiguration>,
        private val appSettingsPreferences: AppSettingsPreferences,
        private val crashTrackingConfig: CrashTrackingConfig,
        private val autoBackupAdvertising: AutoBackupAdvertising,
        private val monitoringConfig: MonitoringConfig,
        private val registrationConfig: RegistrationConfig,
        private val autobackupConfig: AutobackupConfig,
        private val upsellingConfig: UpsellingConfig,
        private val trafficControlConfig: TrafficControlConfig,
        private val attentionMessagesManager: AttentionMessagesManager,
        private val developerPreferences: DeveloperPreferences,
        private val currentTime: CurrentTime,
        private val cloudAppMonProxy: CloudAppMonProxy
) : CompletableCommand {

    override fun doCommand() {
        appSettingsRequestExecutor.executeCocosRequest(object : CocosCallback<AppSettingsConfiguration> {
            override fun onSuccess(result: AppSettingsConfiguration) {
                applyConfigs(result)
                Timber.d("CoCoS Got result: %s", result)
                cloudAppMonProxy.sendEvent(AppMonEvents.COCOS_CLOUD_DOWNLOADED)
            }

            // Each failure is logged, sent as a monitoring event and added as a breadcrumb. It is
            // escalated to a handled crash only when its cause is an IllegalArgumentException.
            override fun onError(exception: CocosException) {
                Timber.e(exception, "CoCoS config request failed.")
                cloudAppMonProxy.sendEvent(AppMonEvents.COCOS_CLOUD_DOWNLOAD_FAILED)
                CrashInfo.addBreadcrumb(GenericBreadcrumb("Cocos config failed: " + exception.message, "cocos"))
                if (exception.cause is IllegalArgumentException) {
                    CrashInfo.submitHandledCrash(exception, "cant apply cocos config")
                }
            }
        })
    }

    private fun applyConfigs(config: AppSettingsConfiguration) {
        // The comparison is strict, so a current time equal to the suspend timestamp still counts
        // as suspended. For example, with the suspend time at 1000, a time of 1000 skips all
        // writes and one of 1001 applies them.
        if (currentTime.millis > developerPreferences.cocosConfigSuspendUntil) {
            // This is set before any section is applied, so it becomes true even when every
            // section in the response is null.
            appSettingsPreferences.setAppConfigDownloaded(true)

            config.autoBackupNotificationAdConfig?.let {
                // There are three outcomes here. When show is true and the ad is still under its
                // allowed count, advertising is enabled. When show is true but that count is
                // reached, the setting is left unchanged. When show is false, advertising is
                // disabled.
                if (it.show && autoBackupAdvertising.shownLessThanAllowed()) {
                    autoBackupAdvertising.setAdvertisingEnabled(true)
                } else if (!it.show) {
                    autoBackupAdvertising.setAdvertisingEnabled(false)
                }
            }

            config.crashTrackingConfig?.let {
                crashTrackingConfig.setCrashTracker(it.type, config.crashTrackingConfig.serverUrl)
            }

            config.monitoringConfiguration?.let {
                monitoringConfig.enableMonitoring(it.isMonitoringEnabled)
                monitoringConfig.enableAppMon(config.monitoringConfiguration.isAppMonEnabled)
            }

            config.registrationConfiguration?.let { registrationConfig.setRegistrationUrl(it.url) }
            config.autobackupConfiguration?.let {
                // hardDisabled maps to the hard-kill flag and softDisabled to the soft-kill flag;
                // swapping them would invert which kill switch the server controls.
                autobackupConfig.isAutoBackupHardKillOn = it.hardDisabled
                autobackupConfig.isAutoBackupSoftKillOn = config.autobackupConfiguration.softDisabled
            }

            config.upsellingConfiguration?.let {
                upsellingConfig.setUpsellingPercentage(it.percentage)
                upsellingConfig.setUpsellingPercentageIncrement(config.upsellingConfiguration.percentageIncrement)
                // useOttUpsell may be null, and setUsingOttUpselling then stores false instead of
                // keeping the previous value.
                upsellingConfig.setUsingOttUpselling(config.upsellingConfiguration.useOttUpsell)
            }

            config.trafficControlConfiguration?.let {
                trafficControlConfig.setMaximumHardBackoffTime(it.hardBackoffTime)
                trafficControlConfig.setMaximumSoftBackoffTime(config.trafficControlConfiguration.softBackoffTime)
            }

            // Unlike the other sections, this one is always applied. A missing attention-message
            // section passes an empty id list instead of being skipped.
            attentionMessagesManager.applyRemoteConfiguration(config.attentionMessageConfiguration?.enabledMessageIds
                    ?: emptyList())
        } else {
            // The exception is only reported, not thrown, so the command still ends normally and
            // nothing from this response is stored.
            CrashInfo.submitHandledCrash(
                    RuntimeException(
                            "Cocos app setting has not been applied because of " +
                                    "the Debug setting. It shouldn't happen for real users. (Ignore if event comes from dev device)"
                    )
            )
        }
    }
}
