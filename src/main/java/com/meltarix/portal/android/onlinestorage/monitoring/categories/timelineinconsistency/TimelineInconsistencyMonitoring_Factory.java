/*
 * Assembles TimelineInconsistencyMonitoring from the application Context, a
 * MonitoringContextProvider, the monitoring config and the log store. These are the same four
 * types that lead the TimelineMonitoring factory's list, without its converter and tracker.
 * Providers are stored at construction and resolved only in get(), so each get() yields a fresh
 * instance built from whatever the four providers return at that moment.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TimelineInconsistencyMonitoring_Factory implements Factory<TimelineInconsistencyMonitoring> {
    private final Provider<Context> applicationContextProvider;

    // This field holds a Provider that returns a MonitoringContextProvider, so calling get() on it
    // yields the context provider object, not a context.
    private final Provider<MonitoringContextProvider> monitoringContextProvider;

    private final Provider<MonitoringConfig> monitoringConfigProvider;

    private final Provider<MonitoringLogStore> monitoringLogStoreProvider;

    public TimelineInconsistencyMonitoring_Factory(Provider<Context> applicationContextProvider,
            Provider<MonitoringContextProvider> monitoringContextProvider,
            Provider<MonitoringConfig> monitoringConfigProvider,
            Provider<MonitoringLogStore> monitoringLogStoreProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.monitoringContextProvider = monitoringContextProvider;
        this.monitoringConfigProvider = monitoringConfigProvider;
        this.monitoringLogStoreProvider = monitoringLogStoreProvider;
    }

    @Override
    public TimelineInconsistencyMonitoring get() {
        // The four providers are called left to right. If one throws, the providers after it are
        // not called and nothing is built.
        return newInstance(applicationContextProvider.get(), monitoringContextProvider.get(),
                monitoringConfigProvider.get(), monitoringLogStoreProvider.get());
    }

    public static TimelineInconsistencyMonitoring_Factory create(
            Provider<Context> applicationContextProvider,
            Provider<MonitoringContextProvider> monitoringContextProvider,
            Provider<MonitoringConfig> monitoringConfigProvider,
            Provider<MonitoringLogStore> monitoringLogStoreProvider) {
        return new TimelineInconsistencyMonitoring_Factory(applicationContextProvider,
                monitoringContextProvider, monitoringConfigProvider, monitoringLogStoreProvider);
    }

    // Builds an instance directly from values the caller already holds, with no provider involved;
    // get() funnels through here too.
    public static TimelineInconsistencyMonitoring newInstance(Context applicationContext,
            MonitoringContextProvider monitoringContextProvider,
            MonitoringConfig monitoringConfig, MonitoringLogStore monitoringLogStore) {
        return new TimelineInconsistencyMonitoring(applicationContext, monitoringContextProvider,
                monitoringConfig, monitoringLogStore);
    }
}
