package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson model of the auto backup kill switches; both are off when their key is absent.
 */
internal data class AutobackupConfiguration(
    @JsonProperty("hardDisabled") val hardDisabled: Boolean = false,
    @JsonProperty("softDisabled") val softDisabled: Boolean = false
)
