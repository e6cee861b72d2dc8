/*
 * Assembles TimelineMonitoring from six dependencies: the application Context, a
 * MonitoringContextProvider, the monitoring config, the log store, the raw-data converter and the
 * timeline loading time tracker. One Provider is kept per dependency, and they are called only in
 * get(), so building the factory builds none of them. Dagger's Factory extends Provider, so a
 * TimelineRawDataToInfoConverter_Factory can serve as the converter provider here, chaining one
 * factory into another.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TimelineMonitoring_Factory implements Factory<TimelineMonitoring> {
    // Supplies the application Context, which is passed first to the TimelineMonitoring
    // constructor.
    private final Provider<Context> applicationContextProvider;

    // Despite its name, this field is a Provider whose get() returns a MonitoringContextProvider
    // object, so two provider layers are involved.
    private final Provider<MonitoringContextProvider> monitoringContextProvider;

    private final Provider<MonitoringConfig> monitoringConfigProvider;

    private final Provider<MonitoringLogStore> monitoringLogStoreProvider;

    private final Provider<TimelineRawDataToInfoConverter> timelineRawDataToInfoConverterProvider;

    private final Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

    public TimelineMonitoring_Factory(Provider<Context> applicationContextProvider,
            Provider<MonitoringContextProvider> monitoringContextProvider,
            Provider<MonitoringConfig> monitoringConfigProvider,
            Provider<MonitoringLogStore> monitoringLogStoreProvider,
            Provider<TimelineRawDataToInfoConverter> timelineRawDataToInfoConverterProvider,
            Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.monitoringContextProvider = monitoringContextProvider;
        this.monitoringConfigProvider = monitoringConfigProvider;
        this.monitoringLogStoreProvider = monitoringLogStoreProvider;
        this.timelineRawDataToInfoConverterProvider = timelineRawDataToInfoConverterProvider;
        this.timeLineLoadingTimeTrackerProvider = timeLineLoadingTimeTrackerProvider;
    }

    @Override
    public TimelineMonitoring get() {
        // Each get() makes six provider calls, evaluated left to right in argument order. A
        // failure in any one of them aborts construction, and no TimelineMonitoring is returned.
        return newInstance(applicationContextProvider.get(), monitoringContextProvider.get(),
                monitoringConfigProvider.get(), monitoringLogStoreProvider.get(),
                timelineRawDataToInfoConverterProvider.get(), timeLineLoadingTimeTrackerProvider.get());
    }

    // Takes the same six providers as the constructor and only wraps them; no provider is called
    // until get().
    public static TimelineMonitoring_Factory create(Provider<Context> applicationContextProvider,
            Provider<MonitoringContextProvider> monitoringContextProvider,
            Provider<MonitoringConfig> monitoringConfigProvider,
            Provider<MonitoringLogStore> monitoringLogStoreProvider,
            Provider<TimelineRawDataToInfoConverter> timelineRawDataToInfoConverterProvider,
            Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider) {
        return new TimelineMonitoring_Factory(applicationContextProvider, monitoringContextProvider,
                monitoringConfigProvider, monitoringLogStoreProvider,
                timelineRawDataToInfoConverterProvider, timeLineLoadingTimeTrackerProvider);
    }

    // Lets callers build a TimelineMonitoring from values they already hold, bypassing the
    // providers entirely; get() also routes through here.
    public static TimelineMonitoring newInstance(Context applicationContext,
            MonitoringContextProvider monitoringContextProvider,
            MonitoringConfig monitoringConfig, MonitoringLogStore monitoringLogStore,
            TimelineRawDataToInfoConverter timelineRawDataToInfoConverter,
            TimeLineLoadingTimeTracker timeLineLoadingTimeTracker) {
        return new TimelineMonitoring(applicationContext, monitoringContextProvider,
                monitoringConfig, monitoringLogStore, timelineRawDataToInfoConverter,
                timeLineLoadingTimeTracker);
    }
}
