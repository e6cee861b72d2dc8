/*
 * Holds a batch of raw JSON event nodes, and @JsonIgnore keeps isFullBatch out of serialized JSON.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.databind.JsonNode

data class AppEventBatchRepresentationV1(
    val contents: List<JsonNode>,
    @JsonIgnore val isFullBatch: Boolean
)
