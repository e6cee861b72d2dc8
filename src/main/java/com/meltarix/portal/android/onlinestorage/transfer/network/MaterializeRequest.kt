package com.meltarix.portal.android.onlinestorage.transfer.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The chunks of a chunked upload, keyed by their offset in the file, that the server should look
 * up by checksum before they are sent.
 */
data class MaterializeRequest(
    @get:JsonProperty("chunks")
    val chunks: Map<String, ChunkInfo>
) {
    data class ChunkInfo(
        @get:JsonProperty("size")
        val size: Long,
        @get:JsonProperty("sha256")
        val sha256: String
    )
}
