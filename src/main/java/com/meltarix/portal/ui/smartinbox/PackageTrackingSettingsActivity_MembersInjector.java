/*
 * Supplies a Tracker and a ConnectivityManagerWrapper to an existing
 * PackageTrackingSettingsActivity by assigning its fields. Both providers are stored when the
 * injector is built. injectMembers pulls one value from each and passes it to a static setter.
 * Either setter can also be used alone with a ready value.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageTrackingSettingsActivity_MembersInjector
        implements MembersInjector<PackageTrackingSettingsActivity> {
    /**
     * Holds a Provider of Tracker and feeds the activity's trackerHelper field.
     */
    private final Provider<Tracker> trackerHelperProvider;

    private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    public PackageTrackingSettingsActivity_MembersInjector(Provider<Tracker> aTrackerHelperProvider,
            Provider<ConnectivityManagerWrapper> aConnectivityManagerWrapperProvider) {

        trackerHelperProvider = aTrackerHelperProvider;
        connectivityManagerWrapperProvider = aConnectivityManagerWrapperProvider;
    }

    public static MembersInjector<PackageTrackingSettingsActivity> create(
            Provider<Tracker> aTrackerHelperProvider,
            Provider<ConnectivityManagerWrapper> aConnectivityManagerWrapperProvider) {

        return new PackageTrackingSettingsActivity_MembersInjector(aTrackerHelperProvider,
                aConnectivityManagerWrapperProvider);
    }

    /**
     * The tracker is fetched and set first. If its provider throws, the connectivity wrapper is
     * neither fetched nor set.
     */
    @Override
    public void injectMembers(PackageTrackingSettingsActivity instance) {
        injectTrackerHelper(instance, trackerHelperProvider.get());
        injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    }

    /**
     * Plain field assignment with no null check. A second call replaces the earlier value.
     */
    public static void injectTrackerHelper(PackageTrackingSettingsActivity instance,
            Tracker trackerHelper) {

        instance.trackerHelper = trackerHelper;
    }

    public static void injectConnectivityManagerWrapper(PackageTrackingSettingsActivity instance,
            ConnectivityManagerWrapper connectivityManagerWrapper) {

        instance.connectivityManagerWrapper = connectivityManagerWrapper;
    }
}
