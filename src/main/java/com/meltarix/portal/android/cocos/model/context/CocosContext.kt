package com.meltarix.portal.android.cocos.model.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Context of a COCOS request, made of the [Client] context and additional properties.
 * This class is not supposed to be used directly but only by the library.
 */
@Keep
data class CocosContext(
    @JsonProperty("client")
    val client: Client,

    @JsonProperty("properties")
    val properties: MutableMap<String, Any>
)
