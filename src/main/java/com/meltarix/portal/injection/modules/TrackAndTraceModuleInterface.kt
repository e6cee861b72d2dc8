package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo

/**
 * Contract for the track-and-trace provisions that implementations must supply.
 */
interface TrackAndTraceModuleInterface {

    fun provideTrackAndTraceRepo(): TrackAndTraceRepo
}
