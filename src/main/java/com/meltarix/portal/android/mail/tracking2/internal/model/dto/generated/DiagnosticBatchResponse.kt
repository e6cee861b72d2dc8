/*
 * Holds an optional IndexedError list under the errors key, null by default.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class DiagnosticBatchResponse(
    @field:JsonProperty("errors")
    val errors: List<IndexedError>? = null
)
