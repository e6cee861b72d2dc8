/*
 * Drains one account's stored tracking events to the network in batches. Each pass reads up to the
 * configured batch size, converts the rows, and then drops, sends or keeps them. Rows leave
 * storage after a successful answer, when none of them parsed, or when the error names a missing
 * account. A full batch triggers another pass, so sending goes on until a partial batch is left.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.network.Network
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage
import timber.log.Timber

internal class Sender(
    private val eventStorage: EventStorage,
    private val network: Network,
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val batchConverter: BatchConverter
) {
    suspend fun send(accountUid: String?, forceSend: Boolean = false) {
        val batchSize = moduleAdapter.getBatchSize()
        val trackingEventList = eventStorage.getTrackingEventsBatch(accountUid, batchSize)
        val appEventBatchRepresentationV1 = batchConverter.convert(trackingEventList, batchSize)

        // Every row was unparsable, so the rows are deleted without sending.
        if (appEventBatchRepresentationV1.contents.isEmpty() && trackingEventList.isNotEmpty()) {
            eventStorage.deleteEvents(trackingEventList)
        } else if (appEventBatchRepresentationV1.isFullBatch || forceSend && appEventBatchRepresentationV1.contents.isNotEmpty()) {
            try {
                val answer = network.send(accountUid, appEventBatchRepresentationV1)
                // The rows stay stored for a later attempt.
                if (!answer.isSuccessful) {
                    return
                }
                eventStorage.deleteEvents(trackingEventList)
            } catch (re: RequestException) {
                // The account is gone, so its pending events can never be sent
                re.message?.let { message ->
                    val pattern = "Account for accountUid .*? could not be found"
                    if (Regex(pattern).containsMatchIn(message)) {
                        eventStorage.deleteEvents(trackingEventList)
                    }
                }
                Timber.w("error while sending tracking2 events: $re")
                return
            }
        } else {
            return
        }
        // Reached only after the rows were deleted, so the next read returns new rows.
        if (appEventBatchRepresentationV1.isFullBatch) {
            send(accountUid, forceSend)
        }
    }
}
