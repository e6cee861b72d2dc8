/*
 * Lists the two activation states a response can carry, with inactive as the fallback value.
 */
package com.meltarix.android.pcl.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class ActiveState {
    @JsonProperty("active") ACTIVE,
    @JsonProperty("inactive") @JsonEnumDefaultValue INACTIVE
}
