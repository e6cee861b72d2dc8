/*
 * Holds the inbox ad settings read from a JSON config block: Jackson binds each key named in a
 * JsonProperty annotation to its constructor parameter, and every parameter has a Kotlin default.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.concurrent.TimeUnit

/**
 * mailListInsertTimeout defaults to 15 minutes (900000 ms) and deleteTimeout to 24 hours (86400000
 * ms); the JSON key criteoInboxAd fills criteoInboxAdJson, which stays null when absent.
 */
data class InboxAdJson(
    @JsonProperty("enabled") val enabled: Boolean = false,
    @JsonProperty("refreshTimeout") val refreshTimeout: Long = defaultInboxAdRefreshTimeout,
    @JsonProperty("googleInboxAdEnabled") val googleInboxAdEnabled: Boolean = false,
    @JsonProperty("criteoInboxAd") val criteoInboxAdJson: CriteInboxAdJson? = null,
    @JsonProperty("mailListInsertTimeout") val mailListInsertTimeout: Long = TimeUnit.MINUTES.toMillis(15L),
    @JsonProperty("deleteWhenResponseIsEmptyList") val deleteWhenResponseIsEmptyList: Boolean = true,
    @JsonProperty("deleteTimeout") val deleteTimeout: Long = TimeUnit.HOURS.toMillis(24L),
    @JsonProperty("maxNumberOfMultiTrackingUrls") val maxNumberOfMultiTrackingUrls: Int = 10,
    @JsonProperty("enabledSmartCategories") val enabledSmartCategories: String = "",
    @JsonProperty("fetchAdsOnEnteringSmartCategory") val fetchAdsOnEnteringSmartCategory: Boolean = false
)
