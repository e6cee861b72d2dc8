/*
 * Creates TimelineRawDataToInfoConverter objects from a NetworkUtils dependency. get() resolves
 * NetworkUtils at call time and passes it to the constructor, and newInstance does the same with a
 * value the caller already has.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline;

import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TimelineRawDataToInfoConverter_Factory implements Factory<TimelineRawDataToInfoConverter> {
    private final Provider<NetworkUtils> networkUtilsProvider;

    public TimelineRawDataToInfoConverter_Factory(Provider<NetworkUtils> networkUtilsProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
    }

    @Override
    public TimelineRawDataToInfoConverter get() {
        // Each call constructs a separate converter, even if the provider returns the same
        // NetworkUtils object every time.
        return newInstance(networkUtilsProvider.get());
    }

    public static TimelineRawDataToInfoConverter_Factory create(
            Provider<NetworkUtils> networkUtilsProvider) {
        return new TimelineRawDataToInfoConverter_Factory(networkUtilsProvider);
    }

    public static TimelineRawDataToInfoConverter newInstance(NetworkUtils networkUtils) {
        return new TimelineRawDataToInfoConverter(networkUtils);
    }
}
