/*
 * Lists how a response is to be displayed, with NORMAL as the fallback value.
 */
package com.meltarix.android.pcl.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class DisplayType {
    @JsonProperty("PERSISTENT") PERSISTENT,
    @JsonProperty("NORMAL") @JsonEnumDefaultValue NORMAL
}
