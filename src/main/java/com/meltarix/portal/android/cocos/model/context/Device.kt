/*
 * Holds device details that Jackson serializes under the listed JSON names; platform defaults to
 * "android", and @Keep stops code shrinking from removing or renaming the class.
 */
package com.meltarix.portal.android.cocos.model.context

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Device(
    @param:JsonProperty("deviceType") val deviceType: String,
    @param:JsonProperty("osVersion") val osVersion: Int,
    @param:JsonProperty("manufacturer") val manufacturer: String,
    @param:JsonProperty("model") val model: String,
    @param:JsonProperty("platform") val platform: String = "android",
    @param:JsonProperty("properties") val properties: Map<String, Any>
)
