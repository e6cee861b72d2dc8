/*
 * Jackson-mapped advertisement section grouping inbox ad, banner and interstitial settings as
 * non-null properties.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class AdvertisementJson(
    @JsonProperty("inboxAd") val inboxAd: InboxAdJson,
    @JsonProperty("banner") val banner: BannerJson,
    @JsonProperty("interstitial") val interstitial: InterstitialJson
)
