/*
 * Response body read by Jackson; the id stays null when the JSON omits it.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import com.fasterxml.jackson.annotation.JsonProperty

data class UserIdObfuscationResponse(
        @JsonProperty("obfuscatedUserId")
        val obfuscatedUserId: String? = null)
