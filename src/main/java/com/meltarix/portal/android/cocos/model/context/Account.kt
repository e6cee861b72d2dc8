package com.meltarix.portal.android.cocos.model.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand

/**
 * Account context of a COCOS request.
 */
@Keep
data class Account(
    @JsonProperty("hashedAccountId")
    val hashedAccountId: String,

    @JsonProperty("brand")
    val brand: AccountBrand,

    @JsonProperty("isPaymail")
    val isPaymail: Boolean,

    @JsonProperty("properties")
    val properties: Map<String, Any>
)
