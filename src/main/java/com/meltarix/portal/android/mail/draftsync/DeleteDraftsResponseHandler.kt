package com.meltarix.portal.android.mail.draftsync

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.mail.draftsync.network.response.DeleteDraftBatchResponseObject
import okhttp3.ResponseBody
import java.io.IOException

/**
 * The DeleteDraftsResponseHandler extracts the response body of the DeleteDraft Trinity request.
 */
class DeleteDraftsResponseHandler {

    /**
     * Accepts a [ResponseBody] from a DeleteDraft trinity request and deserializes this response body
     * into a [Map] with [String] keys which are the trinity response codes and [DeleteDraftBatchResponseObject]
     * values which include a list of deleted mail uuids.
     */
    @Throws(IOException::class)
    fun handleResponseBody(body: ResponseBody)
            : Map<String, DeleteDraftBatchResponseObject> {
        // A new ObjectMapper is built on each call, so no mapper configuration is shared between
        // calls; it reads the whole stream into the response-code map.
        val mapper = ObjectMapper()
        // Passing a TypeReference subclass keeps the generic Map key and value types at runtime,
        // which a plain class literal would erase.
        return mapper.readValue(
            body.byteStream(),
            DeleteDraftsResponseBodyTypeReference()
        )
    }

}
