package com.meltarix.portal.android.mail.trackandtrace

/**
 * What the track and trace module hands out to the host app.
 */
interface TrackAndTraceComponent {

    val trackAndTraceRepo: TrackAndTraceRepo

    fun getTrackAndTraceAccountCleaner(): TrackAndTraceAccountCleaner
}
