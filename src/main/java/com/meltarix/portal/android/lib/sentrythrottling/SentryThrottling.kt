/*
 * Decides whether an error should be reported, keyed by a fingerprint of its throwable and
 * description. It allows at most one send per fingerprint per calendar day and counts the
 * occurrences in between.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import com.meltarix.portal.android.lib.util.CurrentTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class SentryThrottling(private val sentryEventStore: SentryEventStore, private val currentTime: CurrentTime, private val
stacktraceFingerprint: StacktraceFingerprint) {
    /**
     * Dates are compared as yyyy-MM-dd strings in the device's default time zone.
     */
    private val simpleDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.US) }

    fun captureEvent(throwable: Throwable, description: String): CaptureResult {
        val fingerprint = stacktraceFingerprint.calculateFingerprint(throwable, description)

        // The returned count is the stored value before this call. With 4 stored for today,
        // nothing is sent and 5 is stored. On the next day 5 is returned, the event is sent and
        // the count restarts at 1.
        val eventCount = getEventCount(fingerprint)
        val shouldSendEvent = shouldSendEvent(fingerprint)
        if (shouldSendEvent) {
            sentryEventStore.setExceptionEvent(fingerprint, ExceptionCountAndDate(1, getCurrentDate()))
        } else {
            sentryEventStore.setExceptionEvent(fingerprint, ExceptionCountAndDate(eventCount + 1, getCurrentDate()))
        }

        return CaptureResult(eventCount, shouldSendEvent)
    }

    private fun getEventCount(eventFingerprint:String):Long = sentryEventStore.getExceptionEvent(eventFingerprint)?.count ?: 0

    private fun shouldSendEvent(eventFingerprint: String): Boolean{
        return sentryEventStore.getExceptionEvent(eventFingerprint)?.lastSeenDate != getCurrentDate()
    }

    private fun getCurrentDate():String = simpleDateFormat.format(Date(currentTime.millis)).toString()

}
