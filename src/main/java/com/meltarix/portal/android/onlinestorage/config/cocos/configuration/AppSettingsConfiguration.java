/*
 * Holds the app settings document as Jackson binds it. Each public field is filled from the JSON
 * key named in its @JsonProperty, with one nested configuration object per settings section.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

public class AppSettingsConfiguration {

    @JsonProperty("crashTracking")
    public CrashTrackingConfiguration crashTrackingConfig;

    @JsonProperty("autobackupNotificationAd")
    public AutoBackupNotificationAdConfiguration autoBackupNotificationAdConfig;

    @JsonProperty("monitoring")
    public MonitoringConfiguration monitoringConfiguration;

    @JsonProperty("registration")
    public RegistrationConfiguration registrationConfiguration;

    @JsonProperty("autobackup")
    public AutobackupConfiguration autobackupConfiguration;

    @JsonProperty("upselling")
    public UpsellingConfiguration upsellingConfiguration;

    @JsonProperty("trafficControl")
    public TrafficControlConfiguration trafficControlConfiguration;

    @JsonProperty("attentionMessage")
    @Nullable
    public AttentionMessageConfiguration attentionMessageConfiguration;

    @JsonProperty("abTesting")
    public AbTestingConfiguration abTestingConfiguration;

}
