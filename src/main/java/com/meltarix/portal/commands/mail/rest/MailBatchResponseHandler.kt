/*
 * Parses a JSON object keyed by mail id into per-id status entries and groups the ids by their
 * status code. Each key becomes a relative mail path, so the result maps a status such as 404 to
 * the list of paths that got it.
 */
package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import okhttp3.ResponseBody

class MailBatchResponseHandler {

    @Throws(IOException::class)
    fun handleResponseBody(body: ResponseBody): Map<Int, List<String>> {
        val objectMapper = ObjectMapper()
        val mailBatchResponseObject: Map<String, MailBatchResponseObject> =
            objectMapper.readValue(body.byteStream(), object : TypeReference<Map<String, MailBatchResponseObject>>() {})

        val responseIDsWithStatus = mailBatchResponseObject
            .map {
                // The detail text is dropped; a key abc with status 200 yields the pair 200 to
                // ../../Mail/abc.
                it.value.status to "../../Mail/" + it.key
            }

        return responseIDsWithStatus.groupBy({ it.first }, { it.second })
    }
}
