package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson model of the monitoring section; both switches are off when their key is absent.
 */
internal data class MonitoringConfiguration(
    @JsonProperty("monitoringEnabled") val isMonitoringEnabled: Boolean = false,
    @JsonProperty("appMonEnabled") val isAppMonEnabled: Boolean = false
)
