package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson model of the crash tracking section: the tracker type (see CrashTrackingType) and its
 * server address; either is null when its key is absent.
 */
internal data class CrashTrackingConfiguration(
    @JsonProperty("type") val type: String?,
    @JsonProperty("serverUrl") val serverUrl: String?
)
