package com.meltarix.portal.android.cocos.model.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Client context of a COCOS request.
 */
@Keep
data class Client(

    @JsonProperty("app")
    val app: App,

    @JsonProperty("device")
    val device: Device,

    @JsonProperty("accounts")
    val accounts: List<Account>
)
