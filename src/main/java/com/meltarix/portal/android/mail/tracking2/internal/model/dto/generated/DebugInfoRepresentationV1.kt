/*
 * Wraps a non-null string-to-string map that Jackson binds to the debugData key.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class DebugInfoRepresentationV1(
    @field:JsonProperty("debugData")
    val debugData: Map<String, String>
)
