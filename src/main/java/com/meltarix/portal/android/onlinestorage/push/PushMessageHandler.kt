/*
 * Parses incoming push intents and forwards writable-share change events to
 * WritableSharePushDataHandler. The JSON in the "cloudData" extra is read into CloudEventData, and
 * its nested data node is then converted into WritableShareChangedData. Empty input and parse
 * failures at either stage are logged and reported as handled crashes rather than thrown.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.content.Intent
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import timber.log.Timber
import java.io.IOException

class PushMessageHandler(
    private val writableSharePushDataHandler: WritableSharePushDataHandler
) {
    /**
     * Both parsing stages use this mapper. readValue and treeToValue report malformed JSON as
     * Jackson exceptions that extend IOException, and the catch blocks rely on that.
     */
    private val objectMapper: ObjectMapper = SafeObjectMapper().registerKotlinModule()

    fun handlePushMessage(intent: Intent) {
        val cloudDataString: String? = intent.getStringExtra(CLOUD_DATA_KEY)

        // A missing extra gives null and is treated like an empty string: it is reported, not
        // parsed.
        if (cloudDataString.isNullOrEmpty()) {
            val exception = IllegalArgumentException("Received an empty push message")
            Timber.e("Received an empty push message")
            CrashInfo.submitHandledCrash(exception, "Empty push message")
        } else {
            try {
                val cloudEventData = objectMapper.readValue(cloudDataString, CloudEventData::class.java)
                handleCloudEventData(cloudEventData)
            } catch (e: IOException) {
                Timber.e(e, "Failed to parse the push message: %s", cloudDataString)
                CrashInfo.submitHandledCrash(e, "Push message parse IOE")
            }
        }
    }

    private fun handleCloudEventData(cloudEventData: CloudEventData) {
        // Any other dataType is ignored without logging.
        if ("WRITABLE_SHARE" == cloudEventData.dataType) {
            handleWritableShareChangeData(cloudEventData.osServiceId, cloudEventData.data)
        }
    }

    private fun handleWritableShareChangeData(osServiceId: String, data: JsonNode?) {
        // Both a Kotlin null and a JSON null node count as empty, so neither reaches treeToValue.
        if (data == null || data.isNull) {
            val exception = IllegalArgumentException("Received an empty writable share data")
            Timber.e("Writable share change data is null")
            CrashInfo.submitHandledCrash(exception, "Empty writable share data")
        } else {
            try {
                val writableShareData = objectMapper.treeToValue(data, WritableShareChangedData::class.java)
                // The non-null assertion relies on treeToValue returning a value for a node that is
                // neither missing nor a JSON null, which the check above rules out.
                writableSharePushDataHandler.handleWritableShareChangedData(osServiceId, writableShareData!!)
            } catch (e: IOException) {
                Timber.e(e, "Failed to parse the writable share data %s", data)
                CrashInfo.submitHandledCrash(e, "Writable share data parse IOE")
            }
        }
    }

    companion object {
        const val CLOUD_DATA_KEY = "cloudData"
    }
}
