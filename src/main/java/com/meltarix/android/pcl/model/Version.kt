/*
 * Lists the recognised response versions, with unknown as the fallback value.
 */
package com.meltarix.android.pcl.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class Version {
    @JsonProperty("unknown") @JsonEnumDefaultValue UNKNOWN,
    @JsonProperty("v8") V8
}
