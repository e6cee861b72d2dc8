package com.meltarix.portal.news.push

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Registers this app installation (its news application id) with its push endpoint (for Firebase
 * "urn:fcm:" and the token) at the news push service.
 */
data class NewsPushRegistrationBody(
    @JsonProperty("appInstallId")
    val appInstallId: String,
    @JsonProperty("endpoint")
    val endpoint: String
)
