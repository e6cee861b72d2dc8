/*
 * Builds AutoUploadTrackingHelper from a Tracker, a TrackerStore, AndroidPermissions and a
 * CurrentTime source. The providers are stored by the constructor or create(). get() resolves them
 * in order and hands the results to newInstance(), which constructs a new helper each time.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadTrackingHelper_Factory implements Factory<AutoUploadTrackingHelper> {
    /**
     * Tracker and TrackerStore are distinct types with separate providers, so the helper receives
     * both the tracker and its store as independent objects.
     */
    private final Provider<Tracker> trackerProvider;

    private final Provider<TrackerStore> trackerStoreProvider;

    private final Provider<AndroidPermissions> androidPermissionsProvider;

    private final Provider<CurrentTime> currentTimeProvider;

    public AutoUploadTrackingHelper_Factory(Provider<Tracker> trackerProvider,
        Provider<TrackerStore> trackerStoreProvider,
        Provider<AndroidPermissions> androidPermissionsProvider,
        Provider<CurrentTime> currentTimeProvider) {
        this.trackerProvider = trackerProvider;
        this.trackerStoreProvider = trackerStoreProvider;
        this.androidPermissionsProvider = androidPermissionsProvider;
        this.currentTimeProvider = currentTimeProvider;
    }

    @Override
    public AutoUploadTrackingHelper get() {
        // Arguments resolve left to right: tracker, tracker store, permissions, time. An exception
        // from one provider stops the later ones from being queried.
        return newInstance(trackerProvider.get(), trackerStoreProvider.get(), androidPermissionsProvider.get(), currentTimeProvider.get());
    }

    public static AutoUploadTrackingHelper_Factory create(Provider<Tracker> trackerProvider,
        Provider<TrackerStore> trackerStoreProvider,
        Provider<AndroidPermissions> androidPermissionsProvider,
        Provider<CurrentTime> currentTimeProvider) {
        return new AutoUploadTrackingHelper_Factory(trackerProvider, trackerStoreProvider, androidPermissionsProvider, currentTimeProvider);
    }

    /**
     * Parameter order must match the AutoUploadTrackingHelper constructor; the four types are all
     * different, so a mismatch would not compile.
     */
    public static AutoUploadTrackingHelper newInstance(Tracker tracker, TrackerStore trackerStore,
        AndroidPermissions androidPermissions, CurrentTime currentTime) {
        return new AutoUploadTrackingHelper(tracker, trackerStore, androidPermissions, currentTime);
    }
}
