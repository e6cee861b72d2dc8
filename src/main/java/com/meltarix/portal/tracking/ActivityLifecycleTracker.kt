package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.Tracker
import dagger.Lazy

/**
 * Holds the tracker for the activity lifecycle pixels; the tracker is only resolved on first use.
 */
class ActivityLifecycleTracker(private val trackerHelper: Lazy<Tracker>)
