package com.meltarix.portal.android.cocos.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.model.context.LookupPayload

/**
 * Data class to receive the [LookupPayload] from COCOS REST API,
 * containing a list of [LookupPayload]s and a [mergeStatus].
 */
@Keep
data class CocosRestResponse<out DOCUMENT>(
    @JsonProperty("mergeStatus")
    val mergeStatus: String,

    @JsonProperty("lookupPayload")
    val lookupPayload: List<LookupPayload<DOCUMENT>>
) {
    /**
     * The no-arg constructor gives Jackson an empty instance to fill. The cast is unchecked, but
     * an empty list holds no elements, so reading it as any element type never fails.
     */
    @Suppress("UNCHECKED_CAST")
    constructor() : this(
        mergeStatus = "",
        lookupPayload = emptyList<LookupPayload<Nothing>>() as List<LookupPayload<DOCUMENT>>
    )
}
