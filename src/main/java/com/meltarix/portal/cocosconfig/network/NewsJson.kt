/*
 * Holds one optional JSON flag, where null stays distinct from false.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NewsJson(
        @JsonProperty("allowNewWindows") val allowNewWindows: Boolean? = null
)
