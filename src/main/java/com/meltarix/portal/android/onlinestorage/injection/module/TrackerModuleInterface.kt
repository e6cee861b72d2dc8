/*
 * Declares the two providers any tracker module implements: a Tracker, and a TrackerStore built
 * from the given SharedPreferences.
 */
package com.meltarix.portal.android.onlinestorage.injection.module

import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore

interface TrackerModuleInterface {

    fun provideTrackerHelper(): Tracker

    fun provideTrackerStore(preferences: SharedPreferences): TrackerStore
}
