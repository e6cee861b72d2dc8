package com.meltarix.portal.android.cocos.model.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Client context of a COCOS request.
 */
@Keep
data class Client(

    @JsonProperty("device")
    val device: Device,

    @JsonProperty("app")
    val app: App,

    @JsonProperty("accounts")
    val accounts: List<Account>
)
