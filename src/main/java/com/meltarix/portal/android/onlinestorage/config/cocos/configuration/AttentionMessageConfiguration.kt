package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson model: the ids of the attention messages that may be shown; null when the key is absent.
 */
internal data class AttentionMessageConfiguration(@JsonProperty("enabledMessageIds") val enabledMessageIds: List<Int>?)
