package com.meltarix.portal.android.mail.draftsync.network.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Deserialized JSON root object for a single delete draft batch response entry.
 *
 * A response contains the response status together with the detail field.
 */
data class DeleteDraftBatchResponseObject (
    @JsonProperty("status")
    val status: Int,

    @JsonProperty("detail")
    val detail: String
)
