/*
 * Declares three bindings: the tracker and reach tracker are fetched from the tracking component
 * through a static lookup on each call, and the executor method builds a new executor every time
 * it is invoked.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackingModule;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Module()
public class TrackerModule {
    public static final String SINGLE_THREAD_EXECUTOR_SERVICE = "single-threaded-executor-service";

    @Provides
    Tracker provideTracker() {
        return TrackingModule.getTrackingComponent().getTracker();
    }

    @Provides
    ReachTracker provideReachTracker() {
        return TrackingModule.getTrackingComponent().getReachTracker();
    }

    @Provides
    ExecutorService provideSingleThreadedExecutorService() {
        // One worker thread, so tasks submitted to this executor run one at a time in submission
        // order.
        return Executors.newSingleThreadExecutor();
    }
}
