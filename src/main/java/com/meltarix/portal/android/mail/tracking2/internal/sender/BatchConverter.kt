/*
 * Turns stored tracking event rows into one batch object for sending: each row's payload text is
 * parsed into a JSON tree, and rows whose payload fails to parse are logged and dropped.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import timber.log.Timber

internal class BatchConverter {
    fun convert(trackingEventList: List<TrackingEventEntity>, batchSize: Int): AppEventBatchRepresentationV1 {
        // The full flag compares the row count before parsing with batchSize, so 5 rows with one
        // bad payload and batchSize 5 give a full batch holding 4 contents.
        return AppEventBatchRepresentationV1(
            payloads(trackingEventList),
            trackingEventList.size == batchSize
        )
    }

    companion object {
        private val objectMapper = ObjectMapper()

        // Events whose payload cannot be parsed are skipped
        private fun payloads(trackingEventList: List<TrackingEventEntity>): List<JsonNode> = trackingEventList
            .mapNotNull { trackingEvent ->
                try {
                    objectMapper.readTree(trackingEvent.payload)
                } catch (e: JsonProcessingException) {
                    Timber.e(e)
                    null
                }
            }
    }
}
