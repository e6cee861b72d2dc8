/*
 * Sends each AppMonEvent to a REST service, choosing the request by the event's subtype. Each
 * handler starts from a copy of the configuration's general properties and adds the event's extra
 * properties. It then passes a deferred Retrofit call to the shared sendEvent helper. That helper
 * runs the call synchronously, so it blocks the calling thread, and turns a non-success response
 * or an IOException into EventSendException. The debug log lines are reached only when no
 * exception was thrown.
 */
package com.meltarix.portal.android.lib.appmon.backend

import com.meltarix.portal.android.lib.appmon.AppMonConfiguration
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import timber.log.Timber

internal class AppMonBackend(private val appMonRestInterface: AppMonRestInterface, private val appMonConfiguration: AppMonConfiguration) {

    @Throws(EventSendException::class)
    fun sendEvent(event: AppMonEvent) {
        when(event) {
            is AppMonEvent.Monitoring -> sendMonitoringEvent(event)
            is AppMonEvent.Error -> sendErrorEvent(event)
            is AppMonEvent.Measurement -> sendMeasurementEvent(event)
        }
    }

    private fun sendMonitoringEvent(event: AppMonEvent.Monitoring) {
        // Order matters here: extra properties overwrite general ones with the same key, and
        // "event" is put last so it wins. For example, general {event=a} plus extra {event=b}
        // still sends the enum name.
        val properties = appMonConfiguration.generalProperties.toMutableMap().apply {
            putAll(event.extraProperties)
            put("event", event.event.name)
        }

        sendEvent { appMonRestInterface.sendMonitoringEvent(appMonConfiguration.eventBucketName, event.increment, properties) }

        Timber.d("Did sent event a new Monitoring event: $event")
    }

    @Throws(EventSendException::class)
    private fun sendEvent(sendCall: () -> Call<ResponseBody>){
        try {
            val response = sendCall().execute()

            // isSuccessful is true only for codes 200 to 299, so a 404 throws with the response in
            // the message.
            if (!response.isSuccessful) {
                throw EventSendException("Request to AppMon did not succeeed: $response")
            }
        } catch (e: IOException) {
            throw EventSendException("Could not sent event because of network error", e)
        }
    }

    private fun sendErrorEvent(event: AppMonEvent.Error) {
        val properties = appMonConfiguration.generalProperties.toMutableMap().apply {
            putAll(event.extraProperties)
            put("error", event.error.name)
        }

        sendEvent { appMonRestInterface.sendErrorEvent(appMonConfiguration.errorBucketName, event.increment, properties) }

        Timber.d("Did sent event a new Monitoring event: $event")

    }

    private fun sendMeasurementEvent(event: AppMonEvent.Measurement) {
        // No name key is added here; the merged properties travel inside the body, and the
        // measurement bucket name is sent as its group.
        val properties = appMonConfiguration.generalProperties.toMutableMap().apply {
            putAll(event.extraProperties)
        }

        val body = AppMonDurationsBody(appMonConfiguration.measurementBucketName, event.durations, properties)

        sendEvent { appMonRestInterface.sendMeasurementEvent(body) }

        Timber.d("Did sent event a new Monitoring event: $event")
    }
}
