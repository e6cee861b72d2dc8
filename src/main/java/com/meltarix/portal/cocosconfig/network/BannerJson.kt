/*
 * Jackson-mapped switches for the app-locked and message list banners, both false by default.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class BannerJson(
    @JsonProperty("applockedEnabled") val applockedEnabled: Boolean = false,
    @JsonProperty("messageListEnabled") val messageListEnabled: Boolean = false
)
