package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo

/**
 * Sends tracking pixels: per account, account independent, or for an explicit account info; the
 * label is an optional category of the pixel.
 */
interface Tracker {
    fun trackCustomUrl(url: String?)

    fun callAccountIndependentTracker(trackerSection: HostTrackerSection)

    fun callAccountIndependentTracker(trackerSection: HostTrackerSection, label: String?)

    fun callTracker(accountId: Long, trackerSection: HostTrackerSection)

    fun callTracker(accountId: Long, trackerSection: HostTrackerSection, label: String?)

    fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, label: String?)

    fun callIndexPixel(context: Context)

    fun submitPixel(trackerSection: HostTrackerSection, label: String?)

    fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, label: String?)
}
