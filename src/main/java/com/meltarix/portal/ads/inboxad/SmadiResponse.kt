/*
 * Both fields have defaults, so SmadiResponse() serves as the empty fallback response.
 */
package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonProperty

data class SmadiResponse(
    @JsonProperty("criteoConfig")
    val criteoConfig: CriteoConfig = CriteoConfig(""),

    @JsonProperty("inboxAds")
    val inboxAds: List<InboxAdResponse> = emptyList()
)
