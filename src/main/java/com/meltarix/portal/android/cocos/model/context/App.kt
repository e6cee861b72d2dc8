package com.meltarix.portal.android.cocos.model.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.model.context.types.AppBrand

/**
 * App context of a COCOS request.
 * It represents devices properties that are related to apps.
 */
@Keep
data class App(

    @JsonProperty("name")
    val name: String,

    @JsonProperty("versionName")
    val versionName: String,

    @JsonProperty("versionNameInt")
    val versionNameInt: Int,

    @JsonProperty("versionCode")
    val versionCode: Int,

    @JsonProperty("language")
    val language: String?,

    @JsonProperty("country")
    val country: String?,

    @JsonProperty("brand")
    val brand: AppBrand,

    @JsonProperty("isDebug")
    val isDebug: Boolean,

    @JsonProperty("accountsCount")
    val accountsCount: Int,

    @JsonProperty("properties")
    val properties: Map<String, Any>
)
