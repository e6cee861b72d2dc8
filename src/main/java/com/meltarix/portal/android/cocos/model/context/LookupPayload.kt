/*
 * Generic JSON wrapper for one optional "document" value, null when absent.
 */
package com.meltarix.portal.android.cocos.model.context

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class LookupPayload<out DOCUMENT>(
    @param:JsonProperty("document") val document: DOCUMENT? = null
)
