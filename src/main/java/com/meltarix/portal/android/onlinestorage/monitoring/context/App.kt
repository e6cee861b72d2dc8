/*
 * Describes the running app inside a monitoring record, serialized by Jackson through its
 * annotated getters, so each JSON key follows its JsonProperty value.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.model.context.types.AppBrand

/**
 * Language is the only field that may be null, and isDebug is written under the key debug.
 */
@Keep
data class App(
    @get:JsonProperty(value = "name") val name: String,
    @get:JsonProperty(value = "versionName") val versionName: String,
    @get:JsonProperty(value = "versionCode") val versionCode: Int,
    @get:JsonProperty(value = "language") val language: String?,
    @get:JsonProperty(value = "brand") val brand: AppBrand,
    @get:JsonProperty(value = "debug") val isDebug: Boolean,
    @get:JsonProperty(value = "installationId") val installationId: String
)
