/*
 * Declares what a tracking dependency graph must expose: the event tracker, the reach tracker and
 * the tracking module adapter.
 */
package com.meltarix.portal.android.mail.tracking.di

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter

interface TrackingComponent {
    val tracker: Tracker
    val reachTracker: InfOnlineReachTracker
    val trackingModuleAdapter: TrackingModuleAdapter
}
