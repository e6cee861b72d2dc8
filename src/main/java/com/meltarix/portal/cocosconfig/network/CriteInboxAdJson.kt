/*
 * Holds inbox ad settings that Jackson maps from three JSON keys named like the properties.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both flags default to false and the publisher id defaults to null, so the flags read false
 * unless they are supplied.
 */
data class CriteInboxAdJson(
    @JsonProperty("criteoInboxAdEnabled") val criteoInboxAdEnabled: Boolean = false,
    @JsonProperty("criteoPublisherId") val criteoPublisherId: String? = null,
    @JsonProperty("criteoPreBidEnabled") val criteoPreBidEnabled: Boolean = false
)
