package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson model: whether the auto backup notification ad may be shown.
 */
internal data class AutoBackupNotificationAdConfiguration(@JsonProperty("show") val show: Boolean = false)
