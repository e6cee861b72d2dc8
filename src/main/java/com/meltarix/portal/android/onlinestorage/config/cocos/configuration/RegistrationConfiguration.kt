package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson model: the registration page address, null when the key is absent.
 */
internal data class RegistrationConfiguration(@JsonProperty("url") val url: String?)
