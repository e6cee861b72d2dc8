/*
 * Pairs a hint with nested user data read from JSON.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class MobsiServiceContext @JsonCreator constructor(
    @JsonProperty("at-hint") val atHint: String?,
    @JsonProperty("UserData") val userData: UserData?
) {
    fun getBaseURI(): String? = userData?.accountId?.replace("/accountId", "")
}
