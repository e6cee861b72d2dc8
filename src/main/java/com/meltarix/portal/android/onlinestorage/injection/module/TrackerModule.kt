/*
 * Binds the tracking types for dependency injection through TrackerModuleInterface. Tracker is
 * served as a new FileTracker on each request, and TrackerStore wraps whatever SharedPreferences
 * the graph supplies.
 */
package com.meltarix.portal.android.onlinestorage.injection.module

import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.tracking.FileTracker
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import dagger.Module
import dagger.Provides

@Module
class TrackerModule : TrackerModuleInterface {
    @Provides override fun provideTrackerHelper(): Tracker {
        return FileTracker()
    }

    @Provides override fun provideTrackerStore(
        preferences: SharedPreferences
    ): TrackerStore {
        return TrackerStore(preferences)
    }
}
