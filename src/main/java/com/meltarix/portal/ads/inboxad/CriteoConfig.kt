package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Criteo part of an SmAdi response: the ad unit to ask Criteo for a bid before the next request
 * (empty when pre-bidding is not booked).
 */
data class CriteoConfig(
    @JsonProperty("prebiddingAdUnit")
    val prebiddingAdUnit: String = ""
)
