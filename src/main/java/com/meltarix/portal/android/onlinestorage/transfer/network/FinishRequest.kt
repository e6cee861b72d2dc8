package com.meltarix.portal.android.onlinestorage.transfer.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Completes a chunked upload: the CDash checksum of the whole file (Base64) and its size, as the
 * server compares them with the chunks it holds.
 */
data class FinishRequest(
    @get:JsonProperty("cdash")
    val cdash: String,
    @get:JsonProperty("size")
    val size: String
)
