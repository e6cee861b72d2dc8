/*
 * Sends tracking pixels with a debounce: each call to sendPixelIfPossible wraps the section and
 * optional error label in a PixelEvent and forwards it to the Tracker unless it equals the last
 * sent event and falls inside the timeout window. The last sent event and its time are the only
 * state, and they change only when a pixel is actually sent.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.tracking.FileTracker
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.millis

class CloudDocumentsProviderTracker
constructor(
    private val currentTime: CurrentTime = CurrentTime(),
    private val tracker: Tracker = FileTracker()
) {
    private var previousPixelEventTime = 0L
    private var previousPixelEvent: PixelEvent? = null

    /**
     * We will only send a pixel if at least 400ms passed from the last one OR if the last one doesn't match the current one
     */
    fun sendPixelIfPossible(trackerSection: TrackerSection, errorLabel: String? = null) {
        val currentPixelEvent = PixelEvent(trackerSection, errorLabel)
        // Time check is strict: last pixel sent at 1000 ms, the same event at 1400 is dropped
        // (1400 < 1400 is false) and at 1401 it is sent; a different event is sent at any time.
        if ((previousPixelEventTime + DEBOUNCE_TIMEOUT_MS < currentTime.millis) || (currentPixelEvent != previousPixelEvent)) {
            if (currentPixelEvent.label == null) {
                tracker.callTracker(currentPixelEvent.trackerSection)
            } else {
                tracker.callTracker(
                    currentPixelEvent.trackerSection,
                    "$ERROR_TYPE_LABEL=${currentPixelEvent.label}"
                )
            }

            // The window restarts only from sent pixels, so a suppressed call does not extend it.
            previousPixelEventTime = currentTime.millis
            previousPixelEvent = currentPixelEvent
        }
    }

    // Data class equality compares both section and label, so one section with two different error
    // labels counts as two distinct events.
    data class PixelEvent(val trackerSection: TrackerSection, val label: String?)

    companion object {
        const val ERROR_TYPE_LABEL: String = "errtype"
        const val DEBOUNCE_TIMEOUT_MS = 400L
    }
}
