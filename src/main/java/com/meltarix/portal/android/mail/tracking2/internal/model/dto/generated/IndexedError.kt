/*
 * Pairs an optional position number with an optional Problem, under the JSON keys index and
 * problem.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class IndexedError(
    @field:JsonProperty("index")
    val index: Int? = null,
    @field:JsonProperty("problem")
    val problem: Problem? = null
)
